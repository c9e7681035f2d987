/*
 * Implements the "me" command, open at permission level 0, which broadcasts an emote built from
 * the sender and the arguments from index 0 on.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

public class CommandEmote extends CommandBase {
	@Override
	public String getName() {
		return "me";
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 0;
	}

	@Override
	public String getUsage(CommandSender sender) {
		return "commands.me.usage";
	}

	@Override
	public void execute(MinecraftServer2 server, CommandSender sender, String[] args) throws TranslatableException {
		// With no arguments it fails with the usage key rather than broadcasting an empty emote.
		if (args.length <= 0) {
			throw new FormattedException("commands.me.usage");
		} else {
			ConfigNode message = getChatComponentFromNthArg(sender, args, 0, !(sender instanceof AbstractPlayer));
			// The chat.type.emote message takes two arguments: the sender's chat component, then
			// the message.
			server.getPlayerList().broadcastChat(new TranslatableText("chat.type.emote", new Object[] { sender.toChatComponent(), message }));
		}
	}

	@Override
	public List<String> getTabCompletions(MinecraftServer2 server, CommandSender sender, String[] args, @Nullable BlockPos pos) {
		// Suggests player names that match the last argument.
		return getListOfStringsMatchingLastWord(args, server.getPlayerNames());
	}
}
