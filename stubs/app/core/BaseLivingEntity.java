// Stand-in for the game's living entity base; the members live in LivingEntity, the same thing under another name.
package app.core;

import net.minecraft.world.World;

public abstract class BaseLivingEntity extends LivingEntity {
   public BaseLivingEntity(World world) {
      super(world);
   }
}
