/*
 * Caches the on or off state of one OpenGL capability and makes a GL call only when the requested
 * state differs from the cached one.
 */
package app.core;

import org.lwjgl.opengl.GL11;

public class GlStateToggle{
	private final int capability;
	/**
	 * Starts false, so a first disable() makes no GL call even if the capability is actually on in
	 * GL.
	 */
	boolean enabled;
	public GlStateToggle(int capability) {
		this.capability = capability;
	}
	
	public void disable() {
		setEnabled(false);
	}
	public void enable() {
		setEnabled(true);
	}
	public void setEnabled(boolean flag) {
		if(flag != enabled) {
			enabled = flag;
			if(flag) {
				GL11.glEnable(capability);
			}else {
				GL11.glDisable(capability);
			}
		}
	}
}
