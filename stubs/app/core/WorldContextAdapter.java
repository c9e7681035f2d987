// Stand-in for the spawner minecart's spawner logic: its events go through the cart's status, its place is the cart's.
package app.core;

import net.minecraft.world.World;

public class WorldContextAdapter extends MobSpawnerLogic {
   private final MobSpawnerEntity cart;

   public WorldContextAdapter(MobSpawnerEntity cart) {
      this.cart = cart;
   }

   @Override
   public void broadcastEvent(int id) {
      this.cart.world.setEntityState(this.cart, (byte)id);
   }

   @Override
   public World getWorld() {
      return this.cart.world;
   }

   @Override
   public BlockPos getSpawnPos() {
      return new BlockPos(this.cart);
   }
}
