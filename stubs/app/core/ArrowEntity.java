// Stand-in for the game's skeleton: a bow-carrying undead from the skeleton base.
package app.core;

import net.minecraft.world.World;

public class ArrowEntity extends AbstractSkeleton {
   public ArrowEntity(World world) {
      super(world);
   }

   @Override
   public MobType getCreatureAttribute() {
      return MobType.UNDEAD;
   }
}
