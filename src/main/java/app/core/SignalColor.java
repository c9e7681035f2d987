/*
 * Maps each colour constant to its matching flower block.
 */
package app.core;

public enum SignalColor {
	YELLOW, RED;

	public FlowerBlock getDyeColor() {
		return this == YELLOW ? Blocks.YELLOW_FLOWER : Blocks.RED_FLOWER;
	}
}
