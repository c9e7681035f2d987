// Stand-in for the game's dropped item entity: the stack it carries.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
   private ItemStack item;
   // Where in its bob the item starts, so dropped items do not all bob together.
   public float hoverStart = (float)(Math.random() * Math.PI * 2.0D);

   public ItemEntity(World world) {
      super(world);
      this.item = ItemStack.EMPTY;
   }

   public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
      super(world);
      this.setPosition(x, y, z);
      this.item = stack;
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      compound.put("Item", this.item.save(new CompoundTag()));
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      this.item = new ItemStack(compound.getCompound("Item"));
   }

   public ItemStack getItem() {
      return this.item;
   }

   private int pickupDelay;

   // The usual wait before a dropped item can be picked up: half a second.
   public void setDefaultPickupDelay() {
      this.pickupDelay = 10;
   }

   public int getPickupDelay() {
      return this.pickupDelay;
   }

   private int age;

   // Makes the item last its full life from now, as if just dropped.
   public void setJustSpawnedAge() {
      this.age = 0;
   }

   public int getAge() {
      return this.age;
   }
}
