/*
 * Defers showing a progress screen: the client and screen are captured at construction, and
 * displayGuiScreen runs only when run is called.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class ScreenOpener implements Runnable
{
    final Minecraft minecraft;
    final ProgressScreen screen;
    final FileManager outer;

    ScreenOpener(FileManager outer, Minecraft mcIn, ProgressScreen screenIn)
    {
        this.outer = outer;
        this.minecraft = mcIn;
        this.screen = screenIn;
    }

    @Override
    public void run()
    {
        this.minecraft.displayGuiScreen(this.screen);
    }
}
