// Stand-in for the game's demo mode interaction manager: the same per-player game mode state.
package app.core;

public class DemoInteractionManager extends PlayerInteractionManager {
   public DemoInteractionManager(core.World2 world) {
      super(world);
   }
}
