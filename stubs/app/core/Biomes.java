// Stand-in for the game's biome table: each biome under its own id (ocean first, id 0), made from the first commit's biome class where it has one; the names the layers read for a biome are that biome.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class Biomes {
   private static int nextId;

   public static final Biome ocean = register(new Biome(new BiomeProperties("ocean").setBaseHeight(-1.0F)));
   public static final Biome plains = register(new Biome(new BiomeProperties("plains").setTemperature(0.8F)));
   public static final Biome desert = register(new Biome(new BiomeProperties("desert").setTemperature(2.0F)));
   public static final Biome extremeHills = register(new ForestBiome2(TreeType.NORMAL, new BiomeProperties("extremeHills").setTemperature(0.2F)));
   public static final Biome forest = register(new ForestBiome(ForestType.NORMAL, new BiomeProperties("forest").setTemperature(0.7F)));
   public static final Biome taiga = register(new MegaTaigaBiome(TreeType.NORMAL, new BiomeProperties("taiga").setTemperature(0.25F)));
   public static final Biome swampland = register(new BlueOrchidBiome(new BiomeProperties("swampland").setTemperature(0.8F)));
   public static final Biome HELL = register(new Biome(new BiomeProperties("HELL").setTemperature(2.0F)));
   public static final Biome THE_END = register(new Biome(new BiomeProperties("THE_END").setTemperature(0.5F)) {
      @Override
      protected BiomeDecorator createDecorator() {
         return new RingPlatformFeature();
      }
   });
   public static final Biome icePlains = register(new Biome(new BiomeProperties("icePlains").setTemperature(0.0F)));
   public static final Biome mushroomIsland = register(new Biome(new BiomeProperties("mushroomIsland").setTemperature(0.9F)));
   public static final Biome extremeHillsEdge = register(new ForestBiome2(TreeType.NORMAL, new BiomeProperties("extremeHillsEdge").setTemperature(0.2F)));
   public static final Biome jungle = register(new Biome(new BiomeProperties("jungle").setTemperature(0.95F)) {
      // After the decorator: a melon patch, then vines up the walls from sea level in 50 columns.
      @Override
      public void decorate(World world, Random rand, BlockPos pos) {
         super.decorate(world, rand, pos);
         int x = rand.nextInt(16) + 8;
         int z = rand.nextInt(16) + 8;
         new PlantPatchGenerator().generate(world, rand, pos.addInt(x, rand.nextInt(world.getColumnTop(pos.addInt(x, 0, z)).getY() * 2 + 1), z));
         WallVineGenerator vines = new WallVineGenerator();
         for (int i = 0; i < 50; ++i) {
            vines.generate(world, rand, pos.addInt(rand.nextInt(16) + 8, world.getSeaLevel(), rand.nextInt(16) + 8));
         }
      }
   });
   public static final Biome jungleEdge = register(new Biome(new BiomeProperties("jungleEdge").setTemperature(0.95F)));
   public static final Biome birchForest = register(new ForestBiome(ForestType.BIRCH, new BiomeProperties("birchForest").setTemperature(0.6F)));
   public static final Biome ROOFED_FOREST = register(new ForestBiome(ForestType.ROOFED, new BiomeProperties("ROOFED_FOREST").setTemperature(0.7F)));
   public static final Biome coldTaiga = register(new MegaTaigaBiome(TreeType.NORMAL, new BiomeProperties("coldTaiga").setTemperature(-0.5F)));
   public static final Biome redwoodTaiga = register(new MegaTaigaBiome(TreeType.MEGA, new BiomeProperties("redwoodTaiga").setTemperature(0.3F)));
   public static final Biome extremeHillsWithTrees = register(new ForestBiome2(TreeType.EXTRA_TREES, new BiomeProperties("extremeHillsWithTrees").setTemperature(0.2F)));
   public static final Biome savanna = register(new Biome(new BiomeProperties("savanna").setTemperature(1.2F)));
   public static final Biome mesa = register(new MesaBiome(false, false, new BiomeProperties("mesa").setTemperature(2.0F)));
   public static final Biome mesaRock = register(new MesaBiome(false, true, new BiomeProperties("mesaRock").setTemperature(2.0F)));
   public static final Biome mesaClearRock = register(new MesaBiome(false, false, new BiomeProperties("mesaClearRock").setTemperature(2.0F)));
   public static final Biome MUTATED_ROOFED_FOREST = register(new ForestBiome(ForestType.ROOFED, new BiomeProperties("MUTATED_ROOFED_FOREST").setTemperature(0.7F)));
   public static final Biome SPAWN_BIOME_1 = register(new Biome(new BiomeProperties("SPAWN_BIOME_1")));
   public static final Biome SPAWN_BIOME_2 = register(new Biome(new BiomeProperties("SPAWN_BIOME_2")));
   public static final Biome SPAWN_BIOME_3 = register(new Biome(new BiomeProperties("SPAWN_BIOME_3")));
   public static final Biome SPAWN_BIOME_4 = register(new Biome(new BiomeProperties("SPAWN_BIOME_4")));
   public static final Biome SPAWN_BIOME_5 = register(new Biome(new BiomeProperties("SPAWN_BIOME_5")));
   public static final Biome SPAWN_BIOME_6 = register(new Biome(new BiomeProperties("SPAWN_BIOME_6")));
   public static final Biome SPAWN_BIOME_7 = register(new Biome(new BiomeProperties("SPAWN_BIOME_7")));
   public static final Biome roofedForest = ROOFED_FOREST;
   /** The biome of an id the table doesn't hold. */
   public static final Biome DEFAULT_BIOME = ocean;
   // The biome edge layer: hills that don't border their own kind get an edge, the mesa plateaus
   // and the mega taiga give way to mesa and taiga at their borders, a desert beside ice plains
   // turns to wooded hills, and a swamp beside a desert, cold taiga or ice plains becomes plains,
   // beside a jungle a jungle edge.
   public static final Biome EDGE_SRC_A = extremeHills;
   public static final Biome EDGE_SRC_B = extremeHillsEdge;
   public static final Biome EDGE_PAIR_C = mesaRock;
   public static final Biome EDGE_PAIR_D = mesa;
   public static final Biome EDGE_PAIR_E = mesaClearRock;
   public static final Biome EDGE_PAIR_F = redwoodTaiga;
   public static final Biome EDGE_PAIR_G = taiga;
   public static final Biome CORE_BIOME = desert;
   public static final Biome BARRIER_BIOME = icePlains;
   public static final Biome REPLACEMENT_A = extremeHillsWithTrees;
   public static final Biome TRANSITION_BIOME = swampland;
   public static final Biome BORDER_BIOME = coldTaiga;
   public static final Biome EXCEPTION_BIOME = jungle;
   public static final Biome REPLACEMENT_B = jungleEdge;
   public static final Biome REPLACEMENT_C = plains;

   private static Biome register(Biome biome) {
      Biome.registerBiome(nextId++, biome);
      return biome;
   }
}
