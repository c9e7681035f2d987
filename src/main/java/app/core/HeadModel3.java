/*
 * Quadruped model with its own head and body boxes: two small side boxes on the head, an extra
 * flat box on the body, and legs moved outward, the front pair also forward.
 */
package app.core;

public class HeadModel3 extends ModelQuadruped {
   public HeadModel3() {
      super(12, 0.0F);
      this.head = new ModelPart(this, 0, 0);
      this.head.addInflatedBox(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
      this.head.setOffset(0.0F, 4.0F, -8.0F);
      this.head.setTextureOffset(22, 0).addInflatedBox(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
      this.head.setTextureOffset(22, 0).addInflatedBox(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
      this.body = new ModelPart(this, 18, 4);
      this.body.addInflatedBox(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
      this.body.setOffset(0.0F, 5.0F, 2.0F);
      this.body.setTextureOffset(52, 0).addBox(-2.0F, 2.0F, -8.0F, 4, 6, 1);
      // Hind legs shift one unit out on x; front legs shift one out on x and one toward negative
      // z.
      --this.rightHindLeg.offsetX;
      ++this.leftHindLeg.offsetX;
      this.rightHindLeg.offsetZ += 0.0F;
      this.leftHindLeg.offsetZ += 0.0F;
      --this.rightFrontLeg.offsetX;
      ++this.leftFrontLeg.offsetX;
      --this.rightFrontLeg.offsetZ;
      --this.leftFrontLeg.offsetZ;
      this.zOffset += 2.0F;
   }
}
