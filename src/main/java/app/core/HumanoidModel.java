/*
 * Builds a humanoid figure from boxed parts in the constructor, then on each render sets rotation
 * angles from limb swing, tick age, head yaw and pitch and the entity's arm pose before drawing.
 * Both render and setRotationAngles cast the entity to FlaggedEntity, and the ATTACKING pose also
 * casts it to LivingEntity, so other entity types raise ClassCastException. Head, body and legs
 * are always drawn.
 */
package app.core;

import net.minecraft.entity.Entity;

/**
 * Humanoid model whose render both poses and draws the parts; the CROSSED pose draws
 * armCrossed instead of the two arms.
 */
public class HumanoidModel extends EntityModel {
	public ModelRenderer head;
	public ModelRenderer hat;
	public ModelRenderer body;
	public ModelRenderer armCrossed;
	public ModelRenderer rightLeg;
	public ModelRenderer leftLeg;
	public ModelRenderer nose;
	public ModelRenderer rightArm;
	public ModelRenderer leftArm;

	/**
	 * scale inflates every box, topOffset is added to the Y pivot of each top-level part so the
	 * whole figure shifts vertically, and width and height set the texture size of every part.
	 */
	public HumanoidModel(float scale, float topOffset, int width, int height) {
		this.head = (new ModelRenderer(this)).setTextureSize(width, height);
		this.head.setOffset(0.0F, 0.0F + topOffset, 0.0F);
		this.head.setTextureOffset(0, 0).addInflatedBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);
		// The hat is a child of head and 0.45 larger than it; it turns with the head but stays
		// hidden until showModel is set true.
		this.hat = (new ModelRenderer(this, 32, 0)).setTextureSize(width, height);
		this.hat.addInflatedBox(-4.0F, -10.0F, -4.0F, 8, 12, 8, scale + 0.45F);
		this.head.addChild(this.hat);
		this.hat.showModel = false;
		// Added as a child of head, so the nose follows the head's yaw and pitch.
		this.nose = (new ModelRenderer(this)).setTextureSize(width, height);
		this.nose.setOffset(0.0F, topOffset  - 2.0F, 0.0F);
		this.nose.setTextureOffset(24, 0).addInflatedBox(-1.0F, -1.0F, -6.0F, 2, 4, 2, scale);
		this.head.addChild(this.nose);
		this.body = (new ModelRenderer(this)).setTextureSize(width, height);
		this.body.setOffset(0.0F, 0.0F + topOffset, 0.0F);
		this.body.setTextureOffset(16, 20).addInflatedBox(-4.0F, 0.0F, -3.0F, 8, 12, 6, scale);
		// A second, taller box (18 instead of 12) from texture (0, 38), inflated 0.5 more, drawn
		// over the first body box.
		this.body.setTextureOffset(0, 38).addInflatedBox(-4.0F, 0.0F, -3.0F, 8, 18, 6, scale + 0.5F);
		// The crossed arms are one part made of three boxes: one arm at X -8..-4, a mirrored child
		// arm at 4..8 and a bar across -4..4 between them; render draws it in place of the
		// separate arms in the CROSSED pose.
		this.armCrossed = (new ModelRenderer(this)).setTextureSize(width, height);
		this.armCrossed.setOffset(0.0F, 0.0F + topOffset + 2.0F, 0.0F);
		this.armCrossed.setTextureOffset(44, 22).addInflatedBox(-8.0F, -2.0F, -2.0F, 4, 8, 4, scale);
		// The child reuses texture (44, 22) with mirror set, so the second arm shows the mirrored
		// image of the first.
		ModelRenderer entityRenderer = new ModelRenderer(this, 44, 22).setTextureSize(width, height);
		entityRenderer.mirror = true;

		entityRenderer.addInflatedBox(4.0F, -2.0F, -2.0F, 4, 8, 4, scale);
		this.armCrossed.addChild(entityRenderer);
		this.armCrossed.setTextureOffset(40, 38).addInflatedBox(-4.0F, 2.0F, -2.0F, 8, 4, 4, scale);
		this.rightLeg = (new ModelRenderer(this, 0, 22)).setTextureSize(width, height);
		this.rightLeg.setOffset(-2.0F, 12.0F + topOffset, 0.0F);
		this.rightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		this.leftLeg = (new ModelRenderer(this, 0, 22)).setTextureSize(width, height);
		// The left leg and left arm share their right counterparts' texture offsets and are
		// mirrored.
		this.leftLeg.mirror = true;
		this.leftLeg.setOffset(2.0F, 12.0F + topOffset, 0.0F);
		this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		this.rightArm = (new ModelRenderer(this, 40, 46)).setTextureSize(width, height);
		this.rightArm.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		this.rightArm.setOffset(-5.0F, 2.0F + topOffset, 0.0F);
		this.leftArm = (new ModelRenderer(this, 40, 46)).setTextureSize(width, height);
		this.leftArm.mirror = true;
		// The box starts at -1 here and at -3 for the right arm, so with pivots at X -5 and 5 each
		// arm extends outward from its shoulder.
		this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		this.leftArm.setOffset(5.0F, 2.0F + topOffset, 0.0F);
	}
	
	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scaleFactor) {
		// Angles are set here, before any part is drawn, so render does not depend on the caller
		// setting them first.
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
		this.head.render(scaleFactor);
		this.body.render(scaleFactor);
		this.rightLeg.render(scaleFactor);
		this.leftLeg.render(scaleFactor);
		FlaggedEntity flaggedEntity = (FlaggedEntity) entity;
		if (flaggedEntity.getArmPose() == ArmPose.CROSSED) {
			this.armCrossed.render(scaleFactor);
		} else {
			this.rightArm.render(scaleFactor);
			this.leftArm.render(scaleFactor);
		}
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scaleFactor, Entity entity) {
		// 0.017453292 is pi/180, converting degrees to radians; a yaw of 90 gives about 1.5708.
		this.head.rotateAngleY = netHeadYaw * 0.017453292F;
		this.head.rotateAngleX = headPitch * 0.017453292F;
		// These armCrossed values are reset every frame whatever the pose.
		this.armCrossed.offsetY = 3.0F;
		this.armCrossed.offsetZ = -1.0F;
		this.armCrossed.rotateAngleX = -0.75F;
		// The left leg adds pi to the phase, negating the sine, so the legs swing opposite each
		// other with a peak of 1.4 * 0.5 = 0.7 * limbSwingAmount radians.
		this.rightLeg.rotateAngleX = MathHelper.sin(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.leftLeg.rotateAngleX = MathHelper.sin(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount * 0.5F;
		this.rightLeg.rotateAngleY = 0.0F;
		this.leftLeg.rotateAngleY = 0.0F;
		
		ArmPose armPose = ((FlaggedEntity)entity).getArmPose();
		if (armPose == ArmPose.ATTACKING) {
			// limbSpeed acts as swing progress: at 0 and at 1 both sines are 0.
			float swing = MathHelper.sin(this.limbSwingAmount * 3.1415927F);
			// An eased curve that peaks earlier: at progress 0.5 it gives sin(0.75 * pi) ≈ 0.707
			// while swing is sin(0.5 * pi) = 1.
			float easedSwing = MathHelper.sin((1.0F - (1.0F - this.limbSwingAmount) * (1.0F - this.limbSwingAmount)) * 3.1415927F);
			this.rightArm.rotateAngleZ = 0.0F;
			this.leftArm.rotateAngleZ = 0.0F;
			this.rightArm.rotateAngleY = 0.15707964F;
			this.leftArm.rotateAngleY = -0.15707964F;
			// The main-hand arm is raised to about -1.88 rad with a slow small sway and the other
			// arm rests near 0 with a faster, wider sway; the swing then adds with weight 2.2 on
			// the main arm and 1.2 on the other.
			if (((LivingEntity)entity).getPrimaryHand() == MainHand.RIGHT) {
				this.rightArm.rotateAngleX = -1.8849558F + MathHelper.sin(ageInTicks * 0.09F) * 0.15F;
	            this.leftArm.rotateAngleX = -0.0F + MathHelper.sin(ageInTicks * 0.19F) * 0.5F;
	            this.rightArm.rotateAngleX += swing * 2.2F - easedSwing * 0.4F;
	            this.leftArm.rotateAngleX += swing * 1.2F - easedSwing * 0.4F;
			} else {
				this.rightArm.rotateAngleX = -0.0F + MathHelper.sin(ageInTicks * 0.19F) * 0.5F;
	            this.leftArm.rotateAngleX = -1.8849558F + MathHelper.sin(ageInTicks * 0.09F) * 0.15F;
	            this.rightArm.rotateAngleX += swing * 1.2F - easedSwing * 0.4F;
	            this.leftArm.rotateAngleX += swing * 2.2F - easedSwing * 0.4F;
			}

	         // A shared idle sway is added after the hand-specific angles, with opposite signs for
	         // the two arms.
	         this.rightArm.rotateAngleZ += MathHelper.sin(ageInTicks * 0.09F) * 0.05F + 0.05F;
	         this.leftArm.rotateAngleZ -= MathHelper.sin(ageInTicks * 0.09F) * 0.05F + 0.05F;
	         this.rightArm.rotateAngleX += MathHelper.cos(ageInTicks * 0.067F) * 0.05F;
	         this.leftArm.rotateAngleX -= MathHelper.cos(ageInTicks * 0.067F) * 0.05F;

		} else if (armPose == ArmPose.SPELLCASTING) {
			// Only this branch sets the arms' X and Z offsets, so the values stay after the pose
			// changes.
			this.rightArm.offsetZ = 0.0F;
			this.rightArm.offsetX = -5.0F;
			this.leftArm.offsetZ = 0.0F;
			this.leftArm.offsetX = 5.0F;
			this.rightArm.rotateAngleX = MathHelper.sin(ageInTicks * 0.6662F) * 0.25F;
			this.leftArm.rotateAngleX = MathHelper.sin(ageInTicks * 0.6662F) * 0.25F;
			// Z angles of ±2.356 (3 * pi / 4) lift both arms outward, bobbing together with
			// ageInTicks.
			this.rightArm.rotateAngleZ = 2.3561945F;
			this.leftArm.rotateAngleZ = -2.3561945F;
			this.rightArm.rotateAngleY = 0.0F;
			this.leftArm.rotateAngleY = 0.0F;

		} else if (armPose == ArmPose.BOW_AND_ARROW) {
			// Both arms follow the head's angles: the right arm points forward at -pi/2 plus head
			// pitch, and the left sits at -0.94 plus pitch, turned 0.4 rad from the head yaw.
			this.rightArm.rotateAngleY = -0.1F + this.head.rotateAngleY;
			this.rightArm.rotateAngleX = -1.5707964F + this.head.rotateAngleX;
			this.leftArm.rotateAngleX = -0.9424779F + this.head.rotateAngleX;
			this.leftArm.rotateAngleY = this.head.rotateAngleY - 0.4F;
			this.leftArm.rotateAngleZ = 1.5707964F;
		}
	}
	
	/**
	 * Any value other than LEFT, null included, yields rightArm.
	 */
	public ModelRenderer getArm(MainHand arm) {
		return arm == MainHand.LEFT ? this.leftArm : this.rightArm;
	}
}
