// Stand-in for the game's container minecart base: keeps the item slots and the loot table.
package app.core;

import net.minecraft.world.World;

public abstract class LootableEntity extends AbstractMinecart {
   public LootableEntity(World world) {
      super(world);
   }

   public LootableEntity(World world, double x, double y, double z) {
      super(world, x, y, z);
   }
}
