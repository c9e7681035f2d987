/*
 * Non-pausing, buttonless screen showing a light background and the localized downloading-terrain
 * message centered 50 pixels above middle.
 */
package app.core;

public class TerrainLoadingScreen extends BaseScreen
{
    @Override
    public boolean doesGuiPauseGame()
    {
        return false;
    }

    @Override
    public void initGui()
    {
        // Clears buttons on every init, so reinitializing never leaves stale ones.
        this.buttons.clear();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawBackgroundOverlayLight(0);
        this.drawCenteredString2(this.fontRenderer, I18n2.format("multiplayer.downloadingTerrain"), this.width / 2, this.height / 2 - 50, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
