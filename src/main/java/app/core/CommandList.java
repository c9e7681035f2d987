// The client's chat commands: a chat line that starts with the prefix runs the named command and is not sent.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class CommandList {
   public String prefix = ".";
   private final List<Command> commands = new ArrayList<>();

   public void add(Command command) {
      this.commands.add(command);
   }

   public List<Command> getCommands() {
      return this.commands;
   }

   public Command getCommand(String name) {
      for (Command command : this.commands) {
         if (command.getName().equalsIgnoreCase(name)) {
            return command;
         }
         for (String alias : command.getAliases()) {
            if (alias.equalsIgnoreCase(name)) {
               return command;
            }
         }
      }
      return null;
   }

   // The command gets every word of the line, its own name first.
   @EventHandler
   public void onChat(DebugArgumentChecker event) {
      if (event.getText().startsWith(this.prefix)) {
         event.setCancelled(true);
         String[] args = event.getText().substring(this.prefix.length()).trim().split("\\s+");
         Command command = this.getCommand(args[0]);
         if (command == null) {
            ChatMessenger.sendMessage("Unknown command: " + args[0]);
         } else {
            command.execute(args);
         }
      }
   }
}
