// Stand-in for the game's dimension of a world (its provider): sky, fog, clouds and spawn of the overworld by default;
// other dimensions override them.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class DimensionSkyInfo {
   protected World world;
   protected BiomeLayerSource lightTexture;
   protected boolean hasSkyLight = true;
   protected boolean waterVaporizes;
   private final DimensionKind kind;

   public DimensionSkyInfo() {
      this(DimensionKind.OVERWORLD);
   }

   /** The nether has no sky light and boils water away. */
   public DimensionSkyInfo(DimensionKind kind) {
      this.kind = kind;
      this.hasSkyLight = kind != DimensionKind.NETHER;
      this.waterVaporizes = kind == DimensionKind.NETHER;
   }

   /** Whether the dimension has sky light. */
   public boolean isReady() {
      return this.hasSkyLight;
   }

   /** Whether water boils away here, as in the nether. */
   public boolean $ke() {
      return this.waterVaporizes;
   }

   /** Whether water boils away here, under the name the bucket reads. */
   public boolean hasFog() {
      return this.waterVaporizes;
   }

   public void setWorld(World worldIn) {
      this.world = worldIn;
      this.initLightTexture();
   }

   /** Makes the dimension's biome source: the nether is all one biome, the overworld's comes from the world's level data. */
   public void initLightTexture() {
      this.lightTexture = this.kind == DimensionKind.NETHER ? new SingleBlockFeature(Biomes.HELL) : new BiomeLayerSource(this.world.getLevelData());
   }

   public BiomeLayerSource getLightTexture() {
      return this.lightTexture;
   }

   public DimensionKind getDimensionType() {
      return this.kind;
   }

   public DimensionKind getType() {
      return this.getDimensionType();
   }

   public boolean isNether() {
      return this.getDimensionType() == DimensionKind.NETHER;
   }

   /** The dimension's chunk generator: a debug world lays out every block state, the nether and any other world get the host's terrain. */
   public ChunkHandler createRenderer() {
      if (this.world.getLevelData().getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
         return new ChunkGenerator(this.world);
      }
      return this.isNether() ? new NetherChunkGenerator(this.world) : new OverworldChunkGenerator(this.world);
   }

   /** The sun's place in the day, 0 to 1, with 0 at noon. */
   public float getSunAngle(long worldTime, float partialTicks) {
      float angle = ((int)(worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
      return angle < 0.0F ? angle + 1.0F : angle;
   }

   @Nullable
   public float[] getSunriseColor(float celestialAngle, float partialTicks) {
      return null;
   }

   public Vec3 getFogColor(float celestialAngle, float partialTicks) {
      return new Vec3(0.7529412D, 0.84705883D, 1.0D);
   }

   public boolean hasVoidFog() {
      return this.getDimensionType() == DimensionKind.OVERWORLD;
   }

   public boolean hasGround() {
      return true;
   }

   public boolean isSurfaceWorld() {
      return true;
   }

   public boolean canRespawnHere() {
      return true;
   }

   public float getCloudHeight() {
      return 128.0F;
   }

   public boolean isSnowyAt(int x, int z) {
      return false;
   }

   public boolean isFoggyAt(int x, int z) {
      return false;
   }

   @Nullable
   public BlockPos getSpawnPosition() {
      return null;
   }

   public int getSkyRenderHeight() {
      return this.world == null ? 64 : this.world.getSeaLevel() + 1;
   }

   public DimensionKind getWeatherRenderer() {
      return this.getDimensionType();
   }

   public void clearWeather() {
   }

   public void resetFog() {
   }

   /** Whether the chunk may be unloaded: the overworld keeps the chunks around its spawn. */
   public boolean canDropChunk(int x, int z) {
      if (this.getDimensionType() != DimensionKind.OVERWORLD || this.world == null) {
         return true;
      }
      BlockPos spawn = this.world.getLevelData() == null ? BlockPos.ZERO : new BlockPos(this.world.getLevelData().getSpawnX(), 0, this.world.getLevelData().getSpawnZ());
      int dx = x * 16 + 8 - spawn.getX();
      int dz = z * 16 + 8 - spawn.getZ();
      return dx < -128 || dx > 128 || dz < -128 || dz > 128;
   }
}
