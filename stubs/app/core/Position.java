// Stand-in for the game's function manager, which runs command functions through the command handler.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class Position {
   private final Map<ResourceLocation, FunctionDefinition> functions = new HashMap<ResourceLocation, FunctionDefinition>();
   private final CommandRunner commands = new CommandRunner();

   public void register(ResourceLocation name, FunctionDefinition function) {
      this.functions.put(name, function);
   }

   /** The function of that name, or null when there is none. */
   public FunctionDefinition getSprite(ResourceLocation name) {
      return this.functions.get(name);
   }

   public CommandRunner getPathfinder() {
      return this.commands;
   }
}
