/*
 * Runs tab completion for a text field in two phases: the first press sends the text before the
 * cursor in a NamedOptionPacket together with the subclass's createRequest position, and the reply
 * arrives through setCompletions. Later presses cycle through the stored completions, each time
 * replacing the word before the cursor. completing marks an active cycle, cleared by stopCycling;
 * requested marks an outstanding request, and setCompletions ignores replies until one has been
 * sent, with resetRequested clearing it.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

import org.apache.commons.lang3.StringUtils;

public abstract class TabCompleter
{
    protected final TextInputField textField;
    protected final boolean sendToServer;
    protected boolean completing;
    protected boolean requested;
    protected int completionIndex;
    protected List<String> completions = Lists.newArrayList();

    public TabCompleter(TextInputField textFieldIn, boolean sendToServer)
    {
        this.textField = textFieldIn;
        this.sendToServer = sendToServer;
    }

    public void tabComplete()
    {
        if (this.completing)
        {
            this.textField.deleteFromCursor(0);
            // A negative count deletes backward to the word start: cursor 12 and word start 8 give
            // deleteFromCursor(-4).
            this.textField.deleteFromCursor(this.textField.findWordPosition(-1, this.textField.getCursorPosition(), false) - this.textField.getCursorPosition());

            // Wraps back to the first completion after the last.
            if (this.completionIndex >= this.completions.size())
            {
                this.completionIndex = 0;
            }
        }
        else
        {
            int i = this.textField.findWordPosition(-1, this.textField.getCursorPosition(), false);
            this.completions.clear();
            this.completionIndex = 0;
            String s = this.textField.getText().substring(0, this.textField.getCursorPosition());
            this.requestCompletions(s);

            // Returns when no completions are stored yet; the server's answer comes back through
            // setCompletions.
            if (this.completions.isEmpty())
            {
                return;
            }

            this.completing = true;
            // Removes the partial word before the first completion is written.
            this.textField.deleteFromCursor(i - this.textField.getCursorPosition());
        }

        // The post-increment leaves the index on the next completion for the following press.
        this.textField.writeText(this.completions.get(this.completionIndex++));
    }

    private void requestCompletions(String input)
    {
        // Empty input sends nothing and leaves requested unchanged.
        if (input.length() >= 1)
        {
            Minecraft.getMinecraft().player.connection.send(new NamedOptionPacket(input, this.createRequest(), this.sendToServer));
            this.requested = true;
        }
    }

    @Nullable
    public abstract BlockPos createRequest();

    public void setCompletions(String... newCompl)
    {
        if (this.requested)
        {
            this.completing = false;
            this.completions.clear();

            for (String s : newCompl)
            {
                if (!s.isEmpty())
                {
                    this.completions.add(s);
                }
            }

            String s1 = this.textField.getText().substring(this.textField.findWordPosition(-1, this.textField.getCursorPosition(), false));
            String s2 = StringUtils.getCommonPrefix(newCompl);

            // A shared prefix that differs from the current word, ignoring case, replaces the word
            // without cycling. With word "te" and replies "teleport" and "tell", the word becomes
            // "tel". If the prefix equals the word, cycling starts instead.
            if (!s2.isEmpty() && !s1.equalsIgnoreCase(s2))
            {
                this.textField.deleteFromCursor(0);
                this.textField.deleteFromCursor(this.textField.findWordPosition(-1, this.textField.getCursorPosition(), false) - this.textField.getCursorPosition());
                this.textField.writeText(s2);
            }
            else if (!this.completions.isEmpty())
            {
                this.completing = true;
                this.tabComplete();
            }
        }
    }

    public void stopCycling()
    {
        this.completing = false;
    }

    public void resetRequested()
    {
        this.requested = false;
    }
}
