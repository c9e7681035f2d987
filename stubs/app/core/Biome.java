// Stand-in for the game's biome base: the biome table by id, surface blocks, spawn lists, colours, and the default trees, grass, flowers and surface building.
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import net.minecraft.world.World;

public class Biome {
   private static final Map<Integer, Biome> BY_ID = Maps.newHashMap();
   private static final Map<Biome, Integer> TO_ID = Maps.newHashMap();
   /** Shared noise the grass colour and some surfaces read. */
   protected static final OctaveNoise NoiseGenerator = new OctaveNoise(new Random(2345L), 1);
   /** Shared two-block plant feature; set its plant before each use. */
   protected static final DoublePlantFeature FlowerGenerator = new DoublePlantFeature();
   protected static final BlockState STONE = Blocks.STONE.getDefaultState();
   protected static final BlockState AIR = Blocks.AIR.getDefaultState();
   protected static final BlockState BEDROCK = Blocks.BEDROCK.getDefaultState();
   protected static final BlockState WATER = Blocks.WATER.getDefaultState();
   protected static final AbstractPlaceBlock defaultFeature = new TreeFeature(false);
   protected static final BigTreeFeature rareTreeFeature = new BigTreeFeature(false);
   protected final AbstractPlaceBlock commonTreeFeature = defaultFeature;
   protected final DoublePlantFeature flowerGen = FlowerGenerator;
   private final String biomeName;
   private final float temperature;
   private final float rainfall;
   private final float baseHeight;
   private final float heightVariation;
   public int fixedBiomeId = -1;
   public BlockState topBlock = Blocks.GRASS.getDefaultState();
   public BlockState fillerBlock = Blocks.DIRT.getDefaultState();
   protected BlockState waterState = Blocks.WATER.getDefaultState();
   public BiomeDecorator decorator;
   protected List<SpawnEntry2> spawnEntries = Lists.newArrayList();
   protected List<SpawnEntry2> spawnableCreatureList = Lists.newArrayList();
   protected List<SpawnEntry2> spawnableWaterCreatureList = Lists.newArrayList();
   protected List<SpawnEntry2> spawnableCaveCreatureList = Lists.newArrayList();

   public Biome(BiomeProperties properties) {
      this.biomeName = properties.name;
      this.temperature = properties.temperature;
      this.rainfall = properties.rainfall;
      this.baseHeight = properties.baseHeight;
      this.heightVariation = properties.heightVariation;
      this.decorator = this.createDecorator();
   }

   public static void registerBiome(int id, Biome biome) {
      BY_ID.put(id, biome);
      TO_ID.put(biome, id);
   }

   public static int getIdForBiome(Biome biome) {
      Integer id = TO_ID.get(biome);
      return id == null ? -1 : id;
   }

   public static int getId(Biome biome) {
      return getIdForBiome(biome);
   }

   public static Biome getBiome(int id) {
      return getBiome(id, null);
   }

   public static Biome getBiome(int id, Biome fallback) {
      Biome biome = BY_ID.get(id);
      return biome == null ? fallback : biome;
   }

   public static Biome getBiomeForId(int id) {
      return getBiome(id);
   }

   public static Biome getById(int id) {
      return getBiome(id);
   }

   protected BiomeDecorator createDecorator() {
      return new BiomeDecorator();
   }

   public String getBiomeName() {
      return this.biomeName;
   }

   // The temperature at a place; the stand-in keeps one temperature for the whole biome.
   public float getTemperature(BlockPos pos) {
      return this.getTemperature();
   }

   public float getTemperature() {
      return this.temperature;
   }

   public float getRainfall() {
      return this.rainfall;
   }

   public float getBaseHeight() {
      return this.baseHeight;
   }

   public float getHeightVariation() {
      return this.heightVariation;
   }

   /** Biomes whose floor lies deep under the sea are oceans; the rest go by temperature. */
   public Category getCategory() {
      if (this.baseHeight <= -1.0F) {
         return Category.OCEAN;
      }
      if (this.temperature < 0.2F) {
         return Category.COLD;
      }
      return this.temperature < 1.0F ? Category.MEDIUM : Category.WARM;
   }

   public Class<? extends Biome> getBiomeClass() {
      return this.getClass();
   }

   public List<SpawnEntry2> getSpawnableList(MobCategory category) {
      switch (category) {
      case MONSTER:
         return this.spawnEntries;
      case CREATURE:
         return this.spawnableCreatureList;
      case WATER_CREATURE:
         return this.spawnableWaterCreatureList;
      default:
         return this.spawnableCaveCreatureList;
      }
   }

   public float getSpawningChance() {
      return 0.1F;
   }

   public AbstractPlaceBlock getRandomTreeFeature(Random rand) {
      return rand.nextInt(10) == 0 ? rareTreeFeature : defaultFeature;
   }

   public WorldFeature getRandomTallGrass(Random rand) {
      return new RandomBlockFeature(TallPlantType.GRASS);
   }

   public FlowerType pickRandomFlower(Random rand, BlockPos pos) {
      return rand.nextInt(3) > 0 ? FlowerType.DANDELION : FlowerType.POPPY;
   }

   public void decorate(World world, Random rand, BlockPos pos) {
      this.decorator.decorate(world, rand, this, pos);
   }

   /** Colours scale from the climate: warmer and wetter is greener. */
   public int getGrassColor(BlockPos pos) {
      return colorFor(this.temperature, this.rainfall);
   }

   public int getFoliageColor(BlockPos pos) {
      return colorFor(this.temperature, this.rainfall);
   }

   private static int colorFor(float temperature, float rainfall) {
      float t = Math.max(0.0F, Math.min(1.0F, temperature));
      float r = Math.max(0.0F, Math.min(1.0F, rainfall)) * t;
      int red = (int)(128 + 60 * t - 90 * r);
      int green = (int)(150 + 40 * r);
      int blue = (int)(70 + 20 * (1.0F - t));
      return red << 16 | green << 8 | blue;
   }

   public void buildSurface(World world, Random rand, BlockStateGrid grid, int x, int z, double noise) {
      this.generateBiomeTerrain(world, rand, grid, x, z, noise);
   }

   /**
    * Lays the surface of one column: bedrock at the bottom few blocks, then, from the top down, the
    * top block on the first stone below air (the filler under water) and filler for a few blocks
    * beneath it, as deep as the noise says.
    */
   public final void generateBiomeTerrain(World world, Random rand, BlockStateGrid grid, int x, int z, double noise) {
      int seaLevel = world.getSeaLevel();
      int localX = x & 15;
      int localZ = z & 15;
      int depth = (int)(noise / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
      int remaining = -1;
      for (int y = 255; y >= 0; --y) {
         if (y <= rand.nextInt(5)) {
            grid.setState(localZ, y, localX, Blocks.BEDROCK.getDefaultState());
            continue;
         }
         Block block = grid.getState(localZ, y, localX).getBlock();
         if (block == Blocks.AIR) {
            remaining = -1;
         } else if (block == Blocks.STONE) {
            if (remaining == -1) {
               remaining = depth;
               grid.setState(localZ, y, localX, y >= seaLevel - 1 ? this.topBlock : this.fillerBlock);
            } else if (remaining > 0) {
               --remaining;
               grid.setState(localZ, y, localX, this.fillerBlock);
            }
         }
      }
   }

   @Override
   public String toString() {
      return this.biomeName;
   }

   /** Whether rain (not snow or nothing) falls here: mild and wet enough. */
   public boolean canRain() {
      return this.temperature >= 0.15F && this.rainfall > 0.0F;
   }
}
