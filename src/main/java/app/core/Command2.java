package app.core;

import java.util.List;

/**
 * A named command with aliases, usage text, a permission check, execution and tab completion.
 * Implementations must also order themselves against other commands through Comparable.
 */
public interface Command2 extends Comparable<Command2>
{
    /**
     * Gets the name of the command
     */
    String getName();

    /**
     * Return the usage string for the command
     */
    String getUsage(CommandSender sender);

    /**
     * Gets a list of aliases for this command.
     */
    List<String> getAliases();

    /**
     * Callback when the command is invoked
     */
    void execute(MinecraftServer2 server, CommandSender sender, String[] args) throws TranslatableException;

    /**
     * Return whether the specified command sender can use this command
     */
    boolean canUse(MinecraftServer2 server, CommandSender sender);

    /**
     * Adds the strings available in this command to the given list of tab completion options.
     */
    List<String> getTabCompletions(MinecraftServer2 server, CommandSender sender, String[] args, BlockPos pos);

    /**
     * Return whether the specified command parameter index is a username parameter.
     */
    boolean isUsernameIndex(String[] args, int index);
}
