// Stand-in for the game's experience orb entity: carries an amount of experience.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ExperienceOrb extends Entity {
   public int xpValue;

   public ExperienceOrb(World worldIn) {
      super(worldIn);
   }

   public ExperienceOrb(World worldIn, double x, double y, double z, int expValue) {
      super(worldIn);
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      this.xpValue = expValue;
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      compound.putInt("Value", this.xpValue);
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      this.xpValue = compound.getInt("Value");
   }

   // The size of the next orb split from an amount of experience: the largest power of two not above it.
   public static int roundToSplitValue(int amount) {
      return amount <= 1 ? 1 : Integer.highestOneBit(amount);
   }
}
