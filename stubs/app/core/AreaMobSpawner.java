// Stand-in for the server world's special spawner (village sieges): counts the ticks it is updated.
package app.core;

public class AreaMobSpawner {
   private final core.World2 world;
   private int ticks;

   public AreaMobSpawner(core.World2 world) {
      this.world = world;
   }

   public void update() {
      ++this.ticks;
   }
}
