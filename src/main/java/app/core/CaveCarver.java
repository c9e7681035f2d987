/*
 * Carves cave tunnels and rooms out of one chunk's block grid. decorateChunk rolls how many cave
 * starts fall in chunk (chunkX, chunkY) and puts each at a random spot there. For each start it
 * may call carveRoom, then makes one to four carveTunnel calls, and every one of them carves only
 * into the grid of chunk (originChunkX, originChunkZ). carveTunnel moves a point along a wandering
 * path one block per step and clears stone, dirt and grass inside an ellipsoid around it wherever
 * that ellipsoid reaches the target chunk. A tunnel may split into two recursive branches, and
 * each path comes from its own seeded Random, while start choices and room sizes come from the
 * inherited random field.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class CaveCarver extends ChunkDecorator {

    /**
     * Every carved cell is set to this air state.
     */
    protected static final BlockState defaultState = Blocks.AIR.getDefaultState();

    /**
     * Step -1 makes carveTunnel treat the call as a room, and maxSteps -1 makes it pick a length.
     * The base size, 1 to 7, is drawn from the shared random rather than the seed.
     */
    protected void carveRoom(long seed, int originChunkX, int originChunkZ, BlockStateGrid primer, double x, double y, double z) {
        this.carveTunnel(seed, originChunkX, originChunkZ, primer, x, y, z, 1.0F + random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * step and maxSteps give where on the path to begin and how long the path is. Step -1 marks a
     * room, which carves once near the midpoint and stops. heightScale shrinks the vertical radius
     * relative to the horizontal one.
     */
    protected void carveTunnel(long seed, int chunkX, int chunkZ, BlockStateGrid primer, double posX, double posY, double posZ, float baseSize, float yaw, float pitch, int step, int maxSteps, double heightScale) {
        // Block centre of the target chunk, e.g. chunkX 2 gives 40. The distance checks below
        // measure from here.
        double centerX = (double) (chunkX * 16 + 8);
        double centerZ = (double) (chunkZ * 16 + 8);
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        // All later randomness comes from this seed, so the same seed and arguments give the same
        // path.
        Random rand = new Random(seed);

        // A non-positive length is chosen from the inherited radius: radius 8 gives max 112 and a
        // length of 85 to 112. radius must be at least 2, or max / 4 is zero and nextInt throws.
        if (maxSteps <= 0) {
            int max = this.radius * 16 - 16;
            maxSteps = max - rand.nextInt(max / 4);
        }

        boolean isRoom = false;

        if (step == -1) {
            // A room jumps to the midpoint, where the sine-shaped width peaks.
            step = maxSteps / 2;
            isRoom = true;
        }

        // Step at which a normal tunnel splits, in [maxSteps/4, 3*maxSteps/4), e.g. 25 to 74 for
        // maxSteps 100.
        int i = rand.nextInt(maxSteps / 2) + maxSteps / 4;

        // One tunnel in six is steep: its pitch decays by 0.92 per step instead of 0.7, so it
        // keeps climbing or sinking longer.
        for (boolean steep = rand.nextInt(6) == 0; step < maxSteps; ++step) {
            // Horizontal radius grows from 1.5 at the ends to 1.5 + baseSize at mid-path. E.g.
            // baseSize 4 at the midpoint gives 5.5, and heightScale 0.5 then makes the vertical
            // radius 2.75.
            double factor = 1.5D + (double) (MathHelper.sin((float) step * (float) Math.PI / (float) maxSteps) * baseSize);
            double radius = factor * heightScale;
            // Despite their names, these are the horizontal and vertical parts of a unit step, so
            // the point moves one block along yaw and pitch.
            float yawDegrees = MathHelper.cos(pitch);
            float pitchDegrees = MathHelper.sin(pitch);
            posX += (double) (MathHelper.cos(yaw) * yawDegrees);
            posY += (double) pitchDegrees;
            posZ += (double) (MathHelper.sin(yaw) * yawDegrees);

            if (steep) {
                pitch *= 0.92F;
            } else {
                pitch *= 0.7F;
            }

            // Each turn rate decays and then takes a random nudge, so the path bends gradually
            // instead of jittering.
            pitch += pitchChange * 0.1F;
            yaw += yawChange * 0.1F;
            pitchChange *= 0.9F;
            yawChange *= 0.75F;
            pitchChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
            yawChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;

            // A normal tunnel with base size above 1 spawns two thinner branches here, turned 90
            // degrees each way with a third of the pitch. Both run from this step to the same end,
            // and then the tunnel itself stops.
            if (!isRoom && step == i && baseSize > 1.0F) {
                this.carveTunnel(rand.nextLong(), chunkX, chunkZ, primer, posX, posY, posZ, rand.nextFloat() * 0.5F + 0.5F, yaw - ((float) Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                this.carveTunnel(rand.nextLong(), chunkX, chunkZ, primer, posX, posY, posZ, rand.nextFloat() * 0.5F + 0.5F, yaw + ((float) Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                return;
            }

            // Rooms carve on every step. Other tunnels skip about one step in four, but the random
            // draws above still happen.
            if (isRoom || rand.nextInt(4) != 0) {
                double chunkDistanceX = posX - centerX;
                double chunkDistanceZ = posZ - centerZ;
                double lengthLeft = (double) (maxSteps - step);
                double threshold = (double) (baseSize + 2.0F + 16.0F);

                // Stops once the chunk is out of reach: squared horizontal distance minus squared
                // steps left exceeds the squared reach. E.g. distance 40, 10 steps left and
                // baseSize 2 give 1600 - 100 = 1500 > 400.
                if (chunkDistanceX * chunkDistanceX + chunkDistanceZ * chunkDistanceZ - lengthLeft * lengthLeft > threshold * threshold) {
                    return;
                }

                //check if position is within range of this chunk
                if (posX >= centerX - 16.0D - factor * 2.0D && posZ >= centerZ - 16.0D - factor * 2.0D && posX <= centerX + 16.0D + factor * 2.0D && posZ <= centerZ + 16.0D + factor * 2.0D) {
                    // Box around the ellipsoid in chunk-local coordinates, padded by one block,
                    // then clamped to the 16 columns and to heights 1 to 120.
                    int minX = MathHelper.floor(posX - factor) - chunkX * 16 - 1;
                    int maxX = MathHelper.floor(posX + factor) - chunkX * 16 + 1;
                    int minY = MathHelper.floor(posY - radius) - 1;
                    int maxY = MathHelper.floor(posY + radius) + 1;
                    int minZ = MathHelper.floor(posZ - factor) - chunkZ * 16 - 1;
                    int maxZ = MathHelper.floor(posZ + factor) - chunkZ * 16 + 1;

                    if (minX < 0) {
                        minX = 0;
                    }

                    if (maxX > 16) {
                        maxX = 16;
                    }

                    if (minY < 1) {
                        minY = 1;
                    }

                    if (maxY > 120) {
                        maxY = 120;
                    }

                    if (minZ < 0) {
                        minZ = 0;
                    }

                    if (maxZ > 16) {
                        maxZ = 16;
                    }

                    // If any water lies on the shell of the box, widened one block up and down,
                    // this step carves nothing.
                    boolean hasWater = false;

                    for (int x = minX; !hasWater && x < maxX; ++x) {
                        for (int z = minZ; !hasWater && z < maxZ; ++z) {
                            for (int y = maxY + 1; !hasWater && y >= minY - 1; --y) {
                                if (y >= 0 && y < 128) {
                                    BlockState state = primer.getState(x, y, z);
                                    if (state.getBlock() == Blocks.FLOWING_WATER || state.getBlock() == Blocks.WATER) {
                                        hasWater = true;
                                    }
                                    // Interior columns need only their top and bottom cells: y
                                    // jumps to minY, so the decrement lands on minY - 1. Edge
                                    // columns are scanned at full height.
                                    if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1) {
                                        y = minY;
                                    }
                                }
                            }
                        }
                    }

                    if (!hasWater) {
                        for (int x = minX; x < maxX; ++x) {
                            // Offsets are divided by the radii, so the ellipsoid test becomes x² +
                            // y² + z² < 1.
                            double normAxisX = ((double) (x + chunkX * 16) + 0.5D - posX) / factor;

                            for (int z = minZ; z < maxZ; ++z) {
                                double normAxisZ = ((double) (z + chunkZ * 16) + 0.5D - posZ) / factor;

                                for (int y = maxY; y > minY; --y) {
                                    double normAxisY = ((double) (y - 1) + 0.5D - posY) / radius;

                                    // normAxisY > -0.7 cuts off the bottom of the ellipsoid,
                                    // leaving a flat floor.
                                    if (normAxisY > -0.7D && normAxisX * normAxisX + normAxisY * normAxisY + normAxisZ * normAxisZ < 1.0D) {
                                        BlockState state = primer.getState(x, y, z);
                                        // Only stone, dirt and grass are cleared. Any other block
                                        // stays.
                                        if (state.getBlock() == Blocks.STONE || state.getBlock() == Blocks.DIRT || state.getBlock() == Blocks.GRASS) {
                                            primer.setState(x, y, z, defaultState);
                                        }

                                    }
                                }
                            }
                        }

                        // A room ends after its first carve. If a step was skipped for range or
                        // water, the room keeps stepping.
                        if (isRoom) {
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void decorateChunk(World worldIn, int chunkX, int chunkY, int originChunkX, int originChunkZ, BlockStateGrid primer) {
        // Nested draws skew the count toward small values within 0 to 9, and four calls in five
        // get none.
        int i = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);

        if (this.random.nextInt(5) != 0) {
            i = 0;
        }

        for (int j = 0; j < i; ++j) {
            // The start lies anywhere in chunk (chunkX, chunkY) at height 0 to 127. chunkY serves
            // as the Z chunk coordinate.
            double randomX = (double) (chunkX * 16 + this.random.nextInt(16));
            double randomY = (double) this.random.nextInt(128);
            double randomZ = (double) (chunkY * 16 + this.random.nextInt(16));
            int normalTunnelAmount = 1;

            // One start in four also gets a room, plus 0 to 3 extra tunnels from the same point.
            if (this.random.nextInt(4) == 0) {
                this.carveRoom(this.random.nextLong(), originChunkX, originChunkZ, primer, randomX, randomY, randomZ);
                normalTunnelAmount += this.random.nextInt(4);
            }

            for (int k = 0; k < normalTunnelAmount; ++k) {
                // Yaw covers a full turn and pitch lies in [-0.125, 0.125). baseSize in [0, 3) is
                // doubled, and zero step and maxSteps let carveTunnel pick the length.
                float yaw = this.random.nextFloat() * ((float) Math.PI * 2F);
                float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float baseSize = this.random.nextFloat() * 2.0F + this.random.nextFloat();
                this.carveTunnel(this.random.nextLong(), originChunkX, originChunkZ, primer, randomX, randomY, randomZ, baseSize * 2.0F, yaw, pitch, 0, 0, 0.5D);
            }
        }
    }
}
