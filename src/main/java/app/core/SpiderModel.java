/*
 * Defines a spider-shaped model of a head, a neck, a body and eight legs, and poses it each frame.
 * render first calls setRotationAngles, which points the head from yaw and pitch and writes every
 * leg's angles from scratch as fixed splay angles plus a walk offset from limbSwing and
 * limbSwingAmount. It then draws all eleven parts with the same scale factor. Each leg angle is
 * reassigned before it is added to, so poses never build up across frames.
 */
package app.core;

import net.minecraft.entity.Entity;

public class SpiderModel extends EntityModel {
    public ModelRenderer head;
    public ModelRenderer neck;
    public ModelRenderer body;
    public ModelRenderer leftFrontLeg;
    public ModelRenderer rightFrontLeg;
    public ModelRenderer leftMiddleFrontLeg;
    public ModelRenderer rightMiddleFrontLeg;
    public ModelRenderer leftMiddleBackLeg;
    public ModelRenderer rightMiddleBackLeg;
    public ModelRenderer leftBackLeg;
    public ModelRenderer rightBackLeg;

    /**
     * Every part pivots at height 15. The neck pivot sits at z 0, the head pivot at z -3 and the
     * body pivot at z 9, and the leg pivots step from z 2 down to z -1.
     */
    public SpiderModel() {
        float f = 0.0F;
        int i = 15;
        this.head = new ModelRenderer(this, 32, 4);
        this.head.addInflatedBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, 0.0F);
        this.head.setOffset(0.0F, 15.0F, -3.0F);
        this.neck = new ModelRenderer(this, 0, 0);
        this.neck.addInflatedBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F);
        this.neck.setOffset(0.0F, 15.0F, 0.0F);
        this.body = new ModelRenderer(this, 0, 12);
        this.body.addInflatedBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, 0.0F);
        this.body.setOffset(0.0F, 15.0F, 9.0F);
        // Left legs are boxes from x -15 to 1 on a pivot at x -4, so they reach toward negative x.
        // Right legs mirror this with boxes from x -1 to 15 on a pivot at x 4. Every leg shares
        // texture origin 18,0.
        this.leftFrontLeg = new ModelRenderer(this, 18, 0);
        this.leftFrontLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leftFrontLeg.setOffset(-4.0F, 15.0F, 2.0F);
        this.rightFrontLeg = new ModelRenderer(this, 18, 0);
        this.rightFrontLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.rightFrontLeg.setOffset(4.0F, 15.0F, 2.0F);
        this.leftMiddleFrontLeg = new ModelRenderer(this, 18, 0);
        this.leftMiddleFrontLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leftMiddleFrontLeg.setOffset(-4.0F, 15.0F, 1.0F);
        this.rightMiddleFrontLeg = new ModelRenderer(this, 18, 0);
        this.rightMiddleFrontLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.rightMiddleFrontLeg.setOffset(4.0F, 15.0F, 1.0F);
        this.leftMiddleBackLeg = new ModelRenderer(this, 18, 0);
        this.leftMiddleBackLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leftMiddleBackLeg.setOffset(-4.0F, 15.0F, 0.0F);
        this.rightMiddleBackLeg = new ModelRenderer(this, 18, 0);
        this.rightMiddleBackLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.rightMiddleBackLeg.setOffset(4.0F, 15.0F, 0.0F);
        this.leftBackLeg = new ModelRenderer(this, 18, 0);
        this.leftBackLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leftBackLeg.setOffset(-4.0F, 15.0F, -1.0F);
        this.rightBackLeg = new ModelRenderer(this, 18, 0);
        this.rightBackLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.rightBackLeg.setOffset(4.0F, 15.0F, -1.0F);
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        this.head.render(scaleFactor);
        this.neck.render(scaleFactor);
        this.body.render(scaleFactor);
        this.leftFrontLeg.render(scaleFactor);
        this.rightFrontLeg.render(scaleFactor);
        this.leftMiddleFrontLeg.render(scaleFactor);
        this.rightMiddleFrontLeg.render(scaleFactor);
        this.leftMiddleBackLeg.render(scaleFactor);
        this.rightMiddleBackLeg.render(scaleFactor);
        this.leftBackLeg.render(scaleFactor);
        this.rightBackLeg.render(scaleFactor);
    }

    /**
     * Sets the models various rotation angles.
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // 0.017453292 is pi/180, which converts head yaw and pitch from degrees to radians.
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        this.head.rotateAngleX = headPitch * 0.017453292F;
        float f = 0.7853982F;
        // Base splay around Z is pi/4 (45 degrees) for the front and back pairs and 0.58119464 for
        // the two middle pairs. Each right leg takes the negated value of its left partner.
        this.leftFrontLeg.rotateAngleZ = -0.7853982F;
        this.rightFrontLeg.rotateAngleZ = 0.7853982F;
        this.leftMiddleFrontLeg.rotateAngleZ = -0.58119464F;
        this.rightMiddleFrontLeg.rotateAngleZ = 0.58119464F;
        this.leftMiddleBackLeg.rotateAngleZ = -0.58119464F;
        this.rightMiddleBackLeg.rotateAngleZ = 0.58119464F;
        this.leftBackLeg.rotateAngleZ = -0.7853982F;
        this.rightBackLeg.rotateAngleZ = 0.7853982F;
        float f1 = -0.0F;
        float f2 = 0.3926991F;
        // Base yaw is pi/4 for the outer pairs and pi/8 (22.5 degrees) for the middle pairs. The
        // front two pairs take the opposite sign to the back two, so the two halves fan in
        // opposite directions.
        this.leftFrontLeg.rotateAngleY = 0.7853982F;
        this.rightFrontLeg.rotateAngleY = -0.7853982F;
        this.leftMiddleFrontLeg.rotateAngleY = 0.3926991F;
        this.rightMiddleFrontLeg.rotateAngleY = -0.3926991F;
        this.leftMiddleBackLeg.rotateAngleY = -0.3926991F;
        this.rightMiddleBackLeg.rotateAngleY = 0.3926991F;
        this.leftBackLeg.rotateAngleY = -0.7853982F;
        this.rightBackLeg.rotateAngleY = 0.7853982F;
        // Swing offsets use one cosine at rate 0.6662*2 with phases 0, pi, pi/2 and 3pi/2,
        // amplitude 0.4, scaled by limbSwingAmount, so f3 opposes f4 and f5 opposes f6. With
        // limbSwing 0 and amount 1, f3 is -0.4, f4 is 0.4, and f5 and f6 are about 0.
        float f3 = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 0.0F) * 0.4F) * limbSwingAmount;
        float f4 = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + (float) Math.PI) * 0.4F) * limbSwingAmount;
        float f5 = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + ((float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
        float f6 = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + ((float) Math.PI * 1.5F)) * 0.4F) * limbSwingAmount;
        // Lift offsets use the absolute sine at half that rate. This repeats every pi/0.6662 of
        // limbSwing, just like the swing, and never goes negative. At limbSwing 0, f7 and f8 are
        // 0, while f9 and f10 are 0.4 times limbSwingAmount.
        float f7 = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 0.0F) * 0.4F) * limbSwingAmount;
        float f8 = Math.abs(MathHelper.sin(limbSwing * 0.6662F + (float) Math.PI) * 0.4F) * limbSwingAmount;
        float f9 = Math.abs(MathHelper.sin(limbSwing * 0.6662F + ((float) Math.PI / 2F)) * 0.4F) * limbSwingAmount;
        float f10 = Math.abs(MathHelper.sin(limbSwing * 0.6662F + ((float) Math.PI * 1.5F)) * 0.4F) * limbSwingAmount;
        // Each right leg takes the negated offset of its left partner, so each pair moves
        // symmetrically. In the example above, the left front yaw becomes 0.785 - 0.4 = 0.385 and
        // the right front yaw becomes -0.385.
        this.leftFrontLeg.rotateAngleY += f3;
        this.rightFrontLeg.rotateAngleY += -f3;
        this.leftMiddleFrontLeg.rotateAngleY += f4;
        this.rightMiddleFrontLeg.rotateAngleY += -f4;
        this.leftMiddleBackLeg.rotateAngleY += f5;
        this.rightMiddleBackLeg.rotateAngleY += -f5;
        this.leftBackLeg.rotateAngleY += f6;
        this.rightBackLeg.rotateAngleY += -f6;
        this.leftFrontLeg.rotateAngleZ += f7;
        this.rightFrontLeg.rotateAngleZ += -f7;
        this.leftMiddleFrontLeg.rotateAngleZ += f8;
        this.rightMiddleFrontLeg.rotateAngleZ += -f8;
        this.leftMiddleBackLeg.rotateAngleZ += f9;
        this.rightMiddleBackLeg.rotateAngleZ += -f9;
        this.leftBackLeg.rotateAngleZ += f10;
        this.rightBackLeg.rotateAngleZ += -f10;
    }
}
