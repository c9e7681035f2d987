/*
 * Server command that sends a JSON text component to one player. The first argument selects the
 * player. The rest is joined, parsed, resolved against the sender and that player, then delivered.
 */
package app.core;

import com.google.gson.JsonParseException;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class TellrawCommand extends CommandBase
{
    @Override
    public String getName()
    {
        return "tellraw";
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getUsage(CommandSender sender)
    {
        return "commands.tellraw.usage";
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void execute(MinecraftServer2 server, CommandSender sender, String[] args) throws TranslatableException
    {
        // Fewer than two arguments leaves no JSON text at all, so the usage key is thrown.
        if (args.length < 2)
        {
            throw new FormattedException("commands.tellraw.usage");
        }
        else
        {
            AbstractPlayer entityplayer = getPlayer(server, sender, args[0]);
            // Joins every argument from index 1 on into the JSON text.
            String s = buildString(args, 1);

            try
            {
                ConfigNode itextcomponent = ComponentSerializer.fromJson(s);
                entityplayer.receiveMessage(ComponentResolver.resolveComponent(sender, itextcomponent, entityplayer));
            }
            catch (JsonParseException jsonparseexception)
            {
                // Parse failures surface as a command syntax error rather than as
                // JsonParseException.
                throw toSyntaxException(jsonparseexception);
            }
        }
    }

    /**
     * Get a list of options for when the user presses the TAB key
     */
    @Override
    public List<String> getTabCompletions(MinecraftServer2 server, CommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        // Only the first argument, the player, is completed from the server's player names.
        return args.length == 1 ? getMatchingStrings(args, server.getPlayerNames()) : Collections.<String>emptyList();
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index)
    {
        // Only argument 0 is a username slot; the JSON arguments never are.
        return index == 0;
    }
}
