/*
 * Counts living updates in age2, so isExpired turns true after more than 100 of them. tryPickUp
 * saves the entity and its id into a tag for the player's shoulder, and removes the entity from
 * the world only if the player accepts it.
 */
package app.core;

import net.minecraft.world.World;

public abstract class TimedEntity extends TameableCreature {
   private int age2;

   public TimedEntity(World worldIn) {
      super(worldIn);
   }

   public boolean tryPickUp(AbstractPlayer player) {
      CompoundTag nbttagcompound = new CompoundTag();
      nbttagcompound.putString("id", this.getEntityString());
      this.writeToNbt(nbttagcompound);
      if (player.tryAddShoulderEntity(nbttagcompound)) {
         this.world.removeEntity(this);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onLivingUpdate() {
      ++this.age2;
      super.onLivingUpdate();
   }

   public boolean isExpired() {
      return this.age2 > 100;
   }
}
