/*
 * Rewrites a grid of biome ids from a parent layer so that certain biomes become another id where
 * they touch unlike neighbours. generateInts asks the parent for the requested area grown by one
 * cell on each side and reads each cell's centre and four direct neighbours from that padded
 * array. Rules run in a fixed order (fillSmoothEdge, three fillEdge pairs, then two hand-written
 * neighbour checks), the first rule whose centre matches writes the cell, and an unclaimed cell
 * keeps its parent value.
 */
package app.core;

public class BiomeEdgeLayer2 extends SeedLayer {
    public BiomeEdgeLayer2(long base, SeedLayer parent) {
        super(base);
        this.parent = parent;
    }

    @Override
    public int[] generateInts(int x, int z, int width, int height) {
        // The parent grid is (width + 2) by (height + 2), starting one cell up and left, so every
        // output cell has all four neighbours; a padded index is (col + 1) + (row + 1) * (width +
        // 2), e.g. width 4, col 0, row 0 gives 1 + 6 = 7.
        int[] sources = this.parent.generateInts(x - 1, z - 1, width + 2, height + 2);
        int[] result = IntArrays.allocate(width * height);

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                // Receives world coordinates, col + x and row + z, rather than the cell's offset
                // within the requested area.
                this.initLocalSeed(col + x, row + z);
                int center = sources[col + 1 + (row + 1) * (width + 2)];

                // Order matters: a centre claimed by an earlier rule never reaches a later one,
                // and the three fillEdge calls short-circuit on the first whose source id equals
                // the centre.
                if (this.fillSmoothEdge(sources, result, col, row, width, center, Biome.getId(Biomes.EDGE_SRC_A), Biome.getId(Biomes.EDGE_SRC_B))) {
                    // done
                } else if (this.fillEdge(sources, result, col, row, width, center, Biome.getId(Biomes.EDGE_PAIR_C), Biome.getId(Biomes.EDGE_PAIR_D))
                        || this.fillEdge(sources, result, col, row, width, center, Biome.getId(Biomes.EDGE_PAIR_E), Biome.getId(Biomes.EDGE_PAIR_D))
                        || this.fillEdge(sources, result, col, row, width, center, Biome.getId(Biomes.EDGE_PAIR_F), Biome.getId(Biomes.EDGE_PAIR_G))) {
                    // done
                } else if (center == Biome.getId(Biomes.CORE_BIOME)) {
                    int north = sources[col + 1 + (row + 1 - 1) * (width + 2)];
                    int east = sources[col + 1 + 1 + (row + 1) * (width + 2)];
                    int west = sources[col + 1 - 1 + (row + 1) * (width + 2)];
                    int south = sources[col + 1 + (row + 1 + 1) * (width + 2)];

                    // One barrier neighbour out of four is enough to replace the core biome;
                    // diagonals are never looked at.
                    if (north == Biome.getId(Biomes.BARRIER_BIOME) || east == Biome.getId(Biomes.BARRIER_BIOME) || west == Biome.getId(Biomes.BARRIER_BIOME) || south == Biome.getId(Biomes.BARRIER_BIOME)) {
                        result[col + row * width] = Biome.getId(Biomes.REPLACEMENT_A);
                    } else {
                        result[col + row * width] = center;
                    }
                } else if (center == Biome.getId(Biomes.TRANSITION_BIOME)) {
                    int north = sources[col + 1 + (row + 1 - 1) * (width + 2)];
                    int east = sources[col + 1 + 1 + (row + 1) * (width + 2)];
                    int west = sources[col + 1 - 1 + (row + 1) * (width + 2)];
                    int south = sources[col + 1 + (row + 1 + 1) * (width + 2)];
                    // The first test wins: a transition cell touching core, border or barrier
                    // becomes REPLACEMENT_C even if it also touches the exception biome.
                    if (north == Biome.getId(Biomes.CORE_BIOME) || east == Biome.getId(Biomes.CORE_BIOME) || west == Biome.getId(Biomes.CORE_BIOME) || south == Biome.getId(Biomes.CORE_BIOME)
                            || north == Biome.getId(Biomes.BORDER_BIOME) || east == Biome.getId(Biomes.BORDER_BIOME) || west == Biome.getId(Biomes.BORDER_BIOME) || south == Biome.getId(Biomes.BORDER_BIOME)
                            || north == Biome.getId(Biomes.BARRIER_BIOME) || east == Biome.getId(Biomes.BARRIER_BIOME) || west == Biome.getId(Biomes.BARRIER_BIOME) || south == Biome.getId(Biomes.BARRIER_BIOME)) {
                        result[col + row * width] = Biome.getId(Biomes.REPLACEMENT_C);
                    } else if (north == Biome.getId(Biomes.EXCEPTION_BIOME) || south == Biome.getId(Biomes.EXCEPTION_BIOME) || east == Biome.getId(Biomes.EXCEPTION_BIOME) || west == Biome.getId(Biomes.EXCEPTION_BIOME)) {
                        result[col + row * width] = Biome.getId(Biomes.REPLACEMENT_B);
                    } else {
                        result[col + row * width] = center;
                    }
                } else {
                    result[col + row * width] = center;
                }
            }
        }

        return result;
    }

    /**
     * Writes nothing and returns false unless the centre passes isSameBiome against matchId;
     * otherwise it always writes and returns true, keeping the centre only when all four
     * neighbours are compatible.
     */
    private boolean fillSmoothEdge(int[] source, int[] to, int x, int z, int width, int center, int matchId, int replacementId) {
        if (!isSameBiome(center, matchId)) {
            return false;
        } else {
            int north = source[x + 1 + (z + 1 - 1) * (width + 2)];
            int east = source[x + 1 + 1 + (z + 1) * (width + 2)];
            int west = source[x + 1 - 1 + (z + 1) * (width + 2)];
            int south = source[x + 1 + (z + 1 + 1) * (width + 2)];
            if (this.isCompatible(north, matchId) && this.isCompatible(east, matchId) && this.isCompatible(west, matchId) && this.isCompatible(south, matchId)) {
                to[x + z * width] = center;
            } else {
                to[x + z * width] = replacementId;
            }

            return true;
        }
    }

    /**
     * Stricter than fillSmoothEdge: the centre must equal sources exactly and every neighbour must
     * pass isSameBiome, with no category leniency.
     */
    private boolean fillEdge(int[] source, int[] to, int x, int z, int width, int center, int sources, int replacement) {
        if (center != sources) {
            return false;
        } else {
            int north = source[x + 1 + (z + 1 - 1) * (width + 2)];
            int east = source[x + 1 + 1 + (z + 1) * (width + 2)];
            int west = source[x + 1 - 1 + (z + 1) * (width + 2)];
            int south = source[x + 1 + (z + 1 + 1) * (width + 2)];
            if (this.isSameBiome(north, sources) && this.isSameBiome(east, sources) && this.isSameBiome(west, sources) && this.isSameBiome(south, sources)) {
                to[x + z * width] = center;
            } else {
                to[x + z * width] = replacement;
            }

            return true;
        }
    }

    /**
     * Also true when both ids resolve to biomes whose categories match or either is MEDIUM, so a
     * MEDIUM neighbour suits any resolvable biome; a null lookup means incompatible unless
     * isSameBiome already accepted the pair.
     */
    private boolean isCompatible(int a, int b) {
        if (this.isSameBiome(a, b)) {
            return true;
        } else {
            Biome biomeA = Biome.getById(a);
            Biome biomeB = Biome.getById(b);
            if (biomeA != null && biomeB != null) {
                Category categoryA = biomeA.getCategory();
                Category categoryB = biomeB.getCategory();
                return categoryA == categoryB || categoryA == Category.MEDIUM || categoryB == Category.MEDIUM;
            } else {
                return false;
            }
        }
    }
}
