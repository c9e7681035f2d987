/*
 * Lists cobblestone variants, each with a numeric value, name and key, and looks variants up by
 * value through an array indexed by it.
 */
package app.core;

/**
 * Enum class for the variant of the cobblestone.
 */
public enum CobblestoneVariant implements Named {
  NORMAL(0, "cobblestone", "normal"),
  MOSSY(1, "mossy_cobblestone", "mossy");

  private static final CobblestoneVariant[] BY_VALUE;
  private final int value;
  private final String name;
  private final String key;

  static {
    BY_VALUE = new CobblestoneVariant[CobblestoneVariant.values().length];
    for (CobblestoneVariant v : CobblestoneVariant.values()) {
      // Values serve as indices, so they must run from 0 without gaps or repeats.
      CobblestoneVariant.BY_VALUE[v.getValue()] = v;
    }
  }

  CobblestoneVariant(final int value, final String name, final String key) {
    this.value = value;
    this.name = name;
    this.key = key;
  }

  public int getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return this.name;
  }

  public static CobblestoneVariant fromValue(int v) {
    // Out-of-range input such as -1 or 2 yields NORMAL.
    if (v < 0 || v >= BY_VALUE.length) {
      v = 0;
    }
    return BY_VALUE[v];
  }

  @Override
  public String getName() {
    return this.name;
  }

  public String getKey() {
    return this.key;
  }
}
