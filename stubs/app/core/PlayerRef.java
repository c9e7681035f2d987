// Stand-in for the game's painting entity: where it hangs, which way it faces and which picture it shows.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PlayerRef extends Entity {
   public Direction direction;
   public Picture profile;

   public PlayerRef(World world) {
      super(world);
   }

   // The picture shown, by name.
   public static class Picture {
      public final String name;

      public Picture(String name) {
         this.name = name;
      }
   }
}
