/*
 * Chooses which of an ingredient's matching stacks to display, cycling by toolbar animation time.
 */
package app.core;

public class ItemRotator {
	private final Ingredient pool;
	private final int width;
	private final int height;
	final ItemToolbar toolbar;

	public ItemRotator(ItemToolbar display, Ingredient pool, int width, int height) {
		this.toolbar = display;
		this.pool = pool;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public ItemStack getCurrentStack() {
		ItemStack[] aitemstack = this.pool.getMatchingStacks();
		// Each stack shows for 30 time units, so time 95 with 3 stacks gives floor(95/30)=3 and
		// 3%3=0, the first stack.
		return aitemstack[MathHelper.floor((float) this.toolbar.animationTime / 30.0F) % aitemstack.length];
	}
}
