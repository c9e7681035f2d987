/*
 * Draws red mushroom blocks on an adult, visible entity: two placed relative to the body and one
 * attached to the model's head. Front-face culling is on while they render, and back-face mode is
 * restored and culling disabled afterwards.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class HeldBlockLayer implements RenderLayer<ExplosiveEntity> {
	private final MooshroomRenderer renderer;

	public HeldBlockLayer(MooshroomRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void doRenderLayer(ExplosiveEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Children and invisible entities get no mushrooms.
		if (!entity.isChild() && !entity.isInvisible()) {
			BlockRendererDispatcher blockrendererdispatcher = Minecraft.getMinecraft().getBlockRendererDispatcher();
			this.renderer.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
			GlStateManager.enableCullFace();
			GlStateManager.cullFaceState(FaceMode.FRONT);
			// The outer push sets a shared flipped, shifted and rotated frame; each inner push/pop
			// places one mushroom inside it and undoes only that mushroom's offset.
			GlStateManager.pushMatrix();
			GlStateManager.scale(1.0F, -1.0F, 1.0F);
			GlStateManager.translate(0.2F, 0.35F, 0.5F);
			GlStateManager.rotate(42.0F, 0.0F, 1.0F, 0.0F);
			GlStateManager.pushMatrix();
			// Shifts the unit block so it is drawn around the current origin instead of from its
			// corner.
			GlStateManager.translate(-0.5F, -0.5F, 0.5F);
			blockrendererdispatcher.renderBlockEntity(Blocks.RED_MUSHROOM.getDefaultState(), 1.0F);
			GlStateManager.popMatrix();
			GlStateManager.pushMatrix();
			// The second body mushroom is moved and turned another 42 degrees from the shared
			// frame before the same centring shift.
			GlStateManager.translate(0.1F, 0.0F, -0.6F);
			GlStateManager.rotate(42.0F, 0.0F, 1.0F, 0.0F);
			GlStateManager.translate(-0.5F, -0.5F, 0.5F);
			blockrendererdispatcher.renderBlockEntity(Blocks.RED_MUSHROOM.getDefaultState(), 1.0F);
			GlStateManager.popMatrix();
			GlStateManager.popMatrix();
			GlStateManager.pushMatrix();
			// Moves into the head part's transform, so this mushroom follows the head as it turns.
			this.renderer.getMainModel().head.postRender(0.0625F);
			GlStateManager.scale(1.0F, -1.0F, 1.0F);
			GlStateManager.translate(0.0F, 0.7F, -0.2F);
			GlStateManager.rotate(12.0F, 0.0F, 1.0F, 0.0F);
			GlStateManager.translate(-0.5F, -0.5F, 0.5F);
			blockrendererdispatcher.renderBlockEntity(Blocks.RED_MUSHROOM.getDefaultState(), 1.0F);
			GlStateManager.popMatrix();
			// Puts the cull mode back to back faces, so later rendering is not left culling front
			// faces.
			GlStateManager.cullFaceState(FaceMode.BACK);
			GlStateManager.disableCullFace();
		}
	}

	@Override
	public boolean shouldCombineTextures() {
		return true;
	}
}
