/*
 * Thin subclass of java.awt.Color whose channel, RGB and darker accessors each delegate straight
 * to the matching Color method, adding no state.
 */
package app.core;

import java.awt.Color;

public class ExtendedColor extends Color {
	
	public ExtendedColor(int r, int g, int b) {
		super(r, g, b);
	}
	
	public ExtendedColor(int rgb) {
		super(rgb);
	}
	
	public ExtendedColor(int r, int g, int b, int a) {
		super(r, g, b, a);
	}
	
	public int alphaChannel() {
		return super.getAlpha();
	}
	
	public int redChannel() {
		return super.getRed();
	}

	public int greenChannel() {
		return super.getGreen();
	}

	public int blueChannel() {
		return super.getBlue();
	}
	
	public int rgbValue() {
		return super.getRGB();
	}
	
	public Color darkerShade() {
		return super.darker();
	}
	
}
