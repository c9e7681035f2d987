/*
 * Draws a player's cape as a layer during player rendering, and swings it from where the cape
 * point trails behind the body. It draws only when the player has player info, is visible, has the
 * cape model part enabled and has a cape texture, and nothing when the chest slot holds an elytra.
 * Trailing offsets are taken from previous and current values at the partial tick, turned into the
 * body's yaw frame, clamped, and applied as three rotations inside a pushed matrix before the
 * renderer's main model is drawn.
 */
package app.core;

public class CapeLayer implements RenderLayer<AbstractSkinnedPlayer>
{
    private final PlayerRenderer playerRenderer;

    public CapeLayer(PlayerRenderer playerRendererIn)
    {
        this.playerRenderer = playerRendererIn;
    }

    @Override
    public void doRenderLayer(AbstractSkinnedPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entitylivingbaseIn.hasPlayerInfo() && !entitylivingbaseIn.isInvisible() && entitylivingbaseIn.isModelPartEnabled(PlayerModelPart.CAPE) && entitylivingbaseIn.getLocationCape() != null)
        {
            ItemStack itemstack = entitylivingbaseIn.getItemInSlot(EquipmentSlot.CHEST);

            // An elytra in the chest slot suppresses the cape entirely, even when every other
            // condition holds.
            if (itemstack.getItem() != Items.ELYTRA)
            {
                // The colour is reset to opaque white so a tint left by an earlier layer does not
                // carry onto the cape texture.
                GlStateCache.color4f(1.0F, 1.0F, 1.0F, 1.0F);
                this.playerRenderer.bindTexture(entitylivingbaseIn.getLocationCape());
                GlStateCache.pushMatrix();
                GlStateCache.translate(0.0F, 0.0F, 0.125F);
                // Each of d0..d2 is the interpolated cape point minus the interpolated body
                // position on one axis, so they give the cape's world-space lag behind the player
                // for this partial tick.
                double d0 = entitylivingbaseIn.prevCapeX + (entitylivingbaseIn.capeX - entitylivingbaseIn.prevCapeX) * (double)partialTicks - (entitylivingbaseIn.prevPosX + (entitylivingbaseIn.posX - entitylivingbaseIn.prevPosX) * (double)partialTicks);
                double d1 = entitylivingbaseIn.prevCapeY + (entitylivingbaseIn.capeY - entitylivingbaseIn.prevCapeY) * (double)partialTicks - (entitylivingbaseIn.prevPosY + (entitylivingbaseIn.posY - entitylivingbaseIn.prevPosY) * (double)partialTicks);
                double d2 = entitylivingbaseIn.prevCapeZ + (entitylivingbaseIn.capeZ - entitylivingbaseIn.prevCapeZ) * (double)partialTicks - (entitylivingbaseIn.prevPosZ + (entitylivingbaseIn.posZ - entitylivingbaseIn.prevPosZ) * (double)partialTicks);
                float f = entitylivingbaseIn.prevRenderYawOffset + (entitylivingbaseIn.renderYawOffset - entitylivingbaseIn.prevRenderYawOffset) * partialTicks;
                // 0.017453292 is pi/180, which turns the yaw in degrees into radians; d3 and d4
                // form the body's facing vector used to split the lag into forward and sideways
                // parts.
                double d3 = (double)MathHelper.sin(f * 0.017453292F);
                double d4 = (double)(-MathHelper.cos(f * 0.017453292F));
                // Vertical lag is scaled by 10 and held to [-6, 32], so a fast fall cannot flip
                // the cape over the head.
                float f1 = (float)d1 * 10.0F;
                f1 = MathHelper.clamp(f1, -6.0F, 32.0F);
                // f2 is the lag along the facing direction and f3 is the lag across it, each
                // scaled by 100.
                float f2 = (float)(d0 * d3 + d2 * d4) * 100.0F;
                float f3 = (float)(d0 * d4 - d2 * d3) * 100.0F;

                // Forward lag is kept in [0, 165]; for example a raw 200 becomes 165 and adds 82.5
                // degrees of pitch after the halving below.
                if (f2 < 0.0F)
                {
                    f2 = 0.0F;
                }

                if (f2 > 165.0F)
                {
                    f2 = 165.0F;
                }

                float f4 = entitylivingbaseIn.prevWalkAnimation + (entitylivingbaseIn.walkAnimation - entitylivingbaseIn.prevWalkAnimation) * partialTicks;
                // Adds a walking bob of up to 32 degrees, sin(walkDistance * 6) * 32 scaled by the
                // interpolated walk amount, so the cape stays still when the walk amount is 0.
                f1 = f1 + MathHelper.sin((entitylivingbaseIn.prevWalkDistance + (entitylivingbaseIn.walkDistance - entitylivingbaseIn.prevWalkDistance) * partialTicks) * 6.0F) * 32.0F * f4;

                // Sneaking lifts the cape a further 25 degrees and moves its pivot to match the
                // bent body.
                if (entitylivingbaseIn.isSneaking())
                {
                    f1 += 25.0F;
                    GlStateCache.translate(0.0F, 0.142F, -0.0178F);
                }

                // Pitch is a 6-degree base plus half the forward lag plus the vertical term; the
                // sideways lag gives a matching roll and opposite yaw, and the last 180-degree
                // turn faces the model backwards.
                GlStateCache.rotate(6.0F + f2 / 2.0F + f1, 1.0F, 0.0F, 0.0F);
                GlStateCache.rotate(f3 / 2.0F, 0.0F, 0.0F, 1.0F);
                GlStateCache.rotate(-f3 / 2.0F, 0.0F, 1.0F, 0.0F);
                GlStateCache.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                this.playerRenderer.getMainModel().render(0.0625F);
                // The pop pairs with the push above so these transforms do not leak into later
                // layers.
                GlStateCache.popMatrix();
            }
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return false;
    }
}
