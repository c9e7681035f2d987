/*
 * Builds a four-legged model from a head, a body and four legs, placed so the feet end at y 24 for
 * any leg height, then poses and draws it. render calls setRotationAngles first on every call, so
 * each draw uses angles from the current animation inputs. When the visible flag is set, the head
 * and the rest are drawn under separate matrix pushes, the head shifted by yOffset and zOffset and
 * the body and legs halved in size; otherwise every part is drawn with no extra transform.
 */
package app.core;

import net.minecraft.entity.Entity;

public class ModelQuadruped extends EntityModel
{
    public ModelPart head = new ModelPart(this, 0, 0);
    public ModelPart body;
    public ModelPart rightHindLeg;
    public ModelPart leftHindLeg;
    public ModelPart rightFrontLeg;
    public ModelPart leftFrontLeg;
    /** Vertical head offset used by the scaled render path. */
    protected float yOffset = 8.0F;
    /** Forward head offset used by the scaled render path. */
    protected float zOffset = 4.0F;

    /**
     * legHeight sets both the leg box height and the vertical offsets. Example: legHeight 6 places
     * the legs at y 18 with boxes 6 tall, ending at 24, the body at 11 and the head at 12. The
     * same inflate value is passed to every box.
     */
    public ModelQuadruped(int legHeight, float inflate)
    {
        this.head.addInflatedBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, inflate);
        this.head.setOffset(0.0F, (float)(18 - legHeight), -6.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addInflatedBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, inflate);
        this.body.setOffset(0.0F, (float)(17 - legHeight), 2.0F);
        this.rightHindLeg = new ModelPart(this, 0, 16);
        this.rightHindLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.rightHindLeg.setOffset(-3.0F, (float)(24 - legHeight), 7.0F);
        this.leftHindLeg = new ModelPart(this, 0, 16);
        this.leftHindLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.leftHindLeg.setOffset(3.0F, (float)(24 - legHeight), 7.0F);
        this.rightFrontLeg = new ModelPart(this, 0, 16);
        this.rightFrontLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.rightFrontLeg.setOffset(-3.0F, (float)(24 - legHeight), -5.0F);
        this.leftFrontLeg = new ModelPart(this, 0, 16);
        this.leftFrontLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.leftFrontLeg.setOffset(3.0F, (float)(24 - legHeight), -5.0F);
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        if (this.visible)
        {
            float f = 2.0F;
            GlStateManager.pushMatrix();
            // The offsets are multiplied by scale; the push and pop pair keeps this shift away
            // from the body and legs.
            GlStateManager.translate(0.0F, this.yOffset * scale, this.zOffset * scale);
            this.head.render(scale);
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            // Body and legs are drawn at half size and moved along Y by 24 * scale, inside their
            // own push and pop.
            GlStateManager.scale(0.5F, 0.5F, 0.5F);
            GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.rightHindLeg.render(scale);
            this.leftHindLeg.render(scale);
            this.rightFrontLeg.render(scale);
            this.leftFrontLeg.render(scale);
            GlStateManager.popMatrix();
        }
        else
        {
            this.head.render(scale);
            this.body.render(scale);
            this.rightHindLeg.render(scale);
            this.leftHindLeg.render(scale);
            this.rightFrontLeg.render(scale);
            this.leftFrontLeg.render(scale);
        }
    }

    /**
     * Head angles come straight from pitch and yaw. Legs swing as cosines of limbSwing with
     * amplitude 1.4 * limbSwingAmount, so an amount of 0 holds every leg straight. Right hind and
     * left front share a phase while the other diagonal pair is offset by pi, giving a diagonal
     * gait. The body is fixed at a quarter turn about X.
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
        this.head.rotateAngleX = headPitch * 0.017453292F;
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        this.body.rotateAngleX = ((float)Math.PI / 2F);
        this.rightHindLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftHindLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.rightFrontLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
