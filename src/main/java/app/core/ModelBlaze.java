/*
 * Builds and animates a model whose root part holds twelve rods, a small core and a three-segment
 * tail as children, so rendering the root draws everything. render first runs setRotationAngles,
 * which reads animation state from the entity cast to Sensor. It places the rods on a shell that
 * pulls in as the spike animation falls. It also slides the core toward the viewer or the entity's
 * target and swings the tail.
 */
package app.core;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

public class ModelBlaze extends EntityModel {
    private final ModelPart head;
    private final ModelPart core;
    private final ModelPart[] rods;

    private final ModelPart[] tail;

    public ModelBlaze() {
        this.textureWidth = 64;
        this.textureHeight = 64;
        // Twelve rods; setRotationAngles indexes 0..11 into its per-rod tables, which must keep this
        // length.
        this.rods = new ModelPart[12];
        this.head = new ModelPart(this);
        this.head.setTextureOffset(0, 0).addBox(-6.0F, 10.0F, -8.0F, 12, 12, 16);
        this.head.setTextureOffset(0, 28).addBox(-8.0F, 10.0F, -6.0F, 2, 12, 12);
        // The trailing true mirrors this side box.
        this.head.setTextureOffset(0, 28).addBox(6.0F, 10.0F, -6.0F, 2, 12, 12, true);
        this.head.setTextureOffset(16, 40).addBox(-6.0F, 8.0F, -6.0F, 12, 2, 12);
        this.head.setTextureOffset(16, 40).addBox(-6.0F, 22.0F, -6.0F, 12, 2, 12);
        int i;
        for (i = 0; i < this.rods.length; i++) {
            this.rods[i] = new ModelPart(this, 0, 0);
            this.rods[i].addBox(-1.0F, -4.5F, -1.0F, 2, 9, 2);
            // The rods hang from the head, so they follow its yaw and pitch.
            this.head.addChild(this.rods[i]);
        }
        this.core = new ModelPart(this, 8, 0);
        this.core.addBox(-1.0F, 15.0F, 0.0F, 2, 2, 1);
        this.head.addChild(this.core);
        this.tail = new ModelPart[3];
        this.tail[0] = new ModelPart(this, 40, 0);
        this.tail[0].addBox(-2.0F, 14.0F, 7.0F, 4, 4, 8);
        this.tail[1] = new ModelPart(this, 0, 54);
        this.tail[1].addBox(0.0F, 14.0F, 0.0F, 3, 3, 7);
        this.tail[2] = new ModelPart(this);
        this.tail[2].setTextureOffset(41, 32).addBox(0.0F, 14.0F, 0.0F, 2, 2, 6);
        this.tail[2].setTextureOffset(25, 19).addBox(1.0F, 10.5F, 3.0F, 1, 9, 9);
        this.head.addChild(this.tail[0]);
        // The segments are chained rather than siblings, so each one's rotation adds to the
        // rotations of the segments before it.
        this.tail[0].addChild(this.tail[1]);
        this.tail[1].addChild(this.tail[2]);
    }

    @Override
    public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        this.head.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // Throws ClassCastException for any entity that is not a Sensor.
        Sensor sensor = (Sensor) entityIn;
        // Takes the part of ageInTicks beyond the entity's whole tick count as the partial tick
        // for the animation getters below.
        float partialTicks = ageInTicks - sensor.ticksExisted;
        // Converts degrees to radians (pi/180).
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        this.head.rotateAngleX = headPitch * 0.017453292F;
        // Entry i of each table belongs to rod i. Angles are multiples of pi, so 0.5 means a
        // quarter turn.
        float[] rotationsX = {1.75F, 0.25F, 0.0F, 0.0F, 0.5F, 0.5F, 0.5F, 0.5F, 1.25F, 0.75F, 0.0F, 0.0F};
        float[] rotationsY = {0.0F, 0.0F, 0.0F, 0.0F, 0.25F, 1.75F, 1.25F, 0.75F, 0.0F, 0.0F, 0.0F, 0.0F};
        float[] rotationsZ = {0.0F, 0.0F, 0.25F, 1.75F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.75F, 1.25F};
        float[] offsetsX = {0.0F, 0.0F, 8.0F, -8.0F, -8.0F, 8.0F, 8.0F, -8.0F, 0.0F, 0.0F, 8.0F, -8.0F};
        float[] offsetsY = {-8.0F, -8.0F, -8.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 8.0F, 8.0F, 8.0F};
        float[] offsetsZ = {8.0F, -8.0F, 0.0F, 0.0F, -8.0F, -8.0F, 8.0F, 8.0F, 8.0F, -8.0F, 0.0F, 0.0F};
        // A spike animation of 1 gives no retraction; 0 gives the full 0.55.
        float spikeRetraction = (1.0F - sensor.getSpikesAnimation(partialTicks)) * 0.55F;
        int i;
        for (i = 0; i < 12; i++) {
            this.rods[i].rotateAngleX = 3.1415927F * rotationsX[i];
            this.rods[i].rotateAngleY = 3.1415927F * rotationsY[i];
            this.rods[i].rotateAngleZ = 3.1415927F * rotationsZ[i];
            // The offset scale is 1 plus a tiny per-rod wobble minus the retraction. Rod 2 has
            // offsetsX 8, so when fully retracted with the sine at zero it sits at 8 * 0.45 = 3.6.
            // The + i phase keeps the rods out of step.
            this.rods[i].offsetX = offsetsX[i] * (1.0F + MathHelper.sin(ageInTicks * 1.5F + i) * 0.01F - spikeRetraction);
            // The 16 centres the ring on the body, whose boxes span y 8 to 24.
            this.rods[i].offsetY = 16.0F + offsetsY[i] * (1.0F + MathHelper.sin(ageInTicks * 1.5F + i) * 0.01F - spikeRetraction);
            this.rods[i].offsetZ = offsetsZ[i] * (1.0F + MathHelper.sin(ageInTicks * 1.5F + i) * 0.01F - spikeRetraction);
        }
        this.core.offsetZ = -8.25F;
        // Uses the viewing entity unless the Sensor has a target, in which case the target wins.
        Entity viewer = Minecraft.getMinecraft().getRenderViewEntity();
        if (sensor.hasTarget())
            viewer = sensor.getTarget();
        // With no viewer the core keeps its previous X and Y offsets.
        if (viewer != null) {
            Vec3 viewerEyes = viewer.getPositionEyes(0.0F);
            Vec3 entityEyes = entityIn.getPositionEyes(0.0F);
            double heightDiff = viewerEyes.yCoord - entityEyes.yCoord;
            // The core sits higher (0) when the viewer's eyes are above the entity's eyes, and
            // lower (1) otherwise.
            if (heightDiff > 0.0D) {
                this.core.offsetY = 0.0F;
            } else {
                this.core.offsetY = 1.0F;
            }
            Vec3 look = entityIn.getLook(0.0F);
            look = new Vec3(look.xCoord, 0.0D, look.zCoord);
            // A horizontal unit vector from the viewer to the entity, turned a quarter turn about
            // the vertical axis. The dot product with the flattened look then measures how far the
            // entity faces to one side of the viewer.
            Vec3 side = (new Vec3(entityEyes.xCoord - viewerEyes.xCoord, 0.0D, entityEyes.zCoord - viewerEyes.zCoord)).normalize().rotateYaw(1.5707964F);
            double dot = look.dotProduct(side);
            // The square root keeps the sign but boosts small values: a dot of 0.25 gives 0.5 * 2
            // = 1.0, and since neither vector is longer than 1 the offset stays within -2 to 2.
            this.core.offsetX = MathHelper.sqrt((float) Math.abs(dot)) * 2.0F * (float) Math.signum(dot);
        }
        this.core.showModel = true;
        float tailAnimation = sensor.getTailAnimation(partialTicks);
        // One shared cosine drives all three segments with growing amplitude (0.05, 0.1 and 0.15
        // pi), so the tip swings furthest.
        this.tail[0].rotateAngleY = MathHelper.cos(tailAnimation) * 3.1415927F * 0.05F;
        this.tail[1].rotateAngleY = MathHelper.cos(tailAnimation) * 3.1415927F * 0.1F;
        // Places each segment relative to its parent; these offsets are reset on every call.
        this.tail[1].offsetX = -1.5F;
        this.tail[1].offsetY = 0.5F;
        this.tail[1].offsetZ = 14.0F;
        this.tail[2].rotateAngleY = MathHelper.cos(tailAnimation) * 3.1415927F * 0.15F;
        this.tail[2].offsetX = 0.5F;
        this.tail[2].offsetY = 0.5F;
        this.tail[2].offsetZ = 6.0F;
    }
}
