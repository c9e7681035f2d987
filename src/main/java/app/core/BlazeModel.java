package app.core;

import net.minecraft.entity.Entity;

public class BlazeModel extends EntityModel
{
    public ModelPart body;
    public ModelPart hips;
    public ModelPart head;
    public ModelPart leftPart;
    public ModelPart rightPart;

    public BlazeModel()
    {
        float size = 4.0F;
        float f = 0.0F;
        // Every part samples the same 64 by 64 texture. A -0.5 inflation shrinks each box on every
        // side.
        this.head = new ModelPart(this, 0, 0).setTextureSize(64, 64);
        this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, -0.5F);
        this.head.setOffset(0.0F, 4.0F, 0.0F);
        // Both side parts use the same texture region at (32, 0), so they look identical.
        this.leftPart = new ModelPart(this, 32, 0).setTextureSize(64, 64);
        this.leftPart.addInflatedBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, -0.5F);
        this.leftPart.setOffset(0.0F, 6.0F, 0.0F);
        this.rightPart = new ModelPart(this, 32, 0).setTextureSize(64, 64);
        this.rightPart.addInflatedBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, -0.5F);
        this.rightPart.setOffset(0.0F, 6.0F, 0.0F);
        this.body = new ModelPart(this, 0, 16).setTextureSize(64, 64);
        this.body.addInflatedBox(-5.0F, -10.0F, -5.0F, 10, 10, 10, -0.5F);
        this.body.setOffset(0.0F, 13.0F, 0.0F);
        // The hips are never rotated in setRotationAngles, so they stay fixed while the body turns.
        this.hips = new ModelPart(this, 0, 36).setTextureSize(64, 64);
        this.hips.addInflatedBox(-6.0F, -12.0F, -6.0F, 12, 12, 12, -0.5F);
        this.hips.setOffset(0.0F, 24.0F, 0.0F);
    }

    /**
     * Turns the head by the given yaw and pitch, turns the body by a quarter of the yaw and places the two side
     * parts opposite each other around the body.
     */
    @Override
    public void setRotationAngles(float MoveX, float MoveY, float progress, float headYaw, float headPitch, float thickness, Entity entity)
    {
        super.setRotationAngles(MoveX, MoveY, progress, headYaw, headPitch, thickness, entity);
        // Yaw and pitch arrive in degrees and are converted to radians.
        this.head.rotateAngleY = headYaw * ((float)Math.PI / 180.0F);
        this.head.rotateAngleX = headPitch * ((float)Math.PI / 180.0F);
        this.body.rotateAngleY = headYaw * ((float)Math.PI / 180F) * 0.25F;
        float f = MathHelper.sin(this.body.rotateAngleY);
        float f1 = MathHelper.cos(this.body.rotateAngleY);
        // The side parts are tilted plus and minus one radian around z, in opposite directions.
        this.leftPart.rotateAngleZ = 1.0F;
        this.rightPart.rotateAngleZ = -1.0F;
        this.leftPart.rotateAngleY = 0.0F + this.body.rotateAngleY;
        // The extra half turn makes the right part mirror the left one across the body.
        this.rightPart.rotateAngleY = (float)Math.PI + this.body.rotateAngleY;
        // This places the side parts 5 units from the centre on opposite sides. At yaw 0 the left
        // part sits at x 5 and the right at x -5. As the body turns, both follow its angle.
        this.leftPart.offsetX = f1 * 5.0F;
        this.leftPart.offsetZ = -f * 5.0F;
        this.rightPart.offsetX = -f1 * 5.0F;
        this.rightPart.offsetZ = f * 5.0F;
    }

    /**
     * Applies the animation and then renders every part at the given scale.
     */
    @Override
    public void render(Entity entityIn, float moveX, float moveY, float progress, float headYaw, float headPitch, float scale)
    {
        // The scale is passed in as the thickness argument of setRotationAngles.
        this.setRotationAngles(moveX, moveY, progress, headYaw, headPitch, scale, entityIn);
        this.body.render(scale);
        this.hips.render(scale);
        this.head.render(scale);
        this.leftPart.render(scale);
        this.rightPart.render(scale);
    }
}
