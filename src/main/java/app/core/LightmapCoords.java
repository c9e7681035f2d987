/*
 * Groups two GlStateToggle objects, each built from a fixed code, with two float scale values.
 */
package app.core;

public class LightmapCoords
{
	public GlStateToggle skyLight = new GlStateToggle(32823);
	public GlStateToggle blockLight = new GlStateToggle(10754);
	
	public float scaleX;
	public float scaleY;
	
	LightmapCoords() {};
}
