/*
 * Seeded gradient noise: the constructor draws three offsets in [0, 256) and shuffles a 256-entry
 * permutation mirrored into a 512-entry table, and fillNoise samples a grid of points, adding each
 * scaled value into a caller array. Each sample floors its coordinates, picks corner gradients by
 * chained table lookups, smooths the fractions with a fade curve and blends the corners with lerp.
 * One Random fixes both the offsets and the table, so equal seeds give equal output. A sizeY of 1
 * takes a separate path over x and z only.
 */
package app.core;

import java.util.Random;

public class PerlinNoise extends JvmArgumentGuard {

    /**
     * Doubled so that lookups after adding a cell value stay in range: permutation[cellX + 1] with
     * cellX 255 reads index 256, a copy of entry 0, and a hash of up to 255 + 255 = 510 plus 1
     * reaches 511.
     */
    private final int[] permutation = new int[512];
    public double offsetX;
    public double offsetY;
    public double offsetZ;

    /**
     * Sixteen gradient directions, indexed by the low four bits of a hash.
     */
    private static final double[] GRAD_X = new double[] {1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static final double[] GRAD_Y = new double[] {1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D};
    private static final double[] GRAD_Z = new double[] {0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
    private static final double[] GRAD2_X = new double[] {1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static final double[] GRAD2_Y = new double[] {0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};

    public PerlinNoise() {
        this(new Random());
    }

    public PerlinNoise(Random random) {
        this.offsetX = random.nextDouble() * 256.0D;
        this.offsetY = random.nextDouble() * 256.0D;
        this.offsetZ = random.nextDouble() * 256.0D;

        int index;
        // Identity fill, so that entry i holds i before the shuffle.
        for (index = 0; index < 256; this.permutation[index] = index++) {
            ;
        }

        // Fisher-Yates shuffle: each index swaps with a random one in [index, 255], and since that
        // entry never changes again it is mirrored at index + 256 right away.
        for (index = 0; index < 256; ++index) {
            int swapIndex = random.nextInt(256 - index) + index;
            int swapValue = this.permutation[index];
            this.permutation[index] = this.permutation[swapIndex];
            this.permutation[swapIndex] = swapValue;
            this.permutation[index + 256] = this.permutation[index];
        }

    }

    /**
     * Linear blend from a at d = 0 to b at d = 1; d = 0.25, a = 2, b = 6 gives 3.
     */
    public final double lerp(double d, double a, double b) {
        return a + d * (b - a);
    }

    /**
     * hash & 15 picks the gradient: hash 19 gives 3, which is (-1, 0), so the result is -x.
     */
    public final double grad2(int hash, double x, double z) {
        int i = hash & 15;
        return GRAD2_X[i] * x + GRAD2_Y[i] * z;
    }

    /**
     * hash 5 selects gradient (-1, 0, 1), so the result is -x + z.
     */
    public final double grad3(int hash, double x, double y, double z) {
        int i = hash & 15;
        return GRAD_X[i] * x + GRAD_Y[i] * y + GRAD_Z[i] * z;
    }

    /**
     * Values are added to noise rather than assigned, each scaled by 1 / amplitude, so amplitude
     * 0.5 doubles them; the array is filled x-outer, z-middle, y-inner and needs sizeX * sizeY *
     * sizeZ entries.
     */
    public void fillNoise(double[] noise, double x, double y, double z, int sizeX, int sizeY, int sizeZ, double frequencyX, double frequencyY, double frequencyZ, double amplitude) {
        int cornerHash;

        if (sizeY == 1) {
            cornerHash = 0;
            int xzHash = 0;
            int x1Hash = 0;
            int x1zHash = 0;
            double lowerLerp = 0.0D;
            double upperLerp = 0.0D;
            int outputIndex = 0;
            double inverseAmplitude = 1.0D / amplitude;

            for (int xIndex = 0; xIndex < sizeX; ++xIndex) {
                double noiseX = x + xIndex * frequencyX + this.offsetX;
                // A cast truncates toward zero, so negative non-integers step down one: -1.3 casts
                // to -1, is below it, and floors to -2 with fraction 0.7.
                int floorX = (int) noiseX;

                if (noiseX < floorX) {
                    --floorX;
                }

                // Masking wraps the cell into 0 to 255, so floor -2 becomes cell 254.
                int cellX = floorX & 255;
                noiseX -= floorX;
                // Fade curve 6t^5 - 15t^4 + 10t^3: 0 at t = 0, 0.5 at t = 0.5, 1 at t = 1, with
                // flat slope at both ends.
                double fadeX = noiseX * noiseX * noiseX * (noiseX * (noiseX * 6.0D - 15.0D) + 10.0D);

                for (int zIndex = 0; zIndex < sizeZ; ++zIndex) {
                    double noiseZ = z + zIndex * frequencyZ + this.offsetZ;
                    int floorZ = (int) noiseZ;

                    if (noiseZ < floorZ) {
                        --floorZ;
                    }

                    int cellZ = floorZ & 255;

                    double fracX = noiseX;
                    double fracZ = noiseZ - floorZ;
                    noiseZ -= floorZ;
                    double fadeZ = noiseZ * noiseZ * noiseZ * (noiseZ * (noiseZ * 6.0D - 15.0D) + 10.0D);
                    // The two-dimensional path hashes as if the y cell were 0.
                    cornerHash = this.permutation[cellX] + 0;
                    xzHash = this.permutation[cornerHash] + cellZ;
                    x1Hash = this.permutation[cellX + 1] + 0;
                    x1zHash = this.permutation[x1Hash] + cellZ;
                    lowerLerp = this.lerp(fadeX, this.grad2(this.permutation[xzHash], fracX, fracZ), this.grad3(this.permutation[x1zHash], fracX - 1.0D, 0.0D, fracZ));
                    upperLerp = this.lerp(fadeX, this.grad3(this.permutation[xzHash + 1], fracX, 0.0D, fracZ - 1.0D), this.grad3(this.permutation[x1zHash + 1], fracX - 1.0D, 0.0D, fracZ - 1.0D));
                    // The two x-blended edges are blended along z using the z fade.
                    double value = this.lerp(fadeZ, lowerLerp, upperLerp);
                    // In this path the output index is xIndex * sizeZ + zIndex.
                    noise[outputIndex++] += value * inverseAmplitude;
                }
            }
        } else {
            // Starts at -1, which no masked cell can equal.
            int lastCellY = -1;
            double lerpY0Z0 = 0.0D;
            double lerpY1Z0 = 0.0D;
            double lerpY0Z1 = 0.0D;
            double lerpY1Z1 = 0.0D;
            int outputIndex = 0;
            double inverseAmplitude = 1.0D / amplitude;

            for (int xIndex = 0; xIndex < sizeX; ++xIndex) {
                double noiseX = x + xIndex * frequencyX + this.offsetX;
                int floorX = (int) noiseX;

                if (noiseX < floorX) {
                    --floorX;
                }

                int cellX = floorX & 255;
                noiseX -= floorX;
                double fadeX = noiseX * noiseX * noiseX * (noiseX * (noiseX * 6.0D - 15.0D) + 10.0D);

                for (int zIndex = 0; zIndex < sizeZ; ++zIndex) {
                    double noiseZ = z + zIndex * frequencyZ + this.offsetZ;
                    int floorZ = (int) noiseZ;

                    if (noiseZ < floorZ) {
                        --floorZ;
                    }

                    int cellZ = floorZ & 255;
                    noiseZ -= floorZ;
                    double fadeZ = noiseZ * noiseZ * noiseZ * (noiseZ * (noiseZ * 6.0D - 15.0D) + 10.0D);

                    for (int yIndex = 0; yIndex < sizeY; ++yIndex) {
                        double noiseY = y + yIndex * frequencyY + this.offsetY;
                        int floorY = (int) noiseY;

                        if (noiseY < floorY) {
                            --floorY;
                        }

                        int cellY = floorY & 255;
                        noiseY -= floorY;
                        double fadeY = noiseY * noiseY * noiseY * (noiseY * (noiseY * 6.0D - 15.0D) + 10.0D);

                        // Corner gradients only change when the Y cell changes
                        if (yIndex == 0 || cellY != lastCellY) {
                            lastCellY = cellY;
                            int xyHash = this.permutation[cellX] + cellY;
                            cornerHash = this.permutation[xyHash] + cellZ;
                            int xy1zHash = this.permutation[xyHash + 1] + cellZ;
                            int x1yHash = this.permutation[cellX + 1] + cellY;
                            int x1yzHash = this.permutation[x1yHash] + cellZ;
                            int x1y1zHash = this.permutation[x1yHash + 1] + cellZ;
                            lerpY0Z0 = this.lerp(fadeX, this.grad3(this.permutation[cornerHash], noiseX, noiseY, noiseZ), this.grad3(this.permutation[x1yzHash], noiseX - 1.0D, noiseY, noiseZ));
                            lerpY1Z0 = this.lerp(fadeX, this.grad3(this.permutation[xy1zHash], noiseX, noiseY - 1.0D, noiseZ), this.grad3(this.permutation[x1y1zHash], noiseX - 1.0D, noiseY - 1.0D, noiseZ));
                            lerpY0Z1 = this.lerp(fadeX, this.grad3(this.permutation[cornerHash + 1], noiseX, noiseY, noiseZ - 1.0D), this.grad3(this.permutation[x1yzHash + 1], noiseX - 1.0D, noiseY, noiseZ - 1.0D));
                            lerpY1Z1 = this.lerp(fadeX, this.grad3(this.permutation[xy1zHash + 1], noiseX, noiseY - 1.0D, noiseZ - 1.0D), this.grad3(this.permutation[x1y1zHash + 1], noiseX - 1.0D, noiseY - 1.0D, noiseZ - 1.0D));
                        }

                        // The four corner pairs already blended along x are blended along y, then
                        // the two results along z.
                        double lerpZ0 = this.lerp(fadeY, lerpY0Z0, lerpY1Z0);
                        double lerpZ1 = this.lerp(fadeY, lerpY0Z1, lerpY1Z1);
                        double value = this.lerp(fadeZ, lerpZ0, lerpZ1);
                        int index = outputIndex++;
                        // Index here is (xIndex * sizeZ + zIndex) * sizeY + yIndex.
                        noise[index] += value * inverseAmplitude;
                    }
                }
            }
        }
    }
}
