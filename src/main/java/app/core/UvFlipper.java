/*
 * Mirrors a rectangle's UV coordinates within 0–16 by subtracting each from 16, so minX 2 becomes
 * 14.
 */
package app.core;

public final class UvFlipper extends RectTransformer {
	UvFlipper() {
	}

	@Override
	TextureUvs create(float minX, float minY, float maxX, float maxY) {
		return new TextureUvs( new float[]{ 16.0F - minX, 16.0F - minY, 16.0F - maxX, 16.0F - maxY }, 0);
	}
}
