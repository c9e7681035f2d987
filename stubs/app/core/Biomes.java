// Stand-in for the game's biome table: one plain biome per name the code reads, each registered under its own id.
package app.core;

public class Biomes {
   private static int nextId;

   public static final Biome BARRIER_BIOME = register(new Biome(new BiomeProperties("BARRIER_BIOME")));
   public static final Biome BORDER_BIOME = register(new Biome(new BiomeProperties("BORDER_BIOME")));
   public static final Biome CORE_BIOME = register(new Biome(new BiomeProperties("CORE_BIOME")));
   public static final Biome DEFAULT_BIOME = register(new Biome(new BiomeProperties("DEFAULT_BIOME")));
   public static final Biome EDGE_PAIR_C = register(new Biome(new BiomeProperties("EDGE_PAIR_C")));
   public static final Biome EDGE_PAIR_D = register(new Biome(new BiomeProperties("EDGE_PAIR_D")));
   public static final Biome EDGE_PAIR_E = register(new Biome(new BiomeProperties("EDGE_PAIR_E")));
   public static final Biome EDGE_PAIR_F = register(new Biome(new BiomeProperties("EDGE_PAIR_F")));
   public static final Biome EDGE_PAIR_G = register(new Biome(new BiomeProperties("EDGE_PAIR_G")));
   public static final Biome EDGE_SRC_A = register(new Biome(new BiomeProperties("EDGE_SRC_A")));
   public static final Biome EDGE_SRC_B = register(new Biome(new BiomeProperties("EDGE_SRC_B")));
   public static final Biome EXCEPTION_BIOME = register(new Biome(new BiomeProperties("EXCEPTION_BIOME")));
   public static final Biome HELL = register(new Biome(new BiomeProperties("HELL").setTemperature(2.0F)));
   public static final Biome MUTATED_ROOFED_FOREST = register(new Biome(new BiomeProperties("MUTATED_ROOFED_FOREST").setTemperature(0.7F)));
   public static final Biome REPLACEMENT_A = register(new Biome(new BiomeProperties("REPLACEMENT_A")));
   public static final Biome REPLACEMENT_B = register(new Biome(new BiomeProperties("REPLACEMENT_B")));
   public static final Biome REPLACEMENT_C = register(new Biome(new BiomeProperties("REPLACEMENT_C")));
   public static final Biome ROOFED_FOREST = register(new Biome(new BiomeProperties("ROOFED_FOREST").setTemperature(0.7F)));
   public static final Biome SPAWN_BIOME_1 = register(new Biome(new BiomeProperties("SPAWN_BIOME_1")));
   public static final Biome SPAWN_BIOME_2 = register(new Biome(new BiomeProperties("SPAWN_BIOME_2")));
   public static final Biome SPAWN_BIOME_3 = register(new Biome(new BiomeProperties("SPAWN_BIOME_3")));
   public static final Biome SPAWN_BIOME_4 = register(new Biome(new BiomeProperties("SPAWN_BIOME_4")));
   public static final Biome SPAWN_BIOME_5 = register(new Biome(new BiomeProperties("SPAWN_BIOME_5")));
   public static final Biome SPAWN_BIOME_6 = register(new Biome(new BiomeProperties("SPAWN_BIOME_6")));
   public static final Biome SPAWN_BIOME_7 = register(new Biome(new BiomeProperties("SPAWN_BIOME_7")));
   public static final Biome THE_END = register(new Biome(new BiomeProperties("THE_END").setTemperature(0.5F)));
   public static final Biome TRANSITION_BIOME = register(new Biome(new BiomeProperties("TRANSITION_BIOME")));
   public static final Biome birchForest = register(new Biome(new BiomeProperties("birchForest").setTemperature(0.6F)));
   public static final Biome coldTaiga = register(new Biome(new BiomeProperties("coldTaiga").setTemperature(-0.5F)));
   public static final Biome desert = register(new Biome(new BiomeProperties("desert").setTemperature(2.0F)));
   public static final Biome extremeHills = register(new Biome(new BiomeProperties("extremeHills").setTemperature(0.2F)));
   public static final Biome forest = register(new Biome(new BiomeProperties("forest").setTemperature(0.7F)));
   public static final Biome icePlains = register(new Biome(new BiomeProperties("icePlains").setTemperature(0.0F)));
   public static final Biome jungle = register(new Biome(new BiomeProperties("jungle").setTemperature(0.95F)));
   public static final Biome mesaClearRock = register(new Biome(new BiomeProperties("mesaClearRock").setTemperature(2.0F)));
   public static final Biome mesaRock = register(new Biome(new BiomeProperties("mesaRock").setTemperature(2.0F)));
   public static final Biome mushroomIsland = register(new Biome(new BiomeProperties("mushroomIsland").setTemperature(0.9F)));
   public static final Biome plains = register(new Biome(new BiomeProperties("plains").setTemperature(0.8F)));
   public static final Biome redwoodTaiga = register(new Biome(new BiomeProperties("redwoodTaiga").setTemperature(0.3F)));
   public static final Biome savanna = register(new Biome(new BiomeProperties("savanna").setTemperature(1.2F)));
   public static final Biome swampland = register(new Biome(new BiomeProperties("swampland").setTemperature(0.8F)));
   public static final Biome taiga = register(new Biome(new BiomeProperties("taiga").setTemperature(0.25F)));
   public static final Biome roofedForest = ROOFED_FOREST;

   private static Biome register(Biome biome) {
      Biome.registerBiome(nextId++, biome);
      return biome;
   }
}
