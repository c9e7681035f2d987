// Stand-in for the game's breedable animal: keeps the love timer and breeding items.
package app.core;

import net.minecraft.world.World;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;

public abstract class AbstractBreedableEntity extends AgeableEntity {
   public AbstractBreedableEntity(World world) {
      super(world);
   }

   private int inLove;
   private UUID playerInLove;

   public boolean isBreedingFood(ItemStack stack) {
      return stack.getItem() == Items.WHEAT;
   }

   // A grown animal not already in love eats one of its breeding food from the player's hand and falls in love.
   @Override
   protected boolean interactWithItem(AbstractPlayer player, Hand hand) {
      ItemStack stack = player.getHeldItem(hand);
      // Feeding a baby falls through to the superclass here; in the game a baby's breeding food is
      // eaten and speeds its growth.
      if (this.isBreedingFood(stack) && this.getAge() == 0 && !this.isInLove()) {
         if (!player.abilities.isCreativeMode) {
            stack.shrink(1);
         }
         this.setInLove(player);
         return true;
      }
      return super.interactWithItem(player, hand);
   }

   public boolean canMateWith(AbstractBreedableEntity other) {
      return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
   }

   public void setInLove(@Nullable AbstractPlayer player) {
      this.inLove = 600;
      if (player != null) {
         this.playerInLove = player.getUniqueID();
      }
      this.world.setEntityState(this, (byte)18);
   }

   public boolean isInLove() {
      return this.inLove > 0;
   }

   public void resetInLove() {
      this.inLove = 0;
   }

   // The server player who fed the animal, while on this world.
   @Nullable
   public ServerPlayer getLoveCause() {
      AbstractPlayer player = this.playerInLove == null ? null : this.world.getPlayerByUuid(this.playerInLove);
      return player instanceof ServerPlayer ? (ServerPlayer)player : null;
   }

   public void resetLove() {
      this.resetInLove();
   }

   @Override
   public void onLivingUpdate() {
      super.onLivingUpdate();
      if (this.getAge() != 0) {
         this.inLove = 0;
      }
      if (this.inLove > 0) {
         --this.inLove;
      }
   }

   /**
    * Empty in this stub, so these animals take no fall damage, unlike in the game.
    */
   public void fall(float distance, float damageMultiplier) {
   }

   public int getArmSwingTicks() {
      return 0;
   }

   @Nullable
   public Entity getControllingPassenger() {
      return this.getPassengers().isEmpty() ? null : this.getPassengers().get(0);
   }

   protected boolean isDying() {
      return this.getHealth() <= 0.0F;
   }

   public boolean isRideable() {
      return false;
   }

   protected void onFleeDamage(float damage) {
   }

   public void updatePassenger(Entity passenger) {
      passenger.setPosition(this.posX, this.posY + this.getMountedYOffset() + passenger.getYOffset(), this.posZ);
   }

   public void updateScale(boolean baby) {
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      compound.putInt("InLove", this.inLove);
      if (this.playerInLove != null) {
         compound.putUUID("LoveCause", this.playerInLove);
      }
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.inLove = compound.getInt("InLove");
      this.playerInLove = compound.hasUUID("LoveCause") ? compound.getUUID("LoveCause") : null;
   }
}
