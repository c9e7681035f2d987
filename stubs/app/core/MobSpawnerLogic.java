// Stand-in for the game's spawner logic: the delay between spawns and the spawn settings, saved with its owner.
package app.core;

import net.minecraft.world.World;

public abstract class MobSpawnerLogic {
   private int spawnDelay = 20;
   private int minSpawnDelay = 200;
   private int maxSpawnDelay = 800;
   private int spawnCount = 4;
   private int requiredPlayerRange = 16;
   private int spawnRange = 4;
   private EntitySpawnEntry nextSpawnData = new EntitySpawnEntry(new CompoundTag());

   public abstract void broadcastEvent(int id);

   public abstract World getWorld();

   public abstract BlockPos getSpawnPos();

   public void setNextSpawnData(EntitySpawnEntry nextSpawnData) {
      this.nextSpawnData = nextSpawnData;
   }

   /** Sets the id of the entity the next spawn makes. */
   public void setEntityId(ResourceLocation id) {
      if (id != null) {
         this.nextSpawnData.getNbt().putString("id", id.toString());
      }
   }

   public EntitySpawnEntry getNextSpawnData() {
      return this.nextSpawnData;
   }

   public int getSpawnDelay() {
      return this.spawnDelay;
   }

   public boolean isActivated() {
      BlockPos pos = this.getSpawnPos();
      return this.getWorld().isAnyPlayerWithinRangeAt(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, this.requiredPlayerRange);
   }

   // Counts the delay down while a player is near; at zero a new delay is drawn and the spawn is announced.
   public void updateSpawner() {
      if (!this.isActivated() || this.getWorld().isRemote) {
         return;
      }
      if (this.spawnDelay == -1) {
         this.resetTimer();
      }
      if (this.spawnDelay > 0) {
         --this.spawnDelay;
         return;
      }
      // The game's spawner places up to spawnCount mobs within spawnRange here and resets the
      // delay only after one appears; this stub places none and always resets and broadcasts.
      this.resetTimer();
      this.broadcastEvent(1);
   }

   private void resetTimer() {
      this.spawnDelay = this.maxSpawnDelay <= this.minSpawnDelay ? this.minSpawnDelay : this.minSpawnDelay + this.getWorld().rand.nextInt(this.maxSpawnDelay - this.minSpawnDelay);
   }

   public boolean handleSpawnEvent(int id) {
      if (id == 1 && this.getWorld().isRemote) {
         this.spawnDelay = this.minSpawnDelay;
         return true;
      }
      return false;
   }

   /**
    * SpawnPotentials is neither read here nor written below, unlike the game, which keeps the
    * weighted list of spawn entries in it.
    */
   public void readNbt(CompoundTag compound) {
      this.spawnDelay = compound.getShort("Delay");
      if (compound.hasTagOfType("SpawnData", 10)) {
         this.setNextSpawnData(new EntitySpawnEntry(compound.getCompound("SpawnData")));
      }
      if (compound.hasTagOfType("MinSpawnDelay", 99)) {
         this.minSpawnDelay = compound.getShort("MinSpawnDelay");
         this.maxSpawnDelay = compound.getShort("MaxSpawnDelay");
         this.spawnCount = compound.getShort("SpawnCount");
      }
      if (compound.hasTagOfType("RequiredPlayerRange", 99)) {
         this.requiredPlayerRange = compound.getShort("RequiredPlayerRange");
      }
      if (compound.hasTagOfType("SpawnRange", 99)) {
         this.spawnRange = compound.getShort("SpawnRange");
      }
   }

   public CompoundTag writeNbt(CompoundTag compound) {
      compound.putShort("Delay", (short)this.spawnDelay);
      compound.putShort("MinSpawnDelay", (short)this.minSpawnDelay);
      compound.putShort("MaxSpawnDelay", (short)this.maxSpawnDelay);
      compound.putShort("SpawnCount", (short)this.spawnCount);
      compound.putShort("RequiredPlayerRange", (short)this.requiredPlayerRange);
      compound.putShort("SpawnRange", (short)this.spawnRange);
      compound.put("SpawnData", this.nextSpawnData.getNbt().copy());
      return compound;
   }
}
