package app.core;

import net.minecraft.entity.Entity;

public class QuadrupedModel3 extends EntityModel
{
    public ModelPart head;
    public ModelPart body;
    public ModelPart frontLeftLeg;
    public ModelPart frontRightLeg;
    public ModelPart backLeftLeg;
    public ModelPart backRightLeg;
    ModelPart tail;
    ModelPart mane;

    public QuadrupedModel3()
    {
        float inflation = 0.0F;
        float headY = 13.5F;
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-2.0F, -3.0F, -2.0F, 6, 6, 4, 0.0F);
        this.head.setOffset(-1.0F, 13.5F, -7.0F);
        this.body = new ModelPart(this, 18, 14);
        this.body.addInflatedBox(-3.0F, -2.0F, -3.0F, 6, 9, 6, 0.0F);
        this.body.setOffset(0.0F, 14.0F, 2.0F);
        this.mane = new ModelPart(this, 21, 0);
        this.mane.addInflatedBox(-3.0F, -3.0F, -3.0F, 8, 6, 7, 0.0F);
        this.mane.setOffset(-1.0F, 14.0F, 2.0F);
        this.frontLeftLeg = new ModelPart(this, 0, 18);
        this.frontLeftLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
        this.frontLeftLeg.setOffset(-2.5F, 16.0F, 7.0F);
        this.frontRightLeg = new ModelPart(this, 0, 18);
        this.frontRightLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
        this.frontRightLeg.setOffset(0.5F, 16.0F, 7.0F);
        this.backLeftLeg = new ModelPart(this, 0, 18);
        this.backLeftLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
        this.backLeftLeg.setOffset(-2.5F, 16.0F, -4.0F);
        this.backRightLeg = new ModelPart(this, 0, 18);
        this.backRightLeg.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
        this.backRightLeg.setOffset(0.5F, 16.0F, -4.0F);
        this.tail = new ModelPart(this, 9, 18);
        this.tail.addInflatedBox(0.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F);
        this.tail.setOffset(-1.0F, 12.0F, 8.0F);
        this.head.setTextureOffset(16, 14).addInflatedBox(-2.0F, -5.0F, 0.0F, 2, 2, 1, 0.0F);
        this.head.setTextureOffset(16, 14).addInflatedBox(2.0F, -5.0F, 0.0F, 2, 2, 1, 0.0F);
        this.head.setTextureOffset(0, 10).addInflatedBox(-0.5F, 0.0F, -5.0F, 3, 3, 4, 0.0F);
    }
    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        if (this.visible)
        {
            float ahead = 2.0F;
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0F, 5.0F * scale, 2.0F * scale);
            this.head.renderRotated(scale);
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            GlStateManager.scale(0.5F, 0.5F, 0.5F);
            GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.frontLeftLeg.render(scale);
            this.frontRightLeg.render(scale);
            this.backLeftLeg.render(scale);
            this.backRightLeg.render(scale);
            this.tail.renderRotated(scale);
            this.mane.render(scale);
            GlStateManager.popMatrix();
        }
        else
        {
            this.head.renderRotated(scale);
            this.body.render(scale);
            this.frontLeftLeg.render(scale);
            this.frontRightLeg.render(scale);
            this.backLeftLeg.render(scale);
            this.backRightLeg.render(scale);
            this.tail.renderRotated(scale);
            this.mane.render(scale);
        }
    }

    @Override
    public void setLivingAnimations(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
        final WolfEntity entitywolf = (WolfEntity)entity;

        if (entitywolf.isAngry())
        {
            this.tail.rotateAngleY = 0.0F;
        }
        else
        {
            this.tail.rotateAngleY = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }


        if (entitywolf.isSitting())
        {
            this.mane.setOffset(-1.0F, 16.0F, -3.0F);
            this.mane.rotateAngleX = 1.2566371F;
            this.mane.rotateAngleY = 0.0F;
            this.body.setOffset(0.0F, 18.0F, 0.0F);
            this.body.rotateAngleX = 0.7853982F;
            this.tail.setOffset(-1.0F, 21.0F, 6.0F);
            this.frontLeftLeg.setOffset(-2.5F, 22.0F, 2.0F);
            this.frontLeftLeg.rotateAngleX = 4.712389F;
            this.frontRightLeg.setOffset(0.5F, 22.0F, 2.0F);
            this.frontRightLeg.rotateAngleX = 4.712389F;
            this.backLeftLeg.rotateAngleX = 5.811947F;
            this.backLeftLeg.setOffset(-2.49F, 17.0F, -4.0F);
            this.backRightLeg.rotateAngleX = 5.811947F;
            this.backRightLeg.setOffset(0.51F, 17.0F, -4.0F);
        }
        else
        {
            this.body.setOffset(0.0F, 14.0F, 2.0F);
            this.body.rotateAngleX = 1.5707964F;
            this.mane.setOffset(-1.0F, 14.0F, -3.0F);
            this.mane.rotateAngleX = this.body.rotateAngleX;
            this.tail.setOffset(-1.0F, 12.0F, 8.0F);
            this.frontLeftLeg.setOffset(-2.5F, 16.0F, 7.0F);
            this.frontRightLeg.setOffset(0.5F, 16.0F, 7.0F);
            this.backLeftLeg.setOffset(-2.5F, 16.0F, -4.0F);
            this.backRightLeg.setOffset(0.5F, 16.0F, -4.0F);
            this.frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
            this.backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
            this.backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

        this.head.rotateAngleZ = entitywolf.getSitAngle(partialTicks) + entitywolf.getShakeAngle(partialTicks, 0.0F);
        this.mane.rotateAngleZ = entitywolf.getShakeAngle(partialTicks, -0.08F);
        this.body.rotateAngleZ = entitywolf.getShakeAngle(partialTicks, -0.16F);
        this.tail.rotateAngleZ = entitywolf.getShakeAngle(partialTicks, -0.2F);
    }


    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.rotateAngleX = headPitch * 0.017453292F;
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        this.tail.rotateAngleX = ageInTicks;
    }

}
