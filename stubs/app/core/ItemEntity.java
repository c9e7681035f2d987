// Stand-in for the game's dropped item entity: the stack it carries.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
   private ItemStack item;

   public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
      super(world);
      this.setPosition(x, y, z);
      this.item = stack;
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
}
