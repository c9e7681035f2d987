package app.core;

import net.minecraft.entity.Entity;

public class IllusionerModel extends ModelBase {
	public boolean armsRaised;
	public boolean crouching;
	
	/**
	 * Every box grows by inflate. Headwear uses inflate minus 0.5, so it is drawn half a unit
	 * tighter than the other parts.
	 */
	public IllusionerModel(float inflate) {
	    super(0.0F, -14.0F, 64, 32);
	    float offset = -14.0F;
	    this.headwear = new ModelRenderer(this, 0, 16);
	    this.headwear.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate - 0.5F);
	    this.headwear.setOffset(0.0F, -14.0F, 0.0F);
	    this.LeftArmPart = new ModelRenderer(this, 32, 16);
	    this.LeftArmPart.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate);
	    this.LeftArmPart.setOffset(0.0F, -14.0F, 0.0F);
	    this.BodyPart = new ModelRenderer(this, 56, 0);
	    this.BodyPart.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
	    this.BodyPart.setOffset(-3.0F, -12.0F, 0.0F);
	    // Body, right arm and both legs share the texture region at 56,0. Mirror flips it for the
	    // right arm and left leg.
	    this.RightArmPart = new ModelRenderer(this, 56, 0);
	    this.RightArmPart.mirror = true;
	    this.RightArmPart.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
	    this.RightArmPart.setOffset(5.0F, -12.0F, 0.0F);
	    this.RightLegPart = new ModelRenderer(this, 56, 0);
	    this.RightLegPart.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
	    this.RightLegPart.setOffset(-2.0F, -2.0F, 0.0F);
	    this.LeftLegPart = new ModelRenderer(this, 56, 0);
	    this.LeftLegPart.mirror = true;
	    this.LeftLegPart.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
	    this.LeftLegPart.setOffset(2.0F, -2.0F, 0.0F);
	}
	
	@Override
	public void updateAnimation(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
	    // The parent sets the angles first, so the halving and clamping below act on its values.
	    super.updateAnimation(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	    this.HeadPart.showModel = true;
	    float yOffset = -14.0F;
	    this.LeftArmPart.rotateAngleX = 0.0F;
	    this.LeftArmPart.offsetY = -14.0F;
	    this.LeftArmPart.offsetZ = -0.0F;
	    this.RightLegPart.rotateAngleX -= 0.0F;
	    this.LeftLegPart.rotateAngleX -= 0.0F;
	    // Halves the swing of the body, right arm and legs, then clamps each to ±0.4. For example,
	    // 1.0 halves to 0.5 and is then clamped to 0.4.
	    this.BodyPart.rotateAngleX = (float) ((double) this.BodyPart.rotateAngleX * 0.5D);
	    this.RightArmPart.rotateAngleX = (float) ((double) this.RightArmPart.rotateAngleX * 0.5D);
	    this.RightLegPart.rotateAngleX = (float) ((double) this.RightLegPart.rotateAngleX * 0.5D);
	    this.LeftLegPart.rotateAngleX = (float) ((double) this.LeftLegPart.rotateAngleX * 0.5D);
	    float limit = 0.4F;
	    if (this.BodyPart.rotateAngleX > 0.4F) {
	      this.BodyPart.rotateAngleX = 0.4F;
	    }
	    if (this.RightArmPart.rotateAngleX > 0.4F) {
	      this.RightArmPart.rotateAngleX = 0.4F;
	    }
	    if (this.BodyPart.rotateAngleX < -0.4F) {
	      this.BodyPart.rotateAngleX = -0.4F;
	    }
	    if (this.RightArmPart.rotateAngleX < -0.4F) {
	      this.RightArmPart.rotateAngleX = -0.4F;
	    }
	    if (this.RightLegPart.rotateAngleX > 0.4F) {
	      this.RightLegPart.rotateAngleX = 0.4F;
	    }
	    if (this.LeftLegPart.rotateAngleX > 0.4F) {
	      this.LeftLegPart.rotateAngleX = 0.4F;
	    }
	    if (this.RightLegPart.rotateAngleX < -0.4F) {
	      this.RightLegPart.rotateAngleX = -0.4F;
	    }
	    if (this.LeftLegPart.rotateAngleX < -0.4F) {
	      this.LeftLegPart.rotateAngleX = -0.4F;
	    }
	    // Raised arms replace the clamped angles, so -0.5 deliberately lies outside the ±0.4
	    // range.
	    if (this.armsRaised) {
	      this.BodyPart.rotateAngleX = -0.5F;
	      this.RightArmPart.rotateAngleX = -0.5F;
	      this.BodyPart.rotateAngleZ = 0.05F;
	      this.RightArmPart.rotateAngleZ = -0.05F;
	    }
	    this.BodyPart.offsetZ = 0.0F;
	    this.RightArmPart.offsetZ = 0.0F;
	    this.RightLegPart.offsetZ = 0.0F;
	    this.LeftLegPart.offsetZ = 0.0F;
	    this.RightLegPart.offsetY = -5.0F;
	    this.LeftLegPart.offsetY = -5.0F;
	    this.HeadPart.offsetZ = -0.0F;
	    this.HeadPart.offsetY = -13.0F;
	    // Headwear copies the head's offsets and rotation as they stand at this point. Later head
	    // changes are not copied.
	    this.headwear.offsetX = this.HeadPart.offsetX;
	    this.headwear.offsetY = this.HeadPart.offsetY;
	    this.headwear.offsetZ = this.HeadPart.offsetZ;
	    this.headwear.rotateAngleX = this.HeadPart.rotateAngleX;
	    this.headwear.rotateAngleY = this.HeadPart.rotateAngleY;
	    this.headwear.rotateAngleZ = this.HeadPart.rotateAngleZ;
	    if (this.crouching) {
	      float shift = 1.0F;
	      // Crouching lifts the head a further 5 units, from -13 to -18.
	      this.HeadPart.offsetY -= 5.0F;
	    }
	}
}
