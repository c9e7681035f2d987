package app.core;

import net.minecraft.world.World;

public class ClientWorldAccess extends MobSpawnerLogic {
final MobSpawnerTile owner;

ClientWorldAccess(MobSpawnerTile tile) {
   this.owner = tile;
}

/**
 * Sends a block event with the given id for the spawner block.
 */
@Override
public void broadcastEvent(int id) {
   // Sends the id as the event type, with 0 as the parameter, to the spawner block at the owner's
   // position.
   this.owner.world.addBlockEvent(this.owner.pos, Blocks.MOB_SPAWNER, id, 0);
}

@Override
public World getWorld() {
   return this.owner.world;
}

@Override
public BlockPos getSpawnPos() {
   return this.owner.pos;
}

/**
 * Sets the next spawn data and then pushes a block update for the spawner.
 */
@Override
public void setNextSpawnData(EntitySpawnEntry nextSpawnData) {
   super.setNextSpawnData(nextSpawnData);
   // The world can be null, and in that case no update is pushed.
   if (this.getWorld() != null) {
      BlockState blockstate = this.getWorld().getBlockState(this.getSpawnPos());
      // Passes the same state as both the old and new state, so only a refresh with flag 4 is
      // sent.
      this.getWorld().notifyBlockUpdate(this.owner.pos, blockstate, blockstate, 4);
   }

}
}
