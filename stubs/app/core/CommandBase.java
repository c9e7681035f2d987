// Stand-in for the game's command base: default permission rules, ordering by name, and the
// helpers that commands use to read their arguments and report back.
package app.core;

import com.google.common.collect.Lists;
import com.google.gson.JsonParseException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class CommandBase implements Command2 {
   public int getRequiredPermissionLevel() {
      return 4;
   }

   @Override
   public List<String> getAliases() {
      return Collections.<String>emptyList();
   }

   @Override
   public boolean canUse(MinecraftServer2 server, CommandSender sender) {
      return sender.canUseCommand(this.getRequiredPermissionLevel(), this.getName());
   }

   @Override
   public List<String> getTabCompletions(MinecraftServer2 server, CommandSender sender, String[] args, BlockPos pos) {
      return Collections.<String>emptyList();
   }

   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      return false;
   }

   @Override
   public int compareTo(Command2 other) {
      return this.getName().compareTo(other.getName());
   }

   public static void notifyListener(CommandSender sender, Command2 command, String key, Object... args) {
      sender.receiveMessage(new TranslatableText(key, args));
   }

   /** The one player the selector finds, else the online player with that name, else with that id, else a command error. */
   public static ServerPlayer getPlayer(MinecraftServer2 server, CommandSender sender, String target) throws TranslatableException {
      ServerPlayer player = EntitySelector.findPlayer(sender, target);
      if (player == null) {
         player = server.getPlayerList().getPlayerByName(target);
      }
      if (player == null) {
         try {
            player = server.getPlayerList().getPlayerByUuid(java.util.UUID.fromString(target));
         } catch (IllegalArgumentException e) {
            player = null;
         }
      }
      if (player == null) {
         throw new TranslatableException("commands.generic.player.notFound", target);
      }
      return player;
   }

   public static String buildString(String[] args, int start) {
      StringBuilder builder = new StringBuilder();
      for (int i = start; i < args.length; ++i) {
         if (i > start) {
            builder.append(' ');
         }
         builder.append(args[i]);
      }
      return builder.toString();
   }

   /** The words from the index on as text; where selectors are allowed, a word that is one shows the entities it finds. */
   public static ConfigNode getChatComponentFromNthArg(CommandSender sender, String[] args, int index, boolean allowSelectors) throws TranslatableException {
      ConfigNode text = new TextComponent("");
      for (int i = index; i < args.length; ++i) {
         if (i > index) {
            text.merge(new TextComponent(" "));
         }
         ConfigNode word = allowSelectors ? EntitySelector.findCenter(sender, args[i]) : null;
         if (word == null) {
            if (allowSelectors && EntitySelector.isValidSelector(args[i])) {
               throw new EntityNotFoundException("commands.generic.selector.notFound", args[i]);
            }
            word = new TextComponent(args[i]);
         }
         text.merge(word);
      }
      return text;
   }

   public static TranslatableException toSyntaxException(JsonParseException e) {
      Throwable cause = e.getCause() == null ? e : e.getCause();
      return new TranslatableException("commands.tellraw.jsonException", cause.getMessage());
   }

   public static List<String> getMatchingStrings(String[] args, String... options) {
      return getMatchingStrings(args, Arrays.asList(options));
   }

   /** The options that start with the last argument, ignoring case. */
   public static List<String> getMatchingStrings(String[] args, Collection<String> options) {
      String last = args[args.length - 1].toLowerCase(Locale.ROOT);
      List<String> matches = Lists.<String>newArrayList();
      for (String option : options) {
         if (option.toLowerCase(Locale.ROOT).startsWith(last)) {
            matches.add(option);
         }
      }
      return matches;
   }

   public static List<String> getListOfStringsMatchingLastWord(String[] args, String... options) {
      return getMatchingStrings(args, options);
   }

   // The parts one after another, with ", " between them and " and " before the last.
   public static ConfigNode join(List<ConfigNode> parts) {
      ConfigNode joined = new TextComponent("");
      for (int i = 0; i < parts.size(); ++i) {
         if (i > 0) {
            joined.merge(new TextComponent(i == parts.size() - 1 ? " and " : ", "));
         }
         joined.merge(parts.get(i));
      }
      return joined;
   }
}
