// Stand-in for the game's ageable mob: keeps the growing age (babies below zero).
package app.core;

import net.minecraft.world.World;
import javax.annotation.Nullable;

public abstract class AgeableEntity extends MobEntity {
   public AgeableEntity(World world) {
      super(world);
   }

   private static final TypeHolder<Boolean> BABY = EntityDataStore.defineId(AgeableEntity.class, DataSerializers.booleanSerializer);
   protected int growingAge;

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataWatcher.register(BABY, false);
   }

   @Nullable
   public AgeableEntity createChild(AgeableEntity mate) {
      // Always null here, whereas in the game each ageable kind must supply its own child.
      return null;
   }

   // Below 0 the entity is a baby and counts up to 0; above 0 it is an adult waiting to breed again.
   public int getAge() {
      return this.growingAge;
   }

   public int getGrowingAge() {
      return this.getAge();
   }

   public void setAge(int age) {
      boolean wasChild = this.isChild();
      this.growingAge = age;
      this.dataWatcher.set(BABY, age < 0);
      if (wasChild && age >= 0) {
         this.onGrown();
      }
   }

   public void setGrowingAge(int age) {
      this.setAge(age);
   }

   public void ageUp(int seconds) {
      int age = this.growingAge;
      age += seconds * 20;
      if (age > 0 && this.growingAge < 0) {
         age = 0;
      }
      this.setAge(age);
   }

   public void addGrowth(int seconds) {
      this.ageUp(seconds);
   }

   @Override
   public boolean isChild() {
      return this.dataWatcher.get(BABY);
   }

   protected void onGrown() {
   }

   protected boolean canDespawn2() {
      return true;
   }

   public boolean canBeLeashedTo(AbstractPlayer player) {
      return !this.isChild();
   }

   public float getStandingEyeHeight() {
      return this.getEyeHeight();
   }

   public void fillCrashReport(LightningBolt lightning) {
      this.onStruckByLightning(lightning);
   }

   protected void pickUpItem(ItemEntity item) {
   }

   public boolean replaceItemInInventory(int slot, ItemStack stack) {
      return false;
   }

   @Override
   public void onLivingUpdate() {
      super.onLivingUpdate();
      if (!this.world.isRemote) {
         if (this.growingAge < 0) {
            this.setAge(this.growingAge + 1);
         } else if (this.growingAge > 0) {
            this.setAge(this.growingAge - 1);
         }
      }
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      super.writeEntityToNBT(compound);
      compound.putInt("Age", this.getAge());
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      super.readEntityFromNBT(compound);
      this.setAge(compound.getInt("Age"));
   }

   /** Sizes the mob by the factor, from the size it was last given. */
   protected void setScale(float scale) {
      // The game scales a stored base size, but this stub scales the current one, so calls
      // compound: 0.5 twice leaves a quarter of the size.
      this.setSize(this.width * scale, this.height * scale);
   }

   protected int spawnTimer;

   public int getSpawnTimerBase() {
      return 0;
   }

   // The stack is a spawn egg of the given kind of entity (its EntityTag names that kind).
   public boolean isSpawnItemFor(ItemStack stack, Class<? extends net.minecraft.entity.Entity> type) {
      if (stack.getItem() != Items.spawnEgg) {
         return false;
      }
      CompoundTag entityTag = stack.getTagElement("EntityTag");
      ResourceLocation key = EntityRegistry2.getKey(type);
      return entityTag != null && key != null && key.equals(new ResourceLocation(entityTag.getString("id")));
   }
}
