/*
 * Opens the server to LAN in survival mode and reports the outcome to the sender.
 */
package app.core;

public class PublishCommand extends CommandBase
{
    @Override
    public String getName()
    {
        return "publish";
    }

    @Override
    public String getUsage(CommandSender sender)
    {
        return "commands.publish.usage";
    }

    @Override
    public void execute(MinecraftServer2 server, CommandSender sender, String[] args) throws TranslatableException
    {
        // A non-null result means sharing started and is passed as the argument of the started
        // message; null selects the failure message.
        String s = server.shareToLAN(GameType.SURVIVAL, false);

        if (s != null)
        {
            notifyListener(sender, this, "commands.publish.started", s);
        }
        else
        {
            notifyListener(sender, this, "commands.publish.failed");
        }
    }
}
