// Stand-in for the game's item that places a hanging entity (painting, item frame).
package app.core;

import net.minecraft.entity.Entity;

public class SpawnEggItem extends Item {
   private final Class<? extends Entity> hangingEntityClass;

   public SpawnEggItem(Class<? extends Entity> entityClass) {
      this.hangingEntityClass = entityClass;
      this.setToolClass(CreativeTabs.DECORATIONS);
   }
}
