/*
 * Mutable holder of fog state values, with defaults set at field declaration.
 */
package app.core;

public class FogSettings {
	public GlStateToggle fogBuffer = new GlStateToggle(2912);
	public int farPlane = 2048;
	public float density = 1.0F;
	public float fogStart;
	public float fogEnd = 1.0F;

	FogSettings() {
	}
}
