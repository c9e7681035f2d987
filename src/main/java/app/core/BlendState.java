/*
 * Holds a blend on/off toggle and four blend factor values, all set to their starting values by
 * the package-private constructor.
 */
package app.core;

public class BlendState {
	public GlStateToggle enabled;
	
	public int srcRgb;
	
	public int dstRgb;
	
	public int srcAlpha;
	
	public int dstAlpha;

	BlendState() {
	    this.enabled = new GlStateToggle(3042);
	    this.srcRgb = 1;
	    this.dstRgb = 0;
	    this.srcAlpha = 1;
	    this.dstAlpha = 0;
	}
	
}
