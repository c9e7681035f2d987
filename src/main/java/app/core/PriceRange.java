/*
 * Holds an inclusive integer range as a pair and draws uniformly random values from it.
 */
package app.core;

import java.util.Random;

public class PriceRange extends Pair<Integer, Integer> {
    public PriceRange(int min, int max) {
        super(min, max);
        // An inverted range is only logged, not rejected; randomBetween then returns the min.
        if (max < min) {
            Villager.LOGGER5.warn("PriceRange({}, {}) invalid, {} smaller than {}",
                    Integer.valueOf(min), Integer.valueOf(max), Integer.valueOf(max),
                    Integer.valueOf(min));
        }
    }

    public int randomBetween(Random random) {
        // For (2, 5), nextInt(4) yields 0 to 3, giving 2 to 5 with both ends included; equal
        // bounds return the min without drawing.
        return this.getFirst().intValue() >= this.getSecond().intValue() ? this.getFirst().intValue()
                : this.getFirst().intValue() + random
                        .nextInt(this.getSecond().intValue() - this.getFirst().intValue() + 1);
    }
}
