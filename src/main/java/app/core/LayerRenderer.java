/*
 * Held-item layer that draws only while the entity is casting a spell or holding a bow.
 */
package app.core;

public class LayerRenderer extends HeldItemLayer3 {
	final IllusionerRenderer renderer;

	LayerRenderer(IllusionerRenderer illusionerRenderer, LivingRenderer livingRenderer) {
		super(livingRenderer);
		this.renderer = illusionerRenderer;
	}

	@Override
	public void doRenderLayer(BaseLivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The entity is cast to SpellcastingRaider, so any other entity type reaching this layer
		// throws ClassCastException.
		if (((SpellcastingRaider) entity).isSpellcasting() || ((SpellcastingRaider) entity).isBowEquipped()) {
			super.doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch,
					scale);
		}

	}

	/**
	 * Positions rendering at the parent model's arm for the given hand, passing 0.0625 as the
	 * model scale.
	 */
	@Override
	protected void scaleArm(MainHand arm) {
		((HumanoidModel) this.parentRenderer.getMainModel()).getArm(arm).postRender(0.0625F);
	}
}
