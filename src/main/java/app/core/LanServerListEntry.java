/*
 * One LAN server row in the server selection list. It draws a title, the server name and either
 * the address or a hidden-address label. A click selects the row, and a second click within 250 ms
 * also joins it.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class LanServerListEntry implements RegionListener {
    private final ServerSelectScreen screen;
    protected final Minecraft minecraft;
    protected final TimedValue2 serverData;
    /**
     * Time of the previous click, compared with the current one to detect a double click.
     */
    private long lastClickTime;

    protected LanServerListEntry(ServerSelectScreen screen, TimedValue2 serverData) {
        this.screen = screen;
        this.serverData = serverData;
        this.minecraft = Minecraft.getMinecraft();
    }

    @Override
    public void onRegionUpdate(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
        this.minecraft.fontRendererObj.drawString(I18n2.format("lanServer.title"), x + 32 + 3, y + 1, 16777215);
        this.minecraft.fontRendererObj.drawString(this.serverData.getName(), x + 32 + 3, y + 12, 8421504);
        if (this.minecraft.gameSettings.hideServerAddress) {
            this.minecraft.fontRendererObj.drawString(I18n2.format("selectServer.hiddenAddress"), x + 32 + 3, y + 12 + 11, 3158064);
        } else {
            this.minecraft.fontRendererObj.drawString(this.serverData.getValue(), x + 32 + 3, y + 12 + 11, 3158064);
        }

    }

    @Override
    public boolean canReplaceRegion(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
        // The row is selected before the double-click test, so joinSelectedServer acts on this
        // row.
        this.screen.selectServerIndex(slotIndex);
        // A second click within 250 ms counts as a double click and joins
        if (Minecraft.getSystemTime() - this.lastClickTime < 250L) {
            this.screen.joinSelectedServer();
        }

        // Updated on every click, so each further quick click also counts as a double click.
        this.lastClickTime = Minecraft.getSystemTime();
        return false;
    }

    @Override
    public void onSound(int slotIndex, int x, int y, float partialTicks) {
    }

    @Override
    public void onRegionClear(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
    }

    public TimedValue2 getServerData() {
        return this.serverData;
    }
}
