// Stand-in for the game's chested horse base (donkeys, mules, llamas): keeps the has-chest flag.
package app.core;

import net.minecraft.world.World;

/**
 * Keeps only the has-chest flag and its NBT key; the angry sound is null and the chest-equip sound
 * is silent, where the game's class plays donkey sounds.
 */
public abstract class AbstractChestedHorse extends AbstractRidingHorse {
   public AbstractChestedHorse(World world) {
      super(world);
   }

   private static final TypeHolder<Boolean> CHESTED = EntityDataStore.defineId(AbstractChestedHorse.class, DataSerializers.booleanSerializer);

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.register(CHESTED, false);
   }

   public boolean isChested() {
      return this.dataWatcher.get(CHESTED);
   }

   public void setChested(boolean chested) {
      this.dataWatcher.set(CHESTED, chested);
   }

   protected SoundEvent getAngrySound() {
      return null;
   }

   protected void playChestEquipSound() {
   }

   public int getInventoryColumns() {
      return 5;
   }

   protected double getLeashFollowSpeed() {
      return 1.0D;
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      compound.putBoolean("ChestedHorse", this.isChested());
   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.setChested(compound.getBoolean("ChestedHorse"));
   }
}
