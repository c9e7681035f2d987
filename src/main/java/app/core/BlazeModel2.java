/*
 * Builds an armor-style model from thin boxes: it reshapes the parent's parts and adds four of its
 * own (leftLeg, rightLeg, waist, skirt) that are drawn after the parent model. setRotationAngles
 * runs first. For an ArmorStand it copies the stand's body pose onto the added parts, turns the
 * skirt by the stand's yaw and toggles parts by the stand's flags. renderModel then draws the
 * added parts inside one pushed matrix, at half size when visible is set.
 */
package app.core;

import net.minecraft.entity.Entity;

public class BlazeModel2 extends ArmorModel
{
	public ModelRenderer leftLeg;
	public ModelRenderer rightLeg;
	public ModelRenderer waist;
	public ModelRenderer skirt;

	public BlazeModel2()
	{
		this(0.0F);
	}

	public BlazeModel2(float size)
	{
		// The texture sheet is 64x64; the two numbers in each ModelRenderer are its texture
		// offset, and size inflates every box.
		super(size, 64, 64);
		HeadPart = new ModelRenderer(this, 0, 0);
		HeadPart.addInflatedBox(-1.0F, -7.0F, -1.0F, 2, 7, 2, size);
		HeadPart.setOffset(0.0F, 0.0F, 0.0F);
		LeftArmPart = new ModelRenderer(this, 0, 26);
		LeftArmPart.addInflatedBox(-6.0F, 0.0F, -1.5F, 12, 3, 3, size);
		LeftArmPart.setOffset(0.0F, 0.0F, 0.0F);
		BodyPart = new ModelRenderer(this, 24, 0);
		BodyPart.addInflatedBox(-2.0F, -2.0F, -1.0F, 2, 12, 2, size);
		BodyPart.setOffset(-5.0F, 2.0F, 0.0F);
		RightArmPart = new ModelRenderer(this, 32, 16);
		RightArmPart.mirror = true;
		RightArmPart.addInflatedBox(0.0F, -2.0F, -1.0F, 2, 12, 2, size);
		RightArmPart.setOffset(5.0F, 2.0F, 0.0F);
		RightLegPart = new ModelRenderer(this, 8, 0);
		RightLegPart.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, size);
		RightLegPart.setOffset(-1.9F, 12.0F, 0.0F);
		LeftLegPart = new ModelRenderer(this, 40, 16);
		LeftLegPart.mirror = true;
		LeftLegPart.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, size);
		LeftLegPart.setOffset(1.9F, 12.0F, 0.0F);
		leftLeg = new ModelRenderer(this, 16, 0);
		leftLeg.addInflatedBox(-3.0F, 3.0F, -1.0F, 2, 7, 2, size);
		leftLeg.setOffset(0.0F, 0.0F, 0.0F);
		leftLeg.showModel = true;
		rightLeg = new ModelRenderer(this, 48, 16);
		rightLeg.addInflatedBox(1.0F, 3.0F, -1.0F, 2, 7, 2, size);
		rightLeg.setOffset(0.0F, 0.0F, 0.0F);
		waist = new ModelRenderer(this, 0, 48);
		waist.addInflatedBox(-4.0F, 10.0F, -1.0F, 8, 2, 2, size);
		waist.setOffset(0.0F, 0.0F, 0.0F);
		skirt = new ModelRenderer(this, 0, 32);
		// The skirt is a 12x1x12 plate, moved down by a setOffset of 12 on top of its box's y of
		// 11.
		skirt.addInflatedBox(-6.0F, 11.0F, -6.0F, 12, 1, 12, size);
		skirt.setOffset(0.0F, 12.0F, 0.0F);
		// The parent's hat layer is hidden.
		hat.showModel = false;
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
	{
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

		// Only armor stands drive these parts; other entities keep what the parent call set.
		if (entity instanceof ArmorStand)
		{
			ArmorStand armorStand = (ArmorStand)entity;
			// RightArmPart and BodyPart follow hasArms(), and the skirt hides when the stand has
			// no base plate.
			RightArmPart.showModel = armorStand.hasArms();
			BodyPart.showModel = armorStand.hasArms();
			skirt.showModel = !armorStand.hasNoBasePlate();
			// Leg offsets are put back to their constructor values on every call.
			LeftLegPart.setOffset(1.9F, 12.0F, 0.0F);
			RightLegPart.setOffset(-1.9F, 12.0F, 0.0F);
			// Pose angles are in degrees and are converted to radians by PI/180, e.g. 90 becomes
			// about 1.571; leftLeg, rightLeg and waist all share the body pose.
			leftLeg.rotateAngleX = ((float)Math.PI / 180F) * armorStand.getBodyPose().getX();
			leftLeg.rotateAngleY = ((float)Math.PI / 180F) * armorStand.getBodyPose().getY();
			leftLeg.rotateAngleZ = ((float)Math.PI / 180F) * armorStand.getBodyPose().getZ();
			rightLeg.rotateAngleX = ((float)Math.PI / 180F) * armorStand.getBodyPose().getX();
			rightLeg.rotateAngleY = ((float)Math.PI / 180F) * armorStand.getBodyPose().getY();
			rightLeg.rotateAngleZ = ((float)Math.PI / 180F) * armorStand.getBodyPose().getZ();
			waist.rotateAngleX = ((float)Math.PI / 180F) * armorStand.getBodyPose().getX();
			waist.rotateAngleY = ((float)Math.PI / 180F) * armorStand.getBodyPose().getY();
			waist.rotateAngleZ = ((float)Math.PI / 180F) * armorStand.getBodyPose().getZ();
			skirt.rotateAngleX = 0.0F;
			// The skirt only turns about Y, by the negated entity yaw.
			skirt.rotateAngleY = ((float)Math.PI / 180F) * -entity.rotationYaw;
			skirt.rotateAngleZ = 0.0F;
		}
	}

	@Override
	public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// The push/pop pair keeps the scale and translate below from affecting anything drawn
		// after this model.
		GlStateCache.pushMatrix();

		if (visible)
		{
			float scaleFactor = 2.0F;
			GlStateCache.scale(0.5F, 0.5F, 0.5F);
			GlStateCache.translate(0.0F, 24.0F * scale, 0.0F);
			leftLeg.render(scale);
			rightLeg.render(scale);
			waist.render(scale);
			skirt.render(scale);
		}
		else
		{
			if (entity.OPt())
			{
				// When entity.OPt() is true the added parts are raised by 0.2 first.
				GlStateCache.translate(0.0F, 0.2F, 0.0F);
			}

			leftLeg.render(scale);
			rightLeg.render(scale);
			waist.render(scale);
			skirt.render(scale);
		}

		GlStateCache.popMatrix();
	}

	@Override
	public void postRenderArm(float scale, MainHand side)
	{
		ModelRenderer arm = getArmForSide(side);
		// The arm is forced visible while the parent positions it, then restored, so the showModel
		// value set in setRotationAngles is kept.
		boolean showModelBefore = arm.showModel;
		arm.showModel = true;
		super.postRenderArm(scale, side);
		arm.showModel = showModelBefore;
	}
}
