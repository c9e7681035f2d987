/*
 * A held-item layer for the evoker renderer that draws the held item only while the entity is
 * spellcasting. It places the item using the arm of the humanoid model.
 */
package app.core;

public class HeldItemLayer extends HeldItemLayer3
{
    final EvokerRenderer parent;

    HeldItemLayer(EvokerRenderer parent, LivingRenderer renderer)
    {
        super(renderer);
        this.parent = parent;
    }

    @Override
    public void doRenderLayer(BaseLivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The cast requires the rendered entity to implement SpellCaster. Any other entity causes
        // a ClassCastException here.
        if (((SpellCaster)entitylivingbaseIn).isSpellcasting())
        {
            super.doRenderLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    protected void scaleArm(MainHand arm)
    {
        ((HumanoidModel)this.parentRenderer.getMainModel()).getArm(arm).postRender(0.0625F);
    }
}
