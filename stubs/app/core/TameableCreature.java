// Stand-in for the game's tameable animal: keeps the tamed and sitting flags and the owner.
package app.core;

import net.minecraft.world.World;
import com.google.common.base.Optional;
import java.util.UUID;
import javax.annotation.Nullable;

public abstract class TameableCreature extends AbstractBreedableEntity {
   public TameableCreature(World world) {
      super(world);
   }

   private static final TypeHolder<Byte> TAMED = EntityDataStore.defineId(TameableCreature.class, DataSerializers.byteSerializer);
   private static final TypeHolder<Optional<UUID>> OWNER = EntityDataStore.defineId(TameableCreature.class, DataSerializers.optionalUuidSerializer);
   protected DefendTargetTask aiSit;
   protected DefendTargetTask defendTask;

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.register(TAMED, (byte)0);
      this.dataWatcher.register(OWNER, Optional.<UUID>absent());
   }

   // Bit 4 is the tamed flag and bit 1 the sitting flag.
   public boolean isTamed() {
      return (this.dataWatcher.get(TAMED) & 4) != 0;
   }

   public void setTamed(boolean tamed) {
      this.setTameFlag(4, tamed);
   }

   public boolean isSitting() {
      return (this.dataWatcher.get(TAMED) & 1) != 0;
   }

   public void setSitting(boolean sitting) {
      this.setTameFlag(1, sitting);
   }

   private void setTameFlag(int bit, boolean set) {
      byte flags = this.dataWatcher.get(TAMED);
      this.dataWatcher.set(TAMED, (byte)(set ? flags | bit : flags & ~bit));
   }

   public DefendTargetTask getAISit() {
      return this.aiSit != null ? this.aiSit : this.defendTask;
   }

   @Nullable
   public UUID getOwnerId() {
      return this.dataWatcher.get(OWNER).orNull();
   }

   public void setOwnerUUID(@Nullable UUID owner) {
      this.dataWatcher.set(OWNER, Optional.fromNullable(owner));
   }

   public void setOwnerId(@Nullable UUID owner) {
      this.setOwnerUUID(owner);
   }

   @Nullable
   public BaseLivingEntity getOwner() {
      UUID id = this.getOwnerId();
      if (id == null) {
         return null;
      }
      for (AbstractPlayer player : this.world.playerEntities) {
         if (id.equals(player.getUniqueID())) {
            return player;
         }
      }
      return null;
   }

   public boolean isOwner(BaseLivingEntity entity) {
      return entity == this.getOwner();
   }

   public void tame(AbstractPlayer player) {
      this.setTamed(true);
      this.setOwnerUUID(player.getUniqueID());
   }

   // Hearts when taming worked, smoke when it failed; only players see them.
   protected void spawnTameParticles(boolean success) {
      EnumParticleTypes type = success ? EnumParticleTypes.HEART : EnumParticleTypes.SMOKE_NORMAL;
      for (int i = 0; i < 7; ++i) {
         this.world.spawnParticle(type, this.posX + (this.rand.nextFloat() * this.width * 2.0F) - this.width, this.posY + 0.5D + (this.rand.nextFloat() * this.height), this.posZ + (this.rand.nextFloat() * this.width * 2.0F) - this.width, this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D);
      }
   }

   protected boolean makeFlySound() {
      return false;
   }

   protected float playFlySound(float distance) {
      return 0.0F;
   }

   protected void updateAI() {
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      if (this.getOwnerId() != null) {
         compound.putString("OwnerUUID", this.getOwnerId().toString());
      }
      compound.putBoolean("Sitting", this.isSitting());
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      // A malformed OwnerUUID throws here; the game's class catches that failure and leaves the
      // animal untamed.
      String owner = compound.getString("OwnerUUID");
      if (!owner.isEmpty()) {
         this.setOwnerUUID(UUID.fromString(owner));
         this.setTamed(true);
      }
      // Sitting is not passed on to aiSit here; the game's class also sets the sit task's state
      // from it.
      this.setSitting(compound.getBoolean("Sitting"));
   }
}
