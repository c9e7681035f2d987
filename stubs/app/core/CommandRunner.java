// Stand-in for the game's command handler: runs a command line by the command's name or alias.
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandRunner {
   private final Map<String, Command2> commands = new HashMap<String, Command2>();

   public void register(Command2 command) {
      this.commands.put(command.getName(), command);
      for (String alias : command.getAliases()) {
         this.commands.put(alias, command);
      }
   }

   /** Runs the line as the sender; 1 when a known, permitted command ran without error, else 0. */
   public int sendPath(CommandSender sender, String line) {
      String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" ");
      Command2 command = this.commands.get(words[0]);
      if (command == null || !command.canUse(sender.getLocation(), sender)) {
         return 0;
      }
      try {
         command.execute(sender.getLocation(), sender, Arrays.copyOfRange(words, 1, words.length));
         return 1;
      } catch (TranslatableException e) {
         sender.receiveMessage(new TranslatableText(e.getMessage(), e.getArgs()));
         return 0;
      }
   }
}
