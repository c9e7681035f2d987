// Stand-in for the game's world event listener interface: what a world tells its listeners
// (block changes, sounds, particles, entities coming and going, events, breaking progress).
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface WorldEventListener {
   void playRecord(World world, BlockPos pos, BlockState oldState, BlockState newState, int flags);

   void onBlockBreak(BlockPos pos);

   void markBlocksDirty(int x1, int y1, int z1, int x2, int y2, int z2);

   void playSoundAtPos(SoundEvent sound, BlockPos pos);

   void playSoundAt(AbstractPlayer player, SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch);

   void spawnParticle(int id, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... args);

   void spawnParticleEx(int id, boolean ignoreRange, boolean minimizeLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... args);

   void onEntityAdded(Entity entity);

   void onEntityRemoved(Entity entity);

   void playEvent(int type, BlockPos pos, int data);

   void broadcastEvent(AbstractPlayer player, int type, BlockPos pos, int data);

   void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress);
}
