package app.core;

import net.minecraft.entity.Entity;

/**
 * Model with a central block and a ring of eight rods around it.
 */
public class BlazeModel4 extends EntityModel {
    ModelPart head = new ModelPart(this, 0, 0);
    ModelPart[] rings = new ModelPart[8];

    public BlazeModel4() {
        int i = -16;

        this.head.addBox(-6.0F, -8.0F, -6.0F, 12, 16, 12);
        // Shifts the central block down by 8.
        this.head.offsetY += 8.0F;

        for (int j = 0; j < this.rings.length; ++j) {
            this.rings[j] = new ModelPart(this, 48, 0);
            // Rods are spaced 45 degrees apart on a circle of radius 5. For example, j=2 sits at
            // x=0, z=5.
            double d0 = (j * Math.PI * 2.0D) / this.rings.length;
            float f = (float) Math.cos(d0) * 5.0F;
            float f1 = (float) Math.sin(d0) * 5.0F;
            this.rings[j].addBox(-1.0F, 0.0F, -1.0F, 2, 18, 2);
            this.rings[j].offsetX = f;
            this.rings[j].offsetZ = f1;
            this.rings[j].offsetY = 15.0F;
            // The Y rotation runs opposite to the placement angle, plus 90 degrees. For j=2 that
            // gives -90 + 90 = 0.
            d0 = (j * Math.PI * -2.0D) / this.rings.length + (Math.PI / 2D);
            this.rings[j].rotateAngleY = (float) d0;
        }
    }

    /**
     * Sets the rings' X rotation from the third argument.
     */
    @Override
    public void setRotationAngles(float v1, float v2, float v3, float v4, float v5, float v6, Entity entity) {
        for (ModelPart aRod : this.rings) {
        	// All rods take the same X angle from the third argument, so they tilt together.
        	aRod.rotateAngleX = v3;
        }
    }

    /**
     * Sets rotation angles for each body part. Additionally calls the display function for each of them.
     */
    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    	//Update the rotations of the rings based on the animation
    	setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // The head is drawn before the rods. Each part is drawn after its rotation has been set.
        this.head.render(scale);

        for (ModelPart aRod : this.rings) {
        	aRod.render(scale);
        }

    }
}
