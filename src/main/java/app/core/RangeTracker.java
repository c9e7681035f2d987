/*
 * Keeps a running minimum and maximum for one screen direction, both starting at the initial value
 * and widened by include; the limit is only stored and returned.
 */
package app.core;

/**
 * Tracks the range (min/max) of values seen for a screen direction.
 */
public class RangeTracker {
  private final ScreenDirection owner;
  private int min;
  private int max;
  private final int limit;

  public RangeTracker(ScreenDirection owner, int initial, int limit) {
    this.owner = owner;
    this.min = initial;
    this.max = initial;
    this.limit = limit;
  }

  public void include(int value) {
    // Else-if works since min never exceeds max.
    if (value < min) min = value;
    else if (value > max) max = value;
  }

  public ScreenDirection getOwner() { return owner; }
  public int getMin() { return min; }
  public int getMax() { return max; }
  public int getLimit() { return limit; }
}
