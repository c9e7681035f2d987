/*
 * Turns the parent layer's climate codes into biome ids, one cell at a time. Each cell reseeds the
 * layer's random source from its world coordinates and splits a 4-bit flag out of bits 8 to 11.
 * The cell then takes a fixed id or a pass-through id, or, for codes 1 to 4, a biome drawn
 * uniformly from a variant array in which repeated entries weigh the choice.
 */
package app.core;

public class MutatedBiomeLayer extends SeedLayer {
    /**
     * Desert fills three of six slots, savanna two and plains one, so an unflagged code 1 cell
     * becomes desert half the time; DEFAULT_1_1 replaces this with six distinct biomes.
     */
    private Biome[] biomeVariantsA = new Biome[]{Biomes.desert, Biomes.desert, Biomes.desert, Biomes.savanna, Biomes.savanna, Biomes.plains};
    private final Biome[] biomeVariantsB = new Biome[]{Biomes.forest, Biomes.roofedForest, Biomes.extremeHills, Biomes.plains, Biomes.birchForest, Biomes.swampland};
    private final Biome[] biomeVariantsC = new Biome[]{Biomes.forest, Biomes.extremeHills, Biomes.taiga, Biomes.plains};
    private final Biome[] biomeVariantsD = new Biome[]{Biomes.icePlains, Biomes.icePlains, Biomes.icePlains, Biomes.coldTaiga};
    private final RenderSettings2 fixedBiome;

    public MutatedBiomeLayer(long seed, SeedLayer parent, WorldType worldType, RenderSettings2 settings) {
        super(seed);
        this.parent = parent;

        if (worldType == WorldType.DEFAULT_1_1) {
            this.biomeVariantsA = new Biome[]{Biomes.desert, Biomes.forest, Biomes.extremeHills, Biomes.swampland, Biomes.plains, Biomes.taiga};
            // For DEFAULT_1_1 no settings object is kept, so its fixedBiomeId has no effect there.
            this.fixedBiome = null;
        }
        else {
            this.fixedBiome = settings;
        }
    }

    @Override
    public int[] generateInts(int areaX, int areaY, int areaWidth, int areaHeight) {
        int[] aint = this.parent.generateInts(areaX, areaY, areaWidth, areaHeight);
        int[] aint1 = IntArrays.getIntArray(areaWidth * areaHeight);

        for (int i1 = 0; i1 < areaHeight; ++i1) {
            for (int j1 = 0; j1 < areaWidth; ++j1) {
                // Seeding from world coordinates rather than loop indices gives a cell the same
                // pick whatever area request covers it.
                this.initLocalSeed((long)(j1 + areaX), (long)(i1 + areaY));
                int k1 = aint[j1 + i1 * areaWidth];
                // 3840 is 0xF00 and -3841 is its complement: for k1 = 0x101 (257), l1 becomes 1
                // and k1 becomes 1, which takes the flagged mesa branch below.
                int l1 = (k1 & 3840) >> 8;
                k1 = k1 & -3841;

                // A non-negative fixedBiomeId overrides every cell, including special and
                // mushroom-island cells.
                if (this.fixedBiome != null && this.fixedBiome.fixedBiomeId >= 0) {
                    aint1[j1 + i1 * areaWidth] = this.fixedBiome.fixedBiomeId;
                }
                else if (isSpecialBiome(k1)) {
                    aint1[j1 + i1 * areaWidth] = k1;
                }
                else if (k1 == Biome.getIdForBiome(Biomes.mushroomIsland)) {
                    aint1[j1 + i1 * areaWidth] = k1;
                }
                else if (k1 == 1) {
                    if (l1 > 0) {
                        // One flagged code 1 cell in three becomes mesaClearRock, the rest
                        // mesaRock.
                        if (this.nextInt(3) == 0) {
                            aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(Biomes.mesaClearRock);
                        }
                        else {
                            aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(Biomes.mesaRock);
                        }
                    }
                    else {
                        aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(this.biomeVariantsA[this.nextInt(this.biomeVariantsA.length)]);
                    }
                }
                else if (k1 == 2) {
                    if (l1 > 0) {
                        aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(Biomes.jungle);
                    }
                    else {
                        aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(this.biomeVariantsB[this.nextInt(this.biomeVariantsB.length)]);
                    }
                }
                else if (k1 == 3) {
                    if (l1 > 0) {
                        aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(Biomes.redwoodTaiga);
                    }
                    else {
                        aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(this.biomeVariantsC[this.nextInt(this.biomeVariantsC.length)]);
                    }
                }
                else if (k1 == 4) {
                    aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(this.biomeVariantsD[this.nextInt(this.biomeVariantsD.length)]);
                }
                else {
                    // Any code not matched above, once the flag bits are cleared, becomes
                    // mushroomIsland.
                    aint1[j1 + i1 * areaWidth] = Biome.getIdForBiome(Biomes.mushroomIsland);
                }
            }
        }

        return aint1;
    }
}
