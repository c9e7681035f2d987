// Stand-in for the game's client-side world: the world's blocks and entities, plus what the
// client's renderer reads from it (the sky from the time of day, the event listeners, sounds
// played at places) and whether the player is acting. Block changes and world events go to its
// listeners, sounds to the game's sound handler.
package app.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class MultiplayerWorld extends World {
   public final List<WorldEventListener> eventListeners = new ArrayList<>();
   public boolean playerActing;
   public SoundEvent lastRecord;
   public BlockPos lastRecordPos;

   // The client's world is remote: the server's branches (crafting results, drops) are not taken here.
   public MultiplayerWorld() {
      this.isRemote = true;
   }

   public void addEventListener(WorldEventListener listener) {
      this.eventListeners.add(listener);
   }

   public void removeEventListener(WorldEventListener listener) {
      this.eventListeners.remove(listener);
   }

   public List<Entity> getLoadedEntityList() {
      return this.loadedEntityList;
   }

   public Chunk getChunkFromBlockCoords(BlockPos pos) {
      return this.getChunk(pos);
   }

   public boolean isPlayerActing() {
      return this.playerActing;
   }

   public double getHorizon() {
      return (double)this.getSeaLevel();
   }

   // The sun's angle as a fraction of a turn: 0 at noon, 0.5 at midnight.
   public float getCelestialAngle(float partialTicks) {
      float angle = ((float)(this.getTimeOfDay() % 24000L) + partialTicks) / 24000.0F - 0.25F;
      return angle < 0.0F ? angle + 1.0F : angle;
   }

   public float getCelestialAngleRadians(float partialTicks) {
      return this.getCelestialAngle(partialTicks) * ((float)Math.PI * 2F);
   }

   public int getMoonPhase() {
      return (int)(this.getTimeOfDay() / 24000L % 8L + 8L) % 8;
   }

   private float daylight(float partialTicks) {
      float light = MathHelper.cos(this.getCelestialAngleRadians(partialTicks)) * 2.0F + 0.5F;
      return MathHelper.clamp(light, 0.0F, 1.0F);
   }

   public float getStarBrightness(float partialTicks) {
      float dark = 1.0F - this.daylight(partialTicks);
      return dark * dark * 0.5F;
   }

   public Vec3 getSkyColor(Entity viewer, float partialTicks) {
      float light = this.daylight(partialTicks);
      return new Vec3((double)(0.47F * light), (double)(0.65F * light), (double)light);
   }

   public Vec3 getCloudColour(float partialTicks) {
      float light = this.daylight(partialTicks) * 0.9F + 0.1F;
      return new Vec3((double)light, (double)light, (double)light);
   }

   public float getRainStrength(float partialTicks) {
      return this.getRainGradient(partialTicks);
   }

   public void playSoundAtBlock(BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
      this.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, sound, category, volume, pitch, distanceDelay);
   }

   public void playSoundAtPos(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
      this.playSound(x, y, z, sound, category, volume, pitch, distanceDelay);
   }

   @Override
   public void notifyBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
      for (WorldEventListener listener : this.eventListeners) {
         listener.playRecord(this, pos, oldState, newState, flags);
      }
   }

   @Override
   public void playEvent(AbstractPlayer player, int type, BlockPos pos, int data) {
      for (WorldEventListener listener : this.eventListeners) {
         listener.broadcastEvent(player, type, pos, data);
      }
   }

   // A sound kept from the client's own player is played here; the server sends it to everyone else.
   @Override
   public void playSound(AbstractPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
      if (except == Minecraft.player) {
         this.playSound(x, y, z, sound, category, volume, pitch, false);
      }
   }

   @Override
   public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
      Minecraft.getMinecraft().getSoundHandler().playSound(new PositionedSoundRecord(sound, category, volume, pitch, (float)x, (float)y, (float)z));
   }

   // A firework's explosion is the particle manager's firework starter.
   @Override
   public void makeFireworks(double x, double y, double z, double motionX, double motionY, double motionZ, CompoundTag fireworks) {
      ParticleManager manager = Minecraft.getMinecraft().effectRenderer;
      manager.addParticle(new FireworkParticle(this, x, y, z, motionX, motionY, motionZ, manager, fireworks));
   }

   public void playRecord(BlockPos pos, SoundEvent record) {
      this.lastRecordPos = pos;
      this.lastRecord = record;
   }

   public final SectionProfiler theProfiler = new SectionProfiler();
   public final List<Entity> weatherEffects = new ArrayList<>();

   // A particle is handed to each listener (the world renderer), which gives it to the particle manager.
   public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
      for (WorldEventListener listener : this.eventListeners) {
         listener.spawnParticle(type.getParticleID(), type.getShouldIgnoreRange(), x, y, z, xSpeed, ySpeed, zSpeed, params);
      }
   }

   // A particle shown however far the viewer is.
   public void spawnParticleForced(EnumParticleTypes type, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
      for (WorldEventListener listener : this.eventListeners) {
         listener.spawnParticle(type.getParticleID(), true, x, y, z, xSpeed, ySpeed, zSpeed, params);
      }
   }
}
