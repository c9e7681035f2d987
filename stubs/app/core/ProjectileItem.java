// Stand-in for the game's arrow item: makes the arrow entity that a bow shoots.
package app.core;

import net.minecraft.world.World;

public class ProjectileItem extends Item {
   public ProjectileItem() {
      this.setToolClass(CreativeTabs.COMBAT);
   }

   public AbstractArrow2 createProjectile(World world, ItemStack stack, BaseLivingEntity shooter) {
      TippedArrowEntity arrow = new TippedArrowEntity(world, shooter);
      arrow.setStack(stack);
      return arrow;
   }
}
