// Stand-in for a part of the dragon's body: a named entity of its own size that passes the hits it
// takes to the dragon.
package app.core;

import net.minecraft.entity.Entity;

public class DragonPart extends Entity {
   public final EntityLiving parent;
   public final String partName;

   public DragonPart(EntityLiving parent, String partName, float width, float height) {
      super(parent.world);
      this.setSize(width, height);
      this.parent = parent;
      this.partName = partName;
   }

   @Override
   public boolean canBeCollidedWith() {
      return true;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      return this.parent.onTrigger(this, source, amount);
   }

   public boolean isEntityEqual(Entity entity) {
      return this == entity || this.parent == entity;
   }
}
