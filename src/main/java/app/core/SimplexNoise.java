/*
 * Generates two-dimensional simplex noise from a permutation table that is shuffled once by the
 * supplied Random. Each sample skews the point onto a triangular lattice and finds the three
 * corners of the triangle around it. It then picks a gradient for each corner by hashing through
 * the table and sums the corners' radially falling-off contributions. noise samples one point at
 * raw coordinates, while fillNoise adds scaled samples for a grid, shifted by the random
 * per-instance offsets, into an existing array.
 */
package app.core;

import java.util.Random;

public class SimplexNoise
{
    /**
     * Twelve gradient directions; each corner's hash is reduced modulo 12 to pick one row, and
     * only the first two components are used in 2D.
     */
    private static final int[][] GRAD3 =
            new int[][] {{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1}, {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
    public static final double SQRT_3 = Math.sqrt(3.0D);
    /**
     * The first 256 slots hold a shuffled permutation and the second 256 mirror them, so nested
     * lookups such as permX + 1 + perm[permY + 1], at most 511, need no extra wrapping.
     */
    private final int[] perm = new int[512];
    /**
     * Random shifts in [0, 256) that fillNoise adds to its sample coordinates; noise does not use
     * them.
     */
    public double xOffset;
    public double yOffset;
    public double zOffset;
    /**
     * Skew factor F2 maps input space onto the simplex lattice, and G2 on the next line maps
     * lattice coordinates back.
     */
    private static final double F2 = 0.5D * (SimplexNoise.SQRT_3 - 1.0D);
    private static final double G2 = (3.0D - SimplexNoise.SQRT_3) / 6.0D;

    public SimplexNoise()
    {
        this(new Random());
    }

    public SimplexNoise(Random rand)
    {
        this.xOffset = rand.nextDouble() * 256.0D;
        this.yOffset = rand.nextDouble() * 256.0D;
        this.zOffset = rand.nextDouble() * 256.0D;
        int i;

        // perm[i] takes the value of i from before the increment, so this fills slots 0 to 255
        // with the identity before shuffling.
        for (i = 0; i < 256;)
        {
            this.perm[i] = i++;
        }

        // Fisher-Yates shuffle: later passes only swap slots at or above their own index, so
        // perm[i] is already final when it is copied into the mirror half.
        for (i = 0; i < 256; ++i)
        {
            int swapIndex = rand.nextInt(256 - i) + i;
            int temp = this.perm[i];
            this.perm[i] = this.perm[swapIndex];
            this.perm[swapIndex] = temp;
            this.perm[i + 256] = this.perm[i];
        }
    }

    /**
     * Truncation already floors positive values; other values truncate and then subtract one, so
     * -1.5 gives -2.
     */
    private static int fastFloor(double x)
    {
        return (x > 0.0D ? (int)x : (int)x - 1);
    }

    private static double dot(int[] g, double x, double y)
    {
        return (double)g[0] * x + (double)g[1] * y;
    }

    /**
     * Worked case with xin = 1.0 and yin = 0.5: skewSum is about 0.549, giving cell (1, 1). The
     * unskewed origin is about (0.577, 0.577), so x0 is about 0.423 and y0 about -0.077. Because
     * x0 > y0, the middle corner steps along x.
     */
    public double noise(double xin, double yin)
    {
        double skew = 0.5D * (SQRT_3 - 1.0D);
        double skewSum = (xin + yin) * skew;
        int cellX = fastFloor(xin + skewSum);
        int cellY = fastFloor(yin + skewSum);
        double unskew = (3.0D - SQRT_3) / 6.0D;
        double unskewSum = (double)(cellX + cellY) * unskew;
        double originX = (double)cellX - unskewSum;
        double originY = (double)cellY - unskewSum;
        double x0 = xin - originX;
        double y0 = yin - originY;
        int stepX;
        int stepY;

        // The point lies in the lower triangle of its cell when x0 > y0, so the middle corner is
        // (1, 0); otherwise it is (0, 1).
        if (x0 > y0)
        {
            stepX = 1;
            stepY = 0;
        }
        else
        {
            stepX = 0;
            stepY = 1;
        }

        double x1 = x0 - (double)stepX + unskew;
        double y1 = y0 - (double)stepY + unskew;
        double x2 = x0 - 1.0D + 2.0D * unskew;
        double y2 = y0 - 1.0D + 2.0D * unskew;
        // Masking to 0..255 wraps the lattice every 256 cells, so negative cells also index the
        // table.
        int permX = cellX & 255;
        int permY = cellY & 255;
        int gradIndex0 = this.perm[permX + this.perm[permY]] % 12;
        int gradIndex1 = this.perm[permX + stepX + this.perm[permY + stepY]] % 12;
        int gradIndex2 = this.perm[permX + 1 + this.perm[permY + 1]] % 12;
        // A corner contributes only within squared distance 0.5; inside that, the weight (0.5 -
        // r²)^4 scales the gradient's dot product with the offset.
        double t0 = 0.5D - x0 * x0 - y0 * y0;
        double n0;

        if (t0 < 0.0D)
        {
            n0 = 0.0D;
        }
        else
        {
            t0 = t0 * t0;
            n0 = t0 * t0 * dot(GRAD3[gradIndex0], x0, y0);
        }

        double t1 = 0.5D - x1 * x1 - y1 * y1;
        double n1;

        if (t1 < 0.0D)
        {
            n1 = 0.0D;
        }
        else
        {
            t1 = t1 * t1;
            n1 = t1 * t1 * dot(GRAD3[gradIndex1], x1, y1);
        }

        double t2 = 0.5D - x2 * x2 - y2 * y2;
        double n2;

        if (t2 < 0.0D)
        {
            n2 = 0.0D;
        }
        else
        {
            t2 = t2 * t2;
            n2 = t2 * t2 * dot(GRAD3[gradIndex2], x2, y2);
        }

        return 70.0D * (n0 + n1 + n2);
    }

    /**
     * Row-major with y outer, so the sample for (x, y) lands at y * xSize + x, and the array needs
     * at least xSize * ySize slots. For example, xOffset 10, x 2, xScale 0.5 and a field offset of
     * 100 sample x at 106. The lattice steps are the same as in noise, using the precomputed F2
     * and G2.
     */
    public void fillNoise(double[] noiseArray, double xOffset, double yOffset, int xSize, int ySize, double xScale, double yScale, double noiseScale)
    {
        int index = 0;

        for (int y = 0; y < ySize; ++y)
        {
            double yCoord = (yOffset + (double)y) * yScale + this.yOffset;

            for (int x = 0; x < xSize; ++x)
            {
                double xCoord = (xOffset + (double)x) * xScale + this.xOffset;
                double skewSum = (xCoord + yCoord) * F2;
                int cellX = fastFloor(xCoord + skewSum);
                int cellY = fastFloor(yCoord + skewSum);
                double unskewSum = (double)(cellX + cellY) * G2;
                double originX = (double)cellX - unskewSum;
                double originY = (double)cellY - unskewSum;
                double x0 = xCoord - originX;
                double y0 = yCoord - originY;
                int stepX;
                int stepY;

                if (x0 > y0)
                {
                    stepX = 1;
                    stepY = 0;
                }
                else
                {
                    stepX = 0;
                    stepY = 1;
                }

                double x1 = x0 - (double)stepX + G2;
                double y1 = y0 - (double)stepY + G2;
                double x2 = x0 - 1.0D + 2.0D * G2;
                double y2 = y0 - 1.0D + 2.0D * G2;
                int permX = cellX & 255;
                int permY = cellY & 255;
                int gradIndex0 = this.perm[permX + this.perm[permY]] % 12;
                int gradIndex1 = this.perm[permX + stepX + this.perm[permY + stepY]] % 12;
                int gradIndex2 = this.perm[permX + 1 + this.perm[permY + 1]] % 12;
                double t0 = 0.5D - x0 * x0 - y0 * y0;
                double n0;

                if (t0 < 0.0D)
                {
                    n0 = 0.0D;
                }
                else
                {
                    t0 = t0 * t0;
                    n0 = t0 * t0 * dot(GRAD3[gradIndex0], x0, y0);
                }

                double t1 = 0.5D - x1 * x1 - y1 * y1;
                double n1;

                if (t1 < 0.0D)
                {
                    n1 = 0.0D;
                }
                else
                {
                    t1 = t1 * t1;
                    n1 = t1 * t1 * dot(GRAD3[gradIndex1], x1, y1);
                }

                double t2 = 0.5D - x2 * x2 - y2 * y2;
                double n2;

                if (t2 < 0.0D)
                {
                    n2 = 0.0D;
                }
                else
                {
                    t2 = t2 * t2;
                    n2 = t2 * t2 * dot(GRAD3[gradIndex2], x2, y2);
                }

                double value = 70.0D * (n0 + n1 + n2);
                int current = index++;
                // Adds to the existing value instead of overwriting it, so callers must clear the
                // array first or use this to layer several passes.
                noiseArray[current] += value * noiseScale;
            }
        }
    }
}
