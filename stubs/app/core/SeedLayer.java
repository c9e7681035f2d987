// Stand-in for the game's biome layer base: a seeded random per cell, the parent layer, and the layer stack a world's biomes come from.
package app.core;

public abstract class SeedLayer {
   protected SeedLayer parent;
   private final long baseSeed;
   private long worldGenSeed;
   private long chunkSeed;

   public SeedLayer(long baseSeed) {
      this.baseSeed = mix(mix(mix(baseSeed, baseSeed), baseSeed), baseSeed);
   }

   private static long mix(long state, long add) {
      return state * 6364136223846793005L + 1442695040888963407L + add;
   }

   /**
    * The two layers a world's biomes come from: one cell per 4 blocks, and one per block. The
    * first commit's layers give the climates, the biomes, their edges and the smoothing; the steps
    * it lacks are the stand-in's own: land and ocean, the rare variant mark on a land cell, each
    * zoom (a cell becomes two by two, each new cell picked from its corners) and the spread to
    * single blocks.
    */
   public static SeedLayer[] buildLayers(long seed, WorldType worldType, RenderSettings2 settings) {
      SeedLayer land = new SeedLayer(1L) {
         @Override
         public int[] generateInts(int x, int z, int width, int height) {
            int[] out = IntArrays.allocate(width * height);
            for (int row = 0; row < height; ++row) {
               for (int col = 0; col < width; ++col) {
                  this.initLocalSeed(x + col, z + row);
                  out[col + row * width] = this.nextInt(3) == 0 ? 1 : 0;
               }
            }
            return out;
         }
      };
      // Warm land beside cool or icy land turns temperate, then icy land beside warm or temperate land turns cool.
      final SeedLayer climates = climateEdge(climateEdge(new GenLayerRandomEdge(2L, land), 1, 3, 4, 2), 4, 1, 2, 3);
      SeedLayer variants = new SeedLayer(3L) {
         @Override
         public int[] generateInts(int x, int z, int width, int height) {
            int[] cells = climates.generateInts(x, z, width, height);
            int[] out = IntArrays.allocate(width * height);
            for (int row = 0; row < height; ++row) {
               for (int col = 0; col < width; ++col) {
                  this.initLocalSeed(x + col, z + row);
                  int value = cells[col + row * width];
                  out[col + row * width] = value != 0 && this.nextInt(13) == 0 ? value | (1 + this.nextInt(15)) << 8 : value;
               }
            }
            return out;
         }
      };
      variants.parent = climates;
      SeedLayer biomes = new MutatedBiomeLayer(200L, zoom(1001L, zoom(1000L, variants)), worldType, settings);
      SeedLayer edges = new BiomeEdgeLayer2(1000L, zoom(1003L, zoom(1002L, biomes)));
      SeedLayer smoothed = new GenLayerSmooth(1000L, zoom(1007L, zoom(1006L, zoom(1005L, zoom(1004L, edges)))));
      final SeedLayer perCell = smoothed;
      SeedLayer perBlock = new SeedLayer(10L) {
         @Override
         public int[] generateInts(int x, int z, int width, int height) {
            int x0 = x >> 2;
            int z0 = z >> 2;
            int cellsX = ((x + width - 1) >> 2) - x0 + 1;
            int cellsZ = ((z + height - 1) >> 2) - z0 + 1;
            int[] cells = perCell.generateInts(x0, z0, cellsX, cellsZ);
            int[] out = IntArrays.allocate(width * height);
            for (int row = 0; row < height; ++row) {
               for (int col = 0; col < width; ++col) {
                  out[col + row * width] = cells[((x + col) >> 2) - x0 + (((z + row) >> 2) - z0) * cellsX];
               }
            }
            return out;
         }
      };
      perBlock.parent = perCell;
      perBlock.initWorldGenSeed(seed);
      return new SeedLayer[] {perCell, perBlock};
   }

   /** The parent's cells, with a cell of the one climate that has the other two beside it (north, south, east or west) made the new one. */
   private static SeedLayer climateEdge(final SeedLayer parent, final int from, final int beside, final int orBeside, final int to) {
      SeedLayer edge = new SeedLayer(0L) {
         @Override
         public int[] generateInts(int x, int z, int width, int height) {
            int[] cells = parent.generateInts(x - 1, z - 1, width + 2, height + 2);
            int[] out = IntArrays.allocate(width * height);
            for (int row = 0; row < height; ++row) {
               for (int col = 0; col < width; ++col) {
                  int value = cells[col + 1 + (row + 1) * (width + 2)];
                  if (value == from) {
                     for (int near : new int[] {cells[col + 1 + row * (width + 2)], cells[col + 1 + (row + 2) * (width + 2)], cells[col + (row + 1) * (width + 2)], cells[col + 2 + (row + 1) * (width + 2)]}) {
                        if (near == beside || near == orBeside) {
                           value = to;
                        }
                     }
                  }
                  out[col + row * width] = value;
               }
            }
            return out;
         }
      };
      edge.parent = parent;
      return edge;
   }

   /**
    * The parent's cells, each made two by two: a new cell on its parent cell's corner keeps that
    * cell's value; one between two parent cells takes one of theirs at random; one amid four takes
    * the value most of them share, or one of the most shared at random.
    */
   private static SeedLayer zoom(long seed, final SeedLayer parent) {
      SeedLayer zoom = new SeedLayer(seed) {
         @Override
         public int[] generateInts(int x, int z, int width, int height) {
            int x0 = x >> 1;
            int z0 = z >> 1;
            int cellsX = ((x + width - 1) >> 1) - x0 + 2;
            int[] cells = parent.generateInts(x0, z0, cellsX, ((z + height - 1) >> 1) - z0 + 2);
            int[] out = IntArrays.allocate(width * height);
            for (int row = 0; row < height; ++row) {
               for (int col = 0; col < width; ++col) {
                  int i = ((x + col) >> 1) - x0 + (((z + row) >> 1) - z0) * cellsX;
                  int[] corners = {cells[i], cells[i + 1], cells[i + cellsX], cells[i + 1 + cellsX]};
                  this.initLocalSeed(x + col, z + row);
                  int value = corners[((x + col) & 1) * this.nextInt(2) + ((z + row) & 1) * 2 * this.nextInt(2)];
                  if (((x + col) & (z + row) & 1) != 0) {
                     for (int corner : corners) {
                        value = count(corners, corner) > count(corners, value) ? corner : value;
                     }
                  }
                  out[col + row * width] = value;
               }
            }
            return out;
         }
      };
      zoom.parent = parent;
      return zoom;
   }

   private static int count(int[] values, int value) {
      int n = 0;
      for (int each : values) {
         n += each == value ? 1 : 0;
      }
      return n;
   }

   public void initWorldGenSeed(long seed) {
      this.worldGenSeed = mix(mix(mix(seed, this.baseSeed), this.baseSeed), this.baseSeed);
      if (this.parent != null) {
         this.parent.initWorldGenSeed(seed);
      }
   }

   public void initLocalSeed(long x, long z) {
      this.chunkSeed = mix(mix(mix(mix(this.worldGenSeed, x), z), x), z);
   }

   protected int nextInt(int bound) {
      int value = (int)((this.chunkSeed >> 24) % bound);
      if (value < 0) {
         value += bound;
      }
      this.chunkSeed = mix(this.chunkSeed, this.worldGenSeed);
      return value;
   }

   public abstract int[] generateInts(int x, int z, int width, int height);

   protected static boolean isSameBiome(int a, int b) {
      return a == b;
   }

   /** Ocean biomes are kept as they are by the biome picker. */
   protected static boolean isSpecialBiome(int id) {
      Biome biome = Biome.getById(id);
      return biome != null && biome.getCategory() == Category.OCEAN;
   }
}
