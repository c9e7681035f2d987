// Stand-in for the game's blaze.
package app.core;

import net.minecraft.world.World;

public class Blaze2 extends MobEntity implements EntitySelectors {
   private boolean flaming;

   public Blaze2(World world) {
      super(world);
   }

   /**
    * Only a plain field here; the game's blaze keeps this flag in entity data that is synced to
    * clients.
    */
   public void setFlaming(boolean flaming) {
      this.flaming = flaming;
   }
}
