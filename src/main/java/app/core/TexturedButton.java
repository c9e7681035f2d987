/*
 * A button drawn from a texture region instead of text. It offsets the texture coordinates when
 * selected or hovered, so one sheet holds every look. setTextureData must be called before the
 * first draw, because the texture stays null until then.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class TexturedButton extends ButtonWidget {
	protected ResourceLocation texture;
	protected boolean selected;
	protected int textureU;
	protected int textureV;
	/**
	 * Despite their names, hoverOffsetU is applied when selected and hoverOffsetV when hovered;
	 * see drawButton.
	 */
	protected int hoverOffsetU;
	protected int hoverOffsetV;
	
	public TexturedButton(int id, int x, int y, int width, int height, boolean selected) {
		super(id, x, y, width, height, "");
		this.selected = selected;
	}
	
	public void setTextureData(int u, int v, int hoverOffsetU, int hoverOffsetV, ResourceLocation texture) {
		this.textureU = u;
		this.textureV = v;
		this.hoverOffsetU = hoverOffsetU;
		this.hoverOffsetV = hoverOffsetV;
		this.texture = texture;
	}
	public void setSelected(boolean flag) {
		selected = flag;
	}
	public boolean isSelected() {
		return selected;
	}

	public void setPosition(int x, int y) {
		this.xPosition = x;
		this.yPosition = y;
	}
	
	@Override
	public void drawButton(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		if (visible) {
			// The bounds include the left and top edge but exclude the right and bottom edge. At x
			// 10 with width 20, mouseX 10 through 29 counts as hovering.
			hovered = mouseX >= xPosition
					&& mouseY >= yPosition
					&& mouseX < xPosition + width
					&& mouseY < yPosition + height;
			mc.getTextureManager().bindTexture(texture);
			GlStateCache.enableDepthTest();
			// selection shifts the texture horizontally, hovering vertically
			int u = textureU;
			int v = textureV;
			if(selected) {
				u += hoverOffsetU;
			}
			if(hovered) {
				v += hoverOffsetV;
			}
			// The button is drawn at its full width and height from the shifted u and v. When it
			// is both selected and hovered, both offsets apply.
			drawTexturedModalRect(xPosition, yPosition, u, v, width, height);
			GlStateCache.disableDepthTest();
		}
	}
}
