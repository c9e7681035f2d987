/*
 * A screen fed through LogSink2 calls. It draws a title, a status and a percentage until flush
 * marks it finished. After that, the next draw closes it by displaying no screen, unless
 * isConnectedToRealms is true.
 */
package app.core;

public class ProgressScreen extends BaseScreen implements LogSink2
{
    private String title = "";
    private String status = "";
    private int progress;
    private boolean finished;

    @Override
    public void writeLine(String line)
    {
        // writeLine and writeError both set the title, reset the status to "Working..." and reset
        // the progress to 0 through the writeTitle chain.
        this.writeError(line);
    }

    @Override
    public void writeError(String error)
    {
        this.title = error;
        this.writeTitle("Working...");
    }

    @Override
    public void writeTitle(String title)
    {
        // Each new status resets the progress to 0, so setLevel has to follow writeTitle.
        this.status = title;
        this.setLevel(0);
    }

    @Override
    public void setLevel(int level)
    {
        this.progress = level;
    }

    @Override
    public void flush()
    {
        this.finished = true;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        if (this.finished)
        {
            if (!this.mc.isConnectedToRealms())
            {
                this.mc.displayGuiScreen((BaseScreen)null);
            }
        }
        else
        {
            this.drawBackground();
            this.drawCenteredString2(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
            this.drawCenteredString2(this.fontRenderer, this.status + " " + this.progress + "%", this.width / 2, 90, 16777215);
            super.drawScreen(mouseX, mouseY, partialTicks);
        }
    }
}
