/*
 * Builds and poses a box model of many parts. The constructor gives each part a texture origin, a
 * box, a pivot and rest angles. setLivingAnimations overwrites offsets and rotations every frame
 * from the entity's interpolated yaw, pitch and limb swing, and from its rear, mouth and buck
 * amounts. render then draws the parts in groups. Both methods cast the entity to
 * AbstractRidingHorse. Many parts copy head's, belly's, tail's or another part's pose rather than
 * computing their own, so the order of assignments in setLivingAnimations matters.
 */
package app.core;

import net.minecraft.entity.Entity;

/**
 * Builds the parts in the constructor, poses them in setLivingAnimations, and draws them in render.
 * Several parts are chosen by saddle, rider, chest and loot state.
 */
public class BatModel extends EntityModel {


	/**
	 * All parts are built once in the constructor and never replaced. setLivingAnimations rewrites
	 * their offsets and angles, and render draws whatever pose it last left. These fields are the
	 * only state the two methods share.
	 */
	private final ModelPart head;
    private final ModelPart noseUp;
    private final ModelPart noseDown;
    private final ModelPart earLeft;
    private final ModelPart earRight;
    private final ModelPart ear3;
    private final ModelPart bat4;
    private final ModelPart belly;

    /**
     * upperJaw and lowerJaw are added under head in the constructor, so render never draws them by
     * name. setLivingAnimations poses them apart from head, driven only by buckAmount.
     */
    private final ModelPart upperJaw;
    private final ModelPart lowerJaw;
    private final ModelPart neck;
    private final ModelPart spine;
    private final ModelPart bat5;
    private final ModelPart bat6;
    private final ModelPart bat1;
    private final ModelPart bat2;
    private final ModelPart bat3;
    private final ModelPart bat7;
    private final ModelPart bat8;
    private final ModelPart bat9;
    private final ModelPart bat10;
    private final ModelPart bat11;
    private final ModelPart bat12;
    private final ModelPart featherLeftOut;
    private final ModelPart featherRightOut;
    private final ModelPart tailBase;
    private final ModelPart tail;
    private final ModelPart tailEnd;
    private final ModelPart armLeft;
    private final ModelPart armLeftEnd;
    private final ModelPart armRight;
    private final ModelPart armRightEnd;
    private final ModelPart ear4;
    private final ModelPart ear5;
    private final ModelPart bat13;
    private final ModelPart bat14;
    private final ModelPart bat15;
    private final ModelPart bat16;
    private final ModelPart bat17;

	
    /**
     * Parts pivoting at (0, 4, -10) with an X angle of 0.5235988 form the group that
     * setLivingAnimations later moves together with head.
     */
    public BatModel () {
        this.textureWidth = 128;
        this.textureHeight = 128;
        this.belly = new ModelPart(this, 0, 34);
        this.belly.addBox(-5.0F, -8.0F, -19.0F, 10, 10, 24);
        this.belly.setOffset(0.0F, 11.0F, 9.0F);
        // noseDown, noseUp and bat4 share the pivot (0, 3, 14). setLivingAnimations gives noseUp
        // and bat4 noseDown's yaw and offsets, so the three move as one.
        this.noseDown = new ModelPart(this, 44, 0);
        this.noseDown.addBox(-1.0F, -1.0F, 0.0F, 2, 2, 3);
        this.noseDown.setOffset(0.0F, 3.0F, 14.0F);
        this.noseDown.rotateAngleX = -1.1344640137963142F;
        this.noseUp = new ModelPart(this, 38, 7);
        this.noseUp.addBox(-1.5F, -2.0F, 3.0F, 3, 4, 7);
        this.noseUp.setOffset(0.0F, 3.0F, 14.0F);
        this.noseUp.rotateAngleX = -1.1344640137963142F;
        this.bat4 = new ModelPart(this, 24, 3);
        this.bat4.addBox(-1.5F, -4.5F, 9.0F, 3, 4, 7);
        this.bat4.setOffset(0.0F, 3.0F, 14.0F);
        this.bat4.rotateAngleX = -1.3962634015954636F;
        // bat1 to bat3 pivot at x = 4 and bat5 to bat7 at x = -4. The upper box reaches 7 below
        // its pivot at y = 9, and the next pivot sits at y = 16; setLivingAnimations reproduces
        // this 7-unit gap with its sin and cos terms.
        this.bat1 = new ModelPart(this, 78, 29);
        this.bat1.addBox(-2.5F, -2.0F, -2.5F, 4, 9, 5);
        this.bat1.setOffset(4.0F, 9.0F, 11.0F);
        this.bat2 = new ModelPart(this, 78, 43);
        this.bat2.addBox(-2.0F, 0.0F, -1.5F, 3, 5, 3);
        this.bat2.setOffset(4.0F, 16.0F, 11.0F);
        this.bat3 = new ModelPart(this, 78, 51);
        this.bat3.addBox(-2.5F, 5.1F, -2.0F, 4, 3, 4);
        this.bat3.setOffset(4.0F, 16.0F, 11.0F);
        this.bat5 = new ModelPart(this, 96, 29);
        this.bat5.addBox(-1.5F, -2.0F, -2.5F, 4, 9, 5);
        this.bat5.setOffset(-4.0F, 9.0F, 11.0F);
        this.bat6 = new ModelPart(this, 96, 43);
        this.bat6.addBox(-1.0F, 0.0F, -1.5F, 3, 5, 3);
        this.bat6.setOffset(-4.0F, 16.0F, 11.0F);
        this.bat7 = new ModelPart(this, 96, 51);
        this.bat7.addBox(-1.5F, 5.1F, -2.0F, 4, 3, 4);
        this.bat7.setOffset(-4.0F, 16.0F, 11.0F);
        // bat8 to bat10 and bat11 to bat13 repeat that layout at z = -8, again with 7 units
        // between the first and second pivot.
        this.bat8 = new ModelPart(this, 44, 29);
        this.bat8.addBox(-1.9F, -1.0F, -2.1F, 3, 8, 4);
        this.bat8.setOffset(4.0F, 9.0F, -8.0F);
        this.bat9 = new ModelPart(this, 44, 41);
        this.bat9.addBox(-1.9F, 0.0F, -1.6F, 3, 5, 3);
        this.bat9.setOffset(4.0F, 16.0F, -8.0F);
        this.bat10 = new ModelPart(this, 44, 51);
        this.bat10.addBox(-2.4F, 5.1F, -2.1F, 4, 3, 4);
        this.bat10.setOffset(4.0F, 16.0F, -8.0F);
        this.bat11 = new ModelPart(this, 60, 29);
        this.bat11.addBox(-1.1F, -1.0F, -2.1F, 3, 8, 4);
        this.bat11.setOffset(-4.0F, 9.0F, -8.0F);
        this.bat12 = new ModelPart(this, 60, 41);
        this.bat12.addBox(-1.1F, 0.0F, -1.6F, 3, 5, 3);
        this.bat12.setOffset(-4.0F, 16.0F, -8.0F);
        this.bat13 = new ModelPart(this, 60, 51);
        this.bat13.addBox(-1.6F, 5.1F, -2.1F, 4, 3, 4);
        this.bat13.setOffset(-4.0F, 16.0F, -8.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-2.5F, -10.0F, -1.5F, 5, 5, 7);
        this.head.setOffset(0.0F, 4.0F, -10.0F);
        this.head.rotateAngleX = 0.5235987755982988F;
        this.upperJaw = new ModelPart(this, 24, 18);
        this.upperJaw.addBox(-2.0F, -10.0F, -7.0F, 4, 3, 6);
        this.upperJaw.setOffset(0.0F, 3.95F, -10.0F);
        this.upperJaw.rotateAngleX = 0.5235987755982988F;
        this.lowerJaw = new ModelPart(this, 24, 27);
        this.lowerJaw.addBox(-2.0F, -7.0F, -6.5F, 4, 2, 5);
        this.lowerJaw.setOffset(0.0F, 4.0F, -10.0F);
        this.lowerJaw.rotateAngleX = 0.5235987755982988F;
        // Only the jaws are added as children. Every other part is drawn by render directly and
        // gets head's pose copied by hand.
        this.head.addChild(this.upperJaw);
        this.head.addChild(this.lowerJaw);
        this.earLeft = new ModelPart(this, 0, 0);
        this.earLeft.addBox(0.45F, -12.0F, 4.0F, 2, 3, 1);
        this.earLeft.setOffset(0.0F, 4.0F, -10.0F);
        this.earLeft.rotateAngleX = 0.5235987755982988F;
        this.earRight = new ModelPart(this, 0, 0);
        this.earRight.addBox(-2.45F, -12.0F, 4.0F, 2, 3, 1);
        this.earRight.setOffset(0.0F, 4.0F, -10.0F);
        this.earRight.rotateAngleX = 0.5235987755982988F;
        this.ear3 = new ModelPart(this, 0, 12);
        this.ear3.addBox(-2.0F, -16.0F, 4.0F, 2, 7, 1);
        this.ear3.setOffset(0.0F, 4.0F, -10.0F);
        this.ear3.rotateAngleX = 0.5235987755982988F;
        // ear3 and ear4 mirror each other with opposite Z angles. render draws them instead of
        // earLeft and earRight when the entity is an AbstractChestedHorse.
        this.ear3.rotateAngleZ = 0.2617993877991494F;
        this.ear4 = new ModelPart(this, 0, 12);
        this.ear4.addBox(0.0F, -16.0F, 4.0F, 2, 7, 1);
        this.ear4.setOffset(0.0F, 4.0F, -10.0F);
        this.ear4.rotateAngleX = 0.5235987755982988F;
        this.ear4.rotateAngleZ = -0.2617993877991494F;
        this.neck = new ModelPart(this, 0, 12);
        this.neck.addBox(-2.05F, -9.8F, -2.0F, 4, 14, 8);
        this.neck.setOffset(0.0F, 4.0F, -10.0F);
        this.neck.rotateAngleX = 0.5235987755982988F;
        this.featherLeftOut = new ModelPart(this, 0, 34);
        this.featherLeftOut.addBox(-3.0F, 0.0F, 0.0F, 8, 8, 3);
        this.featherLeftOut.setOffset(-7.5F, 3.0F, 10.0F);
        // Both parts turn a quarter turn about Y, and render draws them only when showChests
        // holds.
        this.featherLeftOut.rotateAngleY = 1.5707963267948966F;
        this.featherRightOut = new ModelPart(this, 0, 47);
        this.featherRightOut.addBox(-3.0F, 0.0F, 0.0F, 8, 8, 3);
        this.featherRightOut.setOffset(4.5F, 3.0F, 10.0F);
        this.featherRightOut.rotateAngleY = 1.5707963267948966F;
        this.tail = new ModelPart(this, 80, 0);
        this.tail.addBox(-5.0F, 0.0F, -3.0F, 10, 1, 8);
        this.tail.setOffset(0.0F, 2.0F, 2.0F);
        this.tailBase = new ModelPart(this, 106, 9);
        this.tailBase.addBox(-1.5F, -1.0F, -3.0F, 3, 1, 2);
        this.tailBase.setOffset(0.0F, 2.0F, 2.0F);
        this.tailEnd = new ModelPart(this, 80, 9);
        this.tailEnd.addBox(-4.0F, -1.0F, 3.0F, 8, 1, 2);
        this.tailEnd.setOffset(0.0F, 2.0F, 2.0F);
        this.armLeftEnd = new ModelPart(this, 74, 0);
        this.armLeftEnd.addBox(-0.5F, 6.0F, -1.0F, 1, 2, 2);
        this.armLeftEnd.setOffset(5.0F, 3.0F, 2.0F);
        this.armLeft = new ModelPart(this, 70, 0);
        this.armLeft.addBox(-0.5F, 0.0F, -0.5F, 1, 6, 1);
        this.armLeft.setOffset(5.0F, 3.0F, 2.0F);
        this.armRightEnd = new ModelPart(this, 74, 4);
        this.armRightEnd.addBox(-0.5F, 6.0F, -1.0F, 1, 2, 2);
        this.armRightEnd.setOffset(-5.0F, 3.0F, 2.0F);
        this.armRight = new ModelPart(this, 80, 0);
        this.armRight.addBox(-0.5F, 0.0F, -0.5F, 1, 6, 1);
        this.armRight.setOffset(-5.0F, 3.0F, 2.0F);
        this.ear5 = new ModelPart(this, 74, 13);
        this.ear5.addBox(1.5F, -8.0F, -4.0F, 1, 2, 2);
        this.ear5.setOffset(0.0F, 4.0F, -10.0F);
        this.ear5.rotateAngleX = 0.5235987755982988F;
        this.bat17 = new ModelPart(this, 74, 13);
        this.bat17.addBox(-2.5F, -8.0F, -4.0F, 1, 2, 2);
        this.bat17.setOffset(0.0F, 4.0F, -10.0F);
        this.bat17.rotateAngleX = 0.5235987755982988F;
        this.bat14 = new ModelPart(this, 44, 10);
        // bat14 and bat15 have zero width in X, so each box is flat. render draws them only while
        // saddled and ridden.
        this.bat14.addBox(2.6F, -6.0F, -6.0F, 0, 3, 16);
        this.bat14.setOffset(0.0F, 4.0F, -10.0F);
        this.bat15 = new ModelPart(this, 44, 5);
        this.bat15.addBox(-2.6F, -6.0F, -6.0F, 0, 3, 16);
        this.bat15.setOffset(0.0F, 4.0F, -10.0F);
        this.spine = new ModelPart(this, 58, 0);
        this.spine.addBox(-1.0F, -11.5F, 5.0F, 2, 16, 4);
        this.spine.setOffset(0.0F, 4.0F, -10.0F);
        this.spine.rotateAngleX = 0.5235987755982988F;
        this.bat16 = new ModelPart(this, 80, 12);
        // bat16 uses the same corner as head with a deeper Z size, plus a 0.2 argument that no
        // other box gets.
        this.bat16.addInflatedBox(-2.5F, -10.1F, -7.0F, 5, 5, 12, 0.2F);
        this.bat16.setOffset(0.0F, 4.0F, -10.0F);
        this.bat16.rotateAngleX = 0.5235987755982988F;
    }

    /**
     * Reads all entity state once, asking getRearAmount with 0.0f rather than a partial tick.
     * saddled and showChests both require loot to be enabled, so saddle and chest parts are drawn
     * only when no scaling matrix is pushed.
     */
    @Override
    public void render(Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        final AbstractRidingHorse abstractHorseEntity = (AbstractRidingHorse)entity;
        final float rearAmount = abstractHorseEntity.getRearAmount(0.0f);
        final boolean lootDisabled = abstractHorseEntity.isLootDisabled();
        final boolean saddled = !lootDisabled && abstractHorseEntity.isSaddled();
        final boolean chestedHorse = abstractHorseEntity instanceof AbstractChestedHorse;
        final boolean showChests = !lootDisabled && chestedHorse && ((AbstractChestedHorse)abstractHorseEntity).isChested();
        final float babyScale = abstractHorseEntity.getBabyScaleFactor();
        final boolean beingRidden = abstractHorseEntity.isBeingRidden();
        // These parts are drawn before any matrix push, so they are never scaled. bat14 and bat15
        // also need a rider.
        if (saddled) {
            this.bat16.render(scale);
            this.tail.render(scale);
            this.tailBase.render(scale);
            this.tailEnd.render(scale);
            this.armLeft.render(scale);
            this.armLeftEnd.render(scale);
            this.armRight.render(scale);
            this.armRightEnd.render(scale);
            this.ear5.render(scale);
            this.bat17.render(scale);
            if (beingRidden) {
                this.bat14.render(scale);
                this.bat15.render(scale);
            }
        }        
        // The next group is scaled by babyScale, with Y squashed less: babyScale 0.5 gives scale
        // (0.5, 0.75, 0.5) and a lift of 0.95 × 0.5 = 0.475. Each push is matched by a pop in the
        // next branch with the same condition, so the stack stays balanced.
        if (lootDisabled) {
            GlStateManager.pushMatrix();
            GlStateManager.scale(babyScale, 0.5f + babyScale * 0.5f, babyScale);
            GlStateManager.translate(0.0f, 0.95f * (1.0f - babyScale), 0.0f);
        }
        this.bat1.render(scale);
        this.bat2.render(scale);
        this.bat3.render(scale);
        this.bat5.render(scale);
        this.bat6.render(scale);
        this.bat7.render(scale);
        this.bat8.render(scale);
        this.bat9.render(scale);
        this.bat10.render(scale);
        this.bat11.render(scale);
        this.bat12.render(scale);
        this.bat13.render(scale);
        // Swaps the first matrix for a uniform babyScale one for the body group. For babyScale 0.5
        // it lifts by 1.35 × 0.5 = 0.675.
        if (lootDisabled) {
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            GlStateManager.scale(babyScale, babyScale, babyScale);
            GlStateManager.translate(0.0f, 1.35f * (1.0f - babyScale), 0.0f);
        }
        this.belly.render(scale);
        this.noseDown.render(scale);
        this.noseUp.render(scale);
        this.bat4.render(scale);
        this.neck.render(scale);
        this.spine.render(scale);
        if (lootDisabled) {
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            // The head group shrinks less than the body because babyScale is squared and halved.
            // babyScale 0.5 gives 0.5 + 0.25 × 0.5 = 0.625, and babyScale 1 gives 1 with no lift.
            final float headScale = 0.5f + babyScale * babyScale * 0.5f;
            GlStateManager.scale(headScale, headScale, headScale);
            if (rearAmount <= 0.0f) {
                GlStateManager.translate(0.0f, 1.35f * (1.0f - babyScale), 0.0f);
            }
            else {
                // Blends the lift between 1.35 (rearAmount 0) and 0.9 (rearAmount 1) times (1 -
                // babyScale), and shifts forward in Z by up to 0.15 times it. babyScale 0.5 with
                // rearAmount 1 gives a lift of 0.45 and a Z shift of 0.075.
                GlStateManager.translate(0.0f, 0.9f * (1.0f - babyScale) * rearAmount + 1.35f * (1.0f - babyScale) * (1.0f - rearAmount), 0.15f * (1.0f - babyScale) * rearAmount);
            }
        }
        // Chooses by type alone, not by isChested, so an AbstractChestedHorse shows ear3 and ear4
        // even without a chest.
        if (chestedHorse) {
            this.ear3.render(scale);
            this.ear4.render(scale);
        }
        else {
            this.earLeft.render(scale);
            this.earRight.render(scale);
        }
        this.head.render(scale);
        // Closes the last pushed matrix, so the chest parts drawn after it are never scaled.
        if (lootDisabled) {
            GlStateManager.popMatrix();
        }
        if (showChests) {
            this.featherLeftOut.render(scale);
            this.featherRightOut.render(scale);
        }
    }

    // Interpolates between two angles in degrees along the shorter way round.
    private float lerpAngle(final float from, final float to, final float progress) {
        // The loop and the while bring delta into [-180, 180), so the turn never exceeds half a
        // circle. From 170 to -170, delta starts at -340 and is raised to 20, so progress 0.5
        // returns 180. The result itself is not wrapped and can fall outside that range.
        float delta;
        for (delta = to - from; delta < -180.0f; delta += 360.0f) {}
        while (delta >= 180.0f) {
            delta -= 360.0f;
        }
        return from + progress * delta;
    }


    /**
     * Body and head yaw go through lerpAngle so they do not spin across the ±180 seam. Pitch is
     * lerped plainly, and age adds the partial tick to ticksExisted.
     */
    @Override
    public void setLivingAnimations(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
        super.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
        final float bodyYaw = this.lerpAngle(entity.prevRenderYawOffset, entity.renderYawOffset, partialTicks);
        final float headYaw = this.lerpAngle(entity.prevRotationYawHead, entity.rotationYawHead, partialTicks);
        final float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        final float age = entity.ticksExisted + partialTicks;
        float yawDelta = headYaw - bodyYaw;
        // pitch is in degrees, and 0.017453292 converts it to radians. The head's yaw relative to
        // the body is clamped to ±20 degrees before its own conversion below.
        float pitchAngle = pitch * 0.017453292f;
        if (yawDelta > 20.0f) {
            yawDelta = 20.0f;
        }
        if (yawDelta < -20.0f) {
            yawDelta = -20.0f;
        }
        // The head pitch bobs only when limbSwingAmount exceeds 0.2, and then by at most 0.15 ×
        // limbSwingAmount radians.
        if (limbSwingAmount > 0.2f) {
            pitchAngle += MathHelper.cos(limbSwing * 0.4f) * 0.15f * limbSwingAmount;
        }
        // Same cast requirement as in render.
        final AbstractRidingHorse abstractHorseEntity = (AbstractRidingHorse)entity;
        final float rearAmount = abstractHorseEntity.getRearAmount(partialTicks);
        final float mouthAmount = abstractHorseEntity.getMouthAmount(partialTicks);
        final float mouthRest = 1.0f - mouthAmount;
        final float buckAmount = abstractHorseEntity.getBuckAmount(partialTicks);
        // Any non-zero idleTimer counts as idling. Idling later sets noseDown's yaw and zeroes
        // tailAngle.
        final boolean idling = abstractHorseEntity.idleTimer != 0;
        final boolean saddled = abstractHorseEntity.isSaddled();
        final boolean beingRidden = abstractHorseEntity.isBeingRidden();
        // swing is a cosine of limb swing shifted by π, so it lies in [-1, 1]. legSwing scales it
        // by 0.8 and limbSwingAmount, and the swinging terms below build on one of the two.
        final float swing = MathHelper.cos(limbSwing * 0.6662f + 3.1415927f);
        final float legSwing = swing * 0.8f * limbSwingAmount;
        // Resets the values that the blends below read back from their own fields. Without this
        // reset, each frame would mix in the previous frame's result and the pose would drift.
        this.head.offsetY = 4.0f;
        this.head.offsetZ = -10.0f;
        this.noseDown.offsetY = 3.0f;
        this.noseUp.offsetZ = 14.0f;
        this.featherRightOut.offsetY = 3.0f;
        this.featherRightOut.offsetZ = 10.0f;
        this.belly.rotateAngleX = 0.0f;
        // The next two assignments read back this rest angle and yaw as their third blend term.
        this.head.rotateAngleX = 0.5235988f + pitchAngle;
        this.head.rotateAngleY = yawDelta * 0.017453292f;
        // Blends a mouth pose, a rear pose and the rest pose, weighted by mouthAmount, rearAmount
        // and 1 minus the larger of the two. With both at zero the rest pose stays. With
        // rearAmount 1 and mouthAmount 0, the head ends at angle 2.1816616, offsetY 11 and offsetZ
        // -10.
        this.head.rotateAngleX = mouthAmount * (0.2617994f + pitchAngle) + rearAmount * 2.1816616f + (1.0f - Math.max(mouthAmount, rearAmount)) * this.head.rotateAngleX;
        this.head.rotateAngleY = mouthAmount * yawDelta * 0.017453292f + (1.0f - Math.max(mouthAmount, rearAmount)) * this.head.rotateAngleY;
        // For example, mouthAmount 0.5 with rearAmount 0 gives offsetY -3 + 0.5 × 4 = -1.
        this.head.offsetY = mouthAmount * -6.0f + rearAmount * 11.0f + (1.0f - Math.max(mouthAmount, rearAmount)) * this.head.offsetY;
        this.head.offsetZ = mouthAmount * -1.0f + rearAmount * -10.0f + (1.0f - Math.max(mouthAmount, rearAmount)) * this.head.offsetZ;
        // These offsets and belly's angle blend with mouthAmount only. At mouthAmount 1,
        // noseDown.offsetY is 9 and belly tilts by -0.7853982.
        this.noseDown.offsetY = mouthAmount * 9.0f + mouthRest * this.noseDown.offsetY;
        this.noseUp.offsetZ = mouthAmount * 18.0f + mouthRest * this.noseUp.offsetZ;
        this.featherRightOut.offsetY = mouthAmount * 5.5f + mouthRest * this.featherRightOut.offsetY;
        this.featherRightOut.offsetZ = mouthAmount * 15.0f + mouthRest * this.featherRightOut.offsetZ;
        this.belly.rotateAngleX = mouthAmount * -0.7853982f + mouthRest * this.belly.rotateAngleX;
        // The ears, neck and spine are separate parts on head's pivot, so they copy head's offsets
        // and angles to move with it.
        this.earLeft.offsetY = this.head.offsetY;
        this.earRight.offsetY = this.head.offsetY;
        this.ear3.offsetY = this.head.offsetY;
        this.ear4.offsetY = this.head.offsetY;   
        this.neck.offsetY = this.head.offsetY;
        // The jaws get small local values instead. buckAmount moves upperJaw back and lowerJaw
        // forward by the same amount in Z, and opens them by -0.09424778 and 0.15707964 times
        // buckAmount.
        this.upperJaw.offsetY = 0.02f;
        this.lowerJaw.offsetY = 0.0f;
        this.spine.offsetY = this.head.offsetY;
        this.earLeft.offsetZ = this.head.offsetZ;
        this.earRight.offsetZ = this.head.offsetZ;
        this.ear3.offsetZ = this.head.offsetZ;
        this.ear4.offsetZ = this.head.offsetZ;
        this.neck.offsetZ = this.head.offsetZ;
        this.upperJaw.offsetZ = 0.02f - buckAmount;
        this.lowerJaw.offsetZ = buckAmount;
        this.spine.offsetZ = this.head.offsetZ;
        this.earLeft.rotateAngleX = this.head.rotateAngleX;
        this.earRight.rotateAngleX = this.head.rotateAngleX;
        this.ear3.rotateAngleX = this.head.rotateAngleX;
        this.ear4.rotateAngleX = this.head.rotateAngleX;
        this.neck.rotateAngleX = this.head.rotateAngleX;
        this.upperJaw.rotateAngleX = -0.09424778f * buckAmount;
        this.lowerJaw.rotateAngleX = 0.15707964f * buckAmount;
        this.spine.rotateAngleX = this.head.rotateAngleX;
        this.earLeft.rotateAngleY = this.head.rotateAngleY;
        this.earRight.rotateAngleY = this.head.rotateAngleY;
        this.ear3.rotateAngleY = this.head.rotateAngleY;
        this.ear4.rotateAngleY = this.head.rotateAngleY;
        this.neck.rotateAngleY = this.head.rotateAngleY;
        this.upperJaw.rotateAngleY = 0.0f;
        this.lowerJaw.rotateAngleY = 0.0f;
        this.spine.rotateAngleY = this.head.rotateAngleY;
        // The two chest parts tilt in opposite directions by a fifth of legSwing.
        this.featherLeftOut.rotateAngleX = legSwing / 5.0f;
        this.featherRightOut.rotateAngleX = -legSwing / 5.0f;
        // hindTilt reaches 0.2617994 at full mouthAmount. wave cycles with age rather than limb
        // swing, so it keeps moving while the entity stands.
        final float hindTilt = 0.2617994f * mouthAmount;
        final float wave = MathHelper.cos(age * 0.6f + 3.1415927f);
        // At mouthAmount 0 this gives (9, -8), the pivot passed to setOffset in the constructor;
        // at 1 it moves to (-2, -2). bat11 then takes the same values.
        this.bat8.offsetY = -2.0f * mouthAmount + 9.0f * mouthRest;
        this.bat8.offsetZ = -2.0f * mouthAmount + -8.0f * mouthRest;
        this.bat11.offsetY = this.bat8.offsetY;
        this.bat11.offsetZ = this.bat8.offsetZ;
        // Since sin(π/2 + a) = cos a and cos(-π/2 + a) = sin a, each lower pivot sits 7 units from
        // the upper one along angle a. This method never assigns bat1's offsets, so with a = 0
        // bat2 lands at offsetY 9 + 7 = 16 and offsetZ 11, its constructor pivot.
        this.bat2.offsetY = this.bat1.offsetY + MathHelper.sin(1.5707964f + hindTilt + mouthRest * -swing * 0.5f * limbSwingAmount) * 7.0f;
        this.bat2.offsetZ = this.bat1.offsetZ + MathHelper.cos(-1.5707964f + hindTilt + mouthRest * -swing * 0.5f * limbSwingAmount) * 7.0f;
        this.bat6.offsetY = this.bat5.offsetY + MathHelper.sin(1.5707964f + hindTilt + mouthRest * swing * 0.5f * limbSwingAmount) * 7.0f;
        this.bat6.offsetZ = this.bat5.offsetZ + MathHelper.cos(-1.5707964f + hindTilt + mouthRest * swing * 0.5f * limbSwingAmount) * 7.0f;
        // In the mouth pose these angles follow wave with opposite signs. In the rest pose they
        // follow legSwing with opposite signs, so the two sides alternate either way.
        final float leftLegAngle = (-1.0471976f + wave) * mouthAmount + legSwing * mouthRest;
        final float rightLegAngle = (-1.0471976f - wave) * mouthAmount + -legSwing * mouthRest;
        // Uses the same 7-unit placement as above, so at rest bat9 sits at offsetY 16 under bat8's
        // 9.
        this.bat9.offsetY = this.bat8.offsetY + MathHelper.sin(1.5707964f + leftLegAngle) * 7.0f;
        this.bat9.offsetZ = this.bat8.offsetZ + MathHelper.cos(-1.5707964f + leftLegAngle) * 7.0f;
        this.bat12.offsetY = this.bat11.offsetY + MathHelper.sin(1.5707964f + rightLegAngle) * 7.0f;
        this.bat12.offsetZ = this.bat11.offsetZ + MathHelper.cos(-1.5707964f + rightLegAngle) * 7.0f;
        this.bat1.rotateAngleX = hindTilt + -swing * 0.5f * limbSwingAmount * mouthRest;
        // Let s = swing × 0.5 × limbSwingAmount. The rest term is -2s when s is positive and -s
        // otherwise, so the bend is twice as far one way: s = 0.2 gives -0.4, and s = -0.2 gives
        // 0.2. bat6 uses the mirrored form.
        this.bat2.rotateAngleX = -0.08726646f * mouthAmount + (-swing * 0.5f * limbSwingAmount - Math.max(0.0f, swing * 0.5f * limbSwingAmount)) * mouthRest;
        this.bat3.rotateAngleX = this.bat2.rotateAngleX;
        this.bat5.rotateAngleX = hindTilt + swing * 0.5f * limbSwingAmount * mouthRest;
        this.bat6.rotateAngleX = -0.08726646f * mouthAmount + (swing * 0.5f * limbSwingAmount - Math.max(0.0f, -swing * 0.5f * limbSwingAmount)) * mouthRest;
        this.bat7.rotateAngleX = this.bat6.rotateAngleX;
        this.bat8.rotateAngleX = leftLegAngle;
        // In the mouth pose, the extra angle is π × max(0, 0.2 + 0.2 × wave), between 0 and 0.4π
        // as wave runs from -1 to 1. bat12 uses 0.2 - 0.2 × wave, so the sides take turns.
        this.bat9.rotateAngleX = (this.bat8.rotateAngleX + 3.1415927f * Math.max(0.0f, 0.2f + wave * 0.2f)) * mouthAmount + (legSwing + Math.max(0.0f, swing * 0.5f * limbSwingAmount)) * mouthRest;
        this.bat10.rotateAngleX = this.bat9.rotateAngleX;
        this.bat11.rotateAngleX = rightLegAngle;
        this.bat12.rotateAngleX = (this.bat11.rotateAngleX + 3.1415927f * Math.max(0.0f, 0.2f - wave * 0.2f)) * mouthAmount + (-legSwing + Math.max(0.0f, -swing * 0.5f * limbSwingAmount)) * mouthRest;
        this.bat13.rotateAngleX = this.bat12.rotateAngleX;
        // The third part of each chain copies the second's offsets. These copies must come after
        // the second offsets are computed above, or they would lag by a frame.
        this.bat3.offsetY = this.bat2.offsetY;
        this.bat3.offsetZ = this.bat2.offsetZ;
        this.bat7.offsetY = this.bat6.offsetY;
        this.bat7.offsetZ = this.bat6.offsetZ;
        this.bat10.offsetY = this.bat9.offsetY;
        this.bat10.offsetZ = this.bat9.offsetZ;
        this.bat13.offsetY = this.bat12.offsetY;
        this.bat13.offsetZ = this.bat12.offsetZ;
        // featherLeftOut takes featherRightOut's offsets, since only the right part was blended
        // with mouthAmount.
        this.featherLeftOut.offsetY = this.featherRightOut.offsetY;
        this.featherLeftOut.offsetZ = this.featherRightOut.offsetZ;
        // These parts are posed only while isSaddled holds and otherwise keep their last pose.
        // render draws them only when saddled and loot is enabled.
        if (saddled) {
            // At mouthAmount 0 the tail sits at (2, 2), its constructor pivot; at 1 it moves to
            // (0.5, 11). The other saddle parts copy these offsets, and the three tail parts copy
            // belly's tilt.
            this.tail.offsetY = mouthAmount * 0.5f + mouthRest * 2.0f;
            this.tail.offsetZ = mouthAmount * 11.0f + mouthRest * 2.0f;
            this.tailBase.offsetY = this.tail.offsetY;
            this.tailEnd.offsetY = this.tail.offsetY;
            this.armLeft.offsetY = this.tail.offsetY;
            this.armRight.offsetY = this.tail.offsetY;
            this.armLeftEnd.offsetY = this.tail.offsetY;
            this.armRightEnd.offsetY = this.tail.offsetY;
            this.tailBase.offsetZ = this.tail.offsetZ;
            this.tailEnd.offsetZ = this.tail.offsetZ;
            this.armLeft.offsetZ = this.tail.offsetZ;
            this.armRight.offsetZ = this.tail.offsetZ;
            this.armLeftEnd.offsetZ = this.tail.offsetZ;
            this.armRightEnd.offsetZ = this.tail.offsetZ;
            this.tail.rotateAngleX = this.belly.rotateAngleX;
            this.tailBase.rotateAngleX = this.belly.rotateAngleX;
            this.tailEnd.rotateAngleX = this.belly.rotateAngleX;
            // bat14 and bat15 take head's offsets and yaw but tilt by pitchAngle alone. bat16,
            // ear5 and bat17 copy head's full rotation.
            this.bat14.offsetY = this.head.offsetY;
            this.bat15.offsetY = this.head.offsetY;
            this.bat16.offsetY = this.head.offsetY;
            this.ear5.offsetY = this.head.offsetY;
            this.bat17.offsetY = this.head.offsetY;
            this.bat14.offsetZ = this.head.offsetZ;
            this.bat15.offsetZ = this.head.offsetZ;
            this.bat16.offsetZ = this.head.offsetZ;
            this.ear5.offsetZ = this.head.offsetZ;
            this.bat17.offsetZ = this.head.offsetZ;
            this.bat14.rotateAngleX = pitchAngle;
            this.bat15.rotateAngleX = pitchAngle;
            this.bat16.rotateAngleX = this.head.rotateAngleX;
            this.ear5.rotateAngleX = this.head.rotateAngleX;
            this.bat17.rotateAngleX = this.head.rotateAngleX;
            this.bat16.rotateAngleY = this.head.rotateAngleY;
            this.ear5.rotateAngleY = this.head.rotateAngleY;
            this.bat14.rotateAngleY = this.head.rotateAngleY;
            this.bat17.rotateAngleY = this.head.rotateAngleY;
            this.bat15.rotateAngleY = this.head.rotateAngleY;
            // With a rider, the four arm parts hold a fixed X angle of -1.0471976 and no Z angle.
            // Without one they swing with legSwing, by a third in X and a fifth in Z, with Z
            // opposite between left and right.
            if (beingRidden) {
                this.armLeft.rotateAngleX = -1.0471976f;
                this.armLeftEnd.rotateAngleX = -1.0471976f;
                this.armRight.rotateAngleX = -1.0471976f;
                this.armRightEnd.rotateAngleX = -1.0471976f;
                this.armLeft.rotateAngleZ = 0.0f;
                this.armLeftEnd.rotateAngleZ = 0.0f;
                this.armRight.rotateAngleZ = 0.0f;
                this.armRightEnd.rotateAngleZ = 0.0f;
            }
            else {
                this.armLeft.rotateAngleX = legSwing / 3.0f;
                this.armLeftEnd.rotateAngleX = legSwing / 3.0f;
                this.armRight.rotateAngleX = legSwing / 3.0f;
                this.armRightEnd.rotateAngleX = legSwing / 3.0f;
                this.armLeft.rotateAngleZ = legSwing / 5.0f;
                this.armLeftEnd.rotateAngleZ = legSwing / 5.0f;
                this.armRight.rotateAngleZ = -legSwing / 5.0f;
                this.armRightEnd.rotateAngleZ = -legSwing / 5.0f;
            }
        }
        // Starts at -1.3089969 and rises 1.5 per unit of limbSwingAmount, capped at 0. A
        // limbSwingAmount of 0 gives -1.3089969, 0.5 gives -0.5589969, and from about 0.873 upward
        // the angle stays at 0.
        float tailAngle = -1.3089969f + limbSwingAmount * 1.5f;
        if (tailAngle > 0.0f) {
            tailAngle = 0.0f;
        }
        // Idling overrides both values: noseDown's yaw swings as cos(age × 0.7), within ±1 radian,
        // and tailAngle is forced to 0.
        if (idling) {
            this.noseDown.rotateAngleY = MathHelper.cos(age * 0.7f);
            tailAngle = 0.0f;
        }
        else {
            this.noseDown.rotateAngleY = 0.0f;
        }
        // noseUp and bat4 copy noseDown's yaw and offsets after the idle branch, so they turn with
        // it. bat4 keeps an extra -0.2617994 on its X angle.
        this.noseUp.rotateAngleY = this.noseDown.rotateAngleY;
        this.bat4.rotateAngleY = this.noseDown.rotateAngleY;
        this.noseUp.offsetY = this.noseDown.offsetY;
        this.bat4.offsetY = this.noseDown.offsetY;
        this.noseUp.offsetZ = this.noseDown.offsetZ;
        this.bat4.offsetZ = this.noseDown.offsetZ;
        this.noseDown.rotateAngleX = tailAngle;
        this.noseUp.rotateAngleX = tailAngle;
        this.bat4.rotateAngleX = -0.2617994f + tailAngle;
    }
}
