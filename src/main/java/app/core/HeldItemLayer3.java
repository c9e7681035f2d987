/*
 * Render layer that draws whatever a living entity holds in each hand onto its parent renderer's
 * model. doRenderLayer maps main and off hand to right and left by the entity's primary hand and
 * wraps both draws in one matrix push, so the optional shrink applies to both. renderHeldItem then
 * positions each item from the model's arm.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class HeldItemLayer3 implements RenderLayer<BaseLivingEntity>
{
    protected final LivingRenderer<?> parentRenderer;

    public HeldItemLayer3(LivingRenderer<?> renderer)
    {
        this.parentRenderer = renderer;
    }

    @Override
    public void doRenderLayer(BaseLivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // For a right-handed entity the off hand is drawn on the left and the main hand on the
        // right; a left-handed one swaps them.
        boolean flag = entitylivingbaseIn.getPrimaryHand() == MainHand.RIGHT;
        ItemStack itemstack = flag ? entitylivingbaseIn.getHeldItemOffhand() : entitylivingbaseIn.getHeldItemMainhand();
        ItemStack itemstack1 = flag ? entitylivingbaseIn.getHeldItemMainhand() : entitylivingbaseIn.getHeldItemOffhand();

        if (!itemstack.isEmpty() || !itemstack1.isEmpty())
        {
            GlStateManager.pushMatrix();

            // When the model's visible flag is set, both items are lifted by 0.75 and drawn at
            // half size.
            if (this.parentRenderer.getMainModel().visible)
            {
                float f = 0.5F;
                GlStateManager.translate(0.0F, 0.75F, 0.0F);
                GlStateManager.scale(0.5F, 0.5F, 0.5F);
            }

            this.renderHeldItem(entitylivingbaseIn, itemstack1, TransformType.THIRD_PERSON_RIGHT_HAND, MainHand.RIGHT);
            this.renderHeldItem(entitylivingbaseIn, itemstack, TransformType.THIRD_PERSON_LEFT_HAND, MainHand.LEFT);

            GlStateManager.popMatrix();
        }
    }

    private void renderHeldItem(BaseLivingEntity entity, ItemStack stack, TransformType transformType, MainHand handSide)
    {
        if (!stack.isEmpty())
        {
            GlStateManager.pushMatrix();
            // The arm transform comes first, so the following rotations and offsets are relative
            // to that arm.
            this.scaleArm(handSide);

            if (entity.isSneaking())
            {
                GlStateManager.translate(0.0F, 0.2F, 0.0F);
            }

            GlStateManager.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            boolean flag = handSide == MainHand.LEFT;
            // Shifts one sixteenth to the side of the hand: negative for left, positive for right.
            GlStateManager.translate((float)(flag ? -1 : 1) / 16.0F, 0.125F, -0.625F);
            Minecraft.getMinecraft().getItemRenderer().renderItemWithOptions(entity, stack, transformType, flag);
            GlStateManager.popMatrix();
        }
    }

    protected void scaleArm(MainHand handSide)
    {
        ((ModelBase)this.parentRenderer.getMainModel()).setArmPosition(0.0625F, handSide);
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return false;
    }
}
