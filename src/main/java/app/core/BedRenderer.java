/*
 * Draws a colored bed tile entity from a two-part model, using a per-color texture table filled
 * once at class load, or a destroy-stage texture while the block is being broken. renderAt binds
 * the texture and, for the break overlay, pushes a scaled texture matrix that it pops at the end.
 * In a world it calls renderHalf once. Without a world it calls renderHalf twice, for the head and
 * the foot one block apart.
 */
package app.core;

public class BedRenderer extends TileEntityRenderer<ColoredTileEntity> {
	/**
	 * Indexed by DyeColor id.
	 */
	private static final ResourceLocation[] bedTextures = new ResourceLocation[DyeColor.values().length];
	private QuadrupedModel2 model = new QuadrupedModel2();
	/**
	 * Snapshot of the model's render height; a mismatch makes renderAt build a new model.
	 */
	private int modelStamp;

	public BedRenderer() {
		this.modelStamp = this.model.getRenderHeight();
	}

	@Override
	public void renderAt(ColoredTileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// Rebuild the model when its stamp no longer matches
		if (this.modelStamp != this.model.getRenderHeight()) {
			this.model = new QuadrupedModel2();
			this.modelStamp = this.model.getRenderHeight();
		}

		boolean hasWorld = tileEntity.getWorld() != null;
		// Without a world, the position counts as valid.
		boolean validPosition = !hasWorld || tileEntity.isValidPosition();
		DyeColor color = tileEntity != null ? tileEntity.getColor() : DyeColor.RED;
		// The low two bits of the metadata give a facing from 0 to 3, and without a world facing 0
		// is used.
		int rotation = hasWorld ? tileEntity.getBlockMetadata() & 3 : 0;
		// 5890 selects the OpenGL texture matrix, which is scaled 4 times in u and v so the crack
		// texture tiles; 5888 switches back to the modelview matrix.
		if (destroyStage >= 0) {
			this.bindTexture(destroyStages[destroyStage]);
			GlStateManager.matrixMode(5890);
			GlStateManager.pushMatrix();
			GlStateManager.scale(4.0F, 4.0F, 1.0F);
			GlStateManager.translate(0.0625F, 0.0625F, 0.0625F);
			GlStateManager.matrixMode(5888);
		} else {
			ResourceLocation texture = bedTextures[color.getId()];
			if (texture != null) {
				this.bindTexture(texture);
			}
		}
		
		// In a world, validPosition chooses which half is drawn; otherwise the foot is drawn
		// shifted one block along negative z.
		if(hasWorld) {
			this.renderHalf(validPosition, x, y, z, rotation, alpha);
		}
		else {
			GlStateManager.pushMatrix();
			renderHalf(true, x, y, z, rotation, alpha);
			renderHalf(false, x, y, z - 1.0, rotation, alpha);
			GlStateManager.popMatrix();
		}
		if (destroyStage >= 0) {
			GlStateManager.matrixMode(5890);
			GlStateManager.popMatrix();
			GlStateManager.matrixMode(5888);
		}
	}

	private void renderHalf(boolean head, double x, double y, double z, int rotation, float alpha) {
		this.model.setPartsVisibility(head);
		GlStateManager.pushMatrix();
		float angle = 0.0F;
		float offsetX = 0.0F;
		float offsetZ = 0.0F;
		// The offsets keep the rotated model inside its block, so south turns 180 degrees and
		// shifts by 1 on both x and z.
		if (rotation == Direction.NORTH.getHorizontalIndex()) {
			angle = 0.0F;
		} else if (rotation == Direction.SOUTH.getHorizontalIndex()) {
			angle = 180.0F;
			offsetX = 1.0F;
			offsetZ = 1.0F;
		} else if (rotation == Direction.WEST.getHorizontalIndex()) {
			angle = -90.0F;
			offsetZ = 1.0F;
		} else if (rotation == Direction.EAST.getHorizontalIndex()) {
			angle = 90.0F;
			offsetX = 1.0F;
		}

		// Raises the model 0.5625 of a block, tips it 90 degrees about x, then applies the facing
		// turn about z.
		GlStateManager.translate((float) x + offsetX, (float) y + 0.5625F, (float) z + offsetZ);
		GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.rotate(angle, 0.0F, 0.0F, 1.0F);
		GlStateManager.enableRescaleNormal();
		GlStateManager.pushMatrix();
		this.model.render();
		GlStateManager.popMatrix();
		// Resets the color to white with the given alpha after drawing.
		GlStateManager.color4f(1.0F, 1.0F, 1.0F, alpha);
		GlStateManager.popMatrix();
	}

	static {
		// Builds one texture path per dye color from its name.
		DyeColor[] dyeColors = DyeColor.values();
		int colorCount = dyeColors.length;

		for (int i = 0; i < colorCount; ++i) {
			DyeColor color = dyeColors[i];
			bedTextures[color.getId()] = new ResourceLocation("textures/entity/bed/" + color.getName() + ".png");
		}

	}
}
