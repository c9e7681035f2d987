/*
 * Builds the part boxes of a tall, thin-limbed model once in the constructor, then poses them on
 * each setRotationAngles call. The pose starts from the angles the superclass sets, then damps and
 * limits the swing of the body, right arm and legs, and pins their offsets to fixed values. The
 * caller sets two public flags, armsRaised and crouching, before posing; each switches in a fixed
 * adjustment. The head comes from the superclass, and headwear copies its pose.
 */
package app.core;

import net.minecraft.entity.Entity;

public class IllusionerModel extends ModelBase {
	public boolean armsRaised;
	public boolean crouching;
	
	/**
	 * Every box grows by inflate, except headwear, whose 8 by 8 by 8 box is inflated by inflate
	 * minus 0.5.
	 */
	public IllusionerModel(float inflate) {
	    super(0.0F, -14.0F, 64, 32);
	    float offset = -14.0F;
	    this.headwear = new ModelRenderer(this, 0, 16);
	    this.headwear.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate - 0.5F);
	    this.headwear.setOffset(0.0F, -14.0F, 0.0F);
	    this.leftArm = new ModelRenderer(this, 32, 16);
	    this.leftArm.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate);
	    this.leftArm.setOffset(0.0F, -14.0F, 0.0F);
	    // Body, right arm and both legs share the same 2 by 30 by 2 box from texture corner 56,0;
	    // the right arm and left leg are mirrored copies.
	    this.body = new ModelRenderer(this, 56, 0);
	    this.body.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
	    this.body.setOffset(-3.0F, -12.0F, 0.0F);
	    this.rightArm = new ModelRenderer(this, 56, 0);
	    this.rightArm.mirror = true;
	    this.rightArm.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
	    this.rightArm.setOffset(5.0F, -12.0F, 0.0F);
	    this.rightLeg = new ModelRenderer(this, 56, 0);
	    this.rightLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
	    this.rightLeg.setOffset(-2.0F, -2.0F, 0.0F);
	    this.leftLeg = new ModelRenderer(this, 56, 0);
	    this.leftLeg.mirror = true;
	    this.leftLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
	    this.leftLeg.setOffset(2.0F, -2.0F, 0.0F);
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
	    // Super must run first, because the damping below reads and rescales the angles it has
	    // just set.
	    super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	    this.head.showModel = true;
	    float yOffset = -14.0F;
	    this.leftArm.rotateAngleX = 0.0F;
	    this.leftArm.offsetY = -14.0F;
	    this.leftArm.offsetZ = -0.0F;
	    this.rightLeg.rotateAngleX -= 0.0F;
	    this.leftLeg.rotateAngleX -= 0.0F;
	    // Halving and then clamping to ±0.4 keeps the swing small: an incoming 1.0 becomes 0.5 and
	    // is clipped to 0.4, while 0.6 becomes 0.3 and stays.
	    this.body.rotateAngleX = (float) ((double) this.body.rotateAngleX * 0.5D);
	    this.rightArm.rotateAngleX = (float) ((double) this.rightArm.rotateAngleX * 0.5D);
	    this.rightLeg.rotateAngleX = (float) ((double) this.rightLeg.rotateAngleX * 0.5D);
	    this.leftLeg.rotateAngleX = (float) ((double) this.leftLeg.rotateAngleX * 0.5D);
	    float limit = 0.4F;
	    if (this.body.rotateAngleX > 0.4F) {
	      this.body.rotateAngleX = 0.4F;
	    }
	    if (this.rightArm.rotateAngleX > 0.4F) {
	      this.rightArm.rotateAngleX = 0.4F;
	    }
	    if (this.body.rotateAngleX < -0.4F) {
	      this.body.rotateAngleX = -0.4F;
	    }
	    if (this.rightArm.rotateAngleX < -0.4F) {
	      this.rightArm.rotateAngleX = -0.4F;
	    }
	    if (this.rightLeg.rotateAngleX > 0.4F) {
	      this.rightLeg.rotateAngleX = 0.4F;
	    }
	    if (this.leftLeg.rotateAngleX > 0.4F) {
	      this.leftLeg.rotateAngleX = 0.4F;
	    }
	    if (this.rightLeg.rotateAngleX < -0.4F) {
	      this.rightLeg.rotateAngleX = -0.4F;
	    }
	    if (this.leftLeg.rotateAngleX < -0.4F) {
	      this.leftLeg.rotateAngleX = -0.4F;
	    }
	    // Runs after the clamp, so the raised -0.5 stays in force even though it lies outside
	    // ±0.4.
	    if (this.armsRaised) {
	      this.body.rotateAngleX = -0.5F;
	      this.rightArm.rotateAngleX = -0.5F;
	      this.body.rotateAngleZ = 0.05F;
	      this.rightArm.rotateAngleZ = -0.05F;
	    }
	    this.body.offsetZ = 0.0F;
	    this.rightArm.offsetZ = 0.0F;
	    this.rightLeg.offsetZ = 0.0F;
	    this.leftLeg.offsetZ = 0.0F;
	    this.rightLeg.offsetY = -5.0F;
	    this.leftLeg.offsetY = -5.0F;
	    this.head.offsetZ = -0.0F;
	    this.head.offsetY = -13.0F;
	    // Headwear takes the head's offsets and angles as they stand at this point.
	    this.headwear.offsetX = this.head.offsetX;
	    this.headwear.offsetY = this.head.offsetY;
	    this.headwear.offsetZ = this.head.offsetZ;
	    this.headwear.rotateAngleX = this.head.rotateAngleX;
	    this.headwear.rotateAngleY = this.head.rotateAngleY;
	    this.headwear.rotateAngleZ = this.head.rotateAngleZ;
	    // Only the head moves when crouching, from offsetY -13 to -18.
	    if (this.crouching) {
	      float shift = 1.0F;
	      this.head.offsetY -= 5.0F;
	    }
	}
}
