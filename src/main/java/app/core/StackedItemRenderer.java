/*
 * Draws a dropped item entity as one to five copies of its model by stack size, bobbing and
 * spinning over time. doRender sets GL state, calls setupStack to place the stack and get the copy
 * count, then draws each copy with a small offset. The random source is reseeded from the item
 * each frame, so the offsets do not change between frames.
 */
package app.core;

import java.util.Random;

public class StackedItemRenderer extends AbstractEntityRenderer<ItemEntity> {
	private final ItemRenderer itemModel;
	private final Random random = new Random();

	public StackedItemRenderer(EntityRenderDispatcher dispatcher, ItemRenderer itemRenderer) {
		super(dispatcher);
		this.itemModel = itemRenderer;
		this.shadowSize = 0.15F;
		this.shadowOpacity = 0.75F;
	}

	private int setupStack(ItemEntity entity, double x, double y, double z, float partialTicks, WorldAccess2 model) {
		ItemStack stack = entity.getItem();
		Item item = stack.getItem();
		if (item == null) {
			// No item gives zero copies, so doRender draws none.
			return 0;
		} else {
			boolean isGui3d = model.isThundering();
			int layers = this.getStackLayerCount(stack);
			float scale = 0.25F;
			// Bob height swings between 0 and 0.2 with age plus the partial tick, shifted per
			// entity by hoverStart.
			float bob = MathHelper.sin(((float)entity.getAge() + partialTicks) / 10.0F + entity.hoverStart) * 0.1F + 0.1F;
			float groundOffsetY = model.getScoreboard().getTransform(TransformType.GROUND).translation.y;
			GlStateManager.translate((float)x, (float)y + bob + scale * groundOffsetY, (float)z);
			if (isGui3d || this.renderManager.renderInfo != null) {
				// Age over 20 is in radians; 57.295776 converts it to degrees for rotate.
				float angle = (((float)entity.getAge() + partialTicks) / 20.0F + entity.hoverStart) * 57.295776F;
				GlStateManager.rotate(angle, 0.0F, 1.0F, 0.0F);
			}

			GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			return layers;
		}
	}

	private int getStackLayerCount(ItemStack stack) {
		int layers = 1;
		// Counts map to copies: 1 gives 1, 2 to 16 give 2, 17 to 32 give 3, 33 to 48 give 4, above
		// 48 give 5; so 20 items draw 3 copies.
		if (stack.getCount() > 48) {
			layers = 5;
		} else if (stack.getCount() > 32) {
			layers = 4;
		} else if (stack.getCount() > 16) {
			layers = 3;
		} else if (stack.getCount() > 1) {
			layers = 2;
		}

		return layers;
	}

	@Override
	public void doRender(ItemEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		ItemStack stack = entity.getItem();
		// Item id plus damage, or 187 for an empty stack.
		int seed = stack.isEmpty() ? 187 : Item.getIdFromItem(stack.getItem()) + stack.getDamage();
		this.random.setSeed((long)seed);
		boolean textureBound = false;
		if (this.bindEntityTexture(entity)) {
			this.renderManager.options.getTexture(this.getEntityTexture(entity)).setBlurMipmap(false, false);
			textureBound = true;
		}

		GlStateManager.enableRescaleNormal();
		// 516 is GL_GREATER, so fragments with alpha of 0.1 or less are dropped.
		GlStateManager.alphaFunc(516, 0.1F);
		GlStateManager.enableBlend();
		LightingHelper.enableStandardItemLighting();
		GlStateManager.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		GlStateManager.pushMatrix();
		WorldAccess2 model = this.itemModel.getItemModel(stack, entity.world, (LivingEntity)null);
		int layers = this.setupStack(entity, x, y, z, partialTicks, model);
		float scaleX = model.getScoreboard().ground.translation.x;
		float scaleY = model.getScoreboard().ground.translation.y;
		float scaleZ = model.getScoreboard().ground.translation.z;
		boolean isGui3d = model.isThundering();
		if (!isGui3d) {
			float offsetX = -0.0F * (float)(layers - 1) * 0.5F * scaleX;
			float offsetY = -0.0F * (float)(layers - 1) * 0.5F * scaleY;
			// Flat models shift back by half the stack depth to centre the copies. Example: 3
			// copies with scaleZ 1 start at -0.09375 and sit at -0.09375, 0 and 0.09375.
			float offsetZ = -0.09375F * (float)(layers - 1) * 0.5F * scaleZ;
			GlStateManager.translate(offsetX, offsetY, offsetZ);
		}

		if (this.shadowDisabled) {
			GlStateManager.enableColorMaterial();
			GlStateManager.configureTextureEnv(this.getTeamColor(entity));
		}

		for (int layer = 0; layer < layers; ++layer) {
			if (isGui3d) {
				GlStateManager.pushMatrix();
				if (layer > 0) {
					// Each 3D copy after the first is nudged up to 0.15 on each axis inside its
					// own matrix push.
					float jitterX = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
					float jitterY = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
					float jitterZ = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
					GlStateManager.translate(jitterX, jitterY, jitterZ);
				}

				model.getScoreboard().applyTransform(TransformType.GROUND);
				this.itemModel.renderItem(stack, model);
				GlStateManager.popMatrix();
			} else {
				GlStateManager.pushMatrix();
				if (layer > 0) {
					// Flat copies get half that jitter, on x and y only.
					float jitterX = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F * 0.5F;
					float jitterY = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F * 0.5F;
					GlStateManager.translate(jitterX, jitterY, 0.0F);
				}

				model.getScoreboard().applyTransform(TransformType.GROUND);
				this.itemModel.renderItem(stack, model);
				GlStateManager.popMatrix();
				// Outside the push, so each flat copy sits 0.09375 * scaleZ further along z than
				// the last.
				GlStateManager.translate(0.0F * scaleX, 0.0F * scaleY, 0.09375F * scaleZ);
			}
		}

		if (this.shadowDisabled) {
			GlStateManager.resetTextureEnv();
			GlStateManager.disableColorMaterial();
		}

		GlStateManager.popMatrix();
		GlStateManager.disableRescaleNormal();
		GlStateManager.disableBlend();
		this.bindEntityTexture(entity);
		if (textureBound) {
			// Restores the blur setting only if it was changed at the start.
			this.renderManager.options.getTexture(this.getEntityTexture(entity)).restoreLastBlurMipmap();
		}

		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation getEntityTexture(ItemEntity entity) {
		return TextureMap.LOCATION_BLOCKS_TEXTURE;
	}
}
