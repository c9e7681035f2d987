// Stand-in: the renderer's GL state manager under its other name (joined to GlStateCache).
package app.core;

public class GlStateManager extends GlStateCache {
}
