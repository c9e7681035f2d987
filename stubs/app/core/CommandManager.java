// Stand-in for the game's server command manager: the game's commands by name and alias; running a line calls the
// named one.
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandManager {
   private final MinecraftServer2 server;
   private final Map<String, Command2> commands = new HashMap<>();

   public CommandManager(MinecraftServer2 server) {
      this.server = server;
      this.registerCommand(new TellrawCommand());
      this.registerCommand(new PublishCommand());
      this.registerCommand(new SeedCommand());
      this.registerCommand(new CommandEmote());
   }

   public void registerCommand(Command2 command) {
      this.commands.put(command.getName(), command);
      for (String alias : command.getAliases()) {
         this.commands.putIfAbsent(alias, command);
      }
   }

   // Returns 1 when the command ran, 0 when it is unknown, not allowed or failed.
   public int executeCommand(CommandSender sender, String line) {
      String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" ");
      Command2 command = this.commands.get(words[0]);
      if (command == null) {
         sender.receiveMessage(new TranslatableText("commands.generic.notFound"));
         return 0;
      }
      if (!command.canUse(this.server, sender)) {
         sender.receiveMessage(new TranslatableText("commands.generic.permission"));
         return 0;
      }
      try {
         command.execute(this.server, sender, Arrays.copyOfRange(words, 1, words.length));
         return 1;
      } catch (TranslatableException e) {
         sender.receiveMessage(new TranslatableText(e.getMessage(), e.getArgs()));
         return 0;
      }
   }
}
