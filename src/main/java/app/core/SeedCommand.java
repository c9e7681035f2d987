package app.core;

import net.minecraft.world.World;

public class SeedCommand extends CommandBase {

    /**
     * Whether the sender may use this command.
     */
    @Override
    public boolean canUse(MinecraftServer2 server, CommandSender sender)
    {
        return server.isSinglePlayer() || super.canUse(server, sender);
    }

    @Override
    public String getName()
    {
        return "seed";
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    /**
     * Returns the translation key of the usage message.
     */
    @Override
    public String getUsage(CommandSender sender)
    {
        return "commands.seed.usage";
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void execute(MinecraftServer2 server, CommandSender sender, String[] args) throws TranslatableException
    {
        World world = sender instanceof AbstractPlayer ? ((AbstractPlayer)sender).world : server.getWorld(0);
        sender.receiveMessage(new TranslatableText("commands.seed.success", new Object[] {Long.valueOf(world.getSeed())}));
    }
}
