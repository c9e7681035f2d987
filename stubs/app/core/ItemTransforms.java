// Stand-in for an item model's display transforms: one per place the item is shown in, and
// applying one to the GL matrix (translate, rotate, scale).
package app.core;

public class ItemTransforms {
   public static final ItemTransforms INSTANCE = new ItemTransforms(Transformation.IDENTITY, Transformation.IDENTITY, Transformation.IDENTITY, Transformation.IDENTITY, Transformation.IDENTITY, Transformation.IDENTITY, Transformation.IDENTITY, Transformation.IDENTITY);
   public final Transformation thirdPersonLeft;
   public final Transformation thirdPersonRight;
   public final Transformation firstPersonLeft;
   public final Transformation firstPersonRight;
   public final Transformation head;
   public final Transformation gui;
   public final Transformation ground;
   public final Transformation fixed;

   public ItemTransforms(Transformation thirdPersonLeft, Transformation thirdPersonRight, Transformation firstPersonLeft, Transformation firstPersonRight, Transformation head, Transformation gui, Transformation ground, Transformation fixed) {
      this.thirdPersonLeft = thirdPersonLeft;
      this.thirdPersonRight = thirdPersonRight;
      this.firstPersonLeft = firstPersonLeft;
      this.firstPersonRight = firstPersonRight;
      this.head = head;
      this.gui = gui;
      this.ground = ground;
      this.fixed = fixed;
   }

   public Transformation getTransform(TransformType type) {
      switch (type) {
         case THIRD_PERSON_LEFT_HAND:
            return this.thirdPersonLeft;
         case THIRD_PERSON_RIGHT_HAND:
            return this.thirdPersonRight;
         case FIRST_PERSON_LEFT_HAND:
            return this.firstPersonLeft;
         case FIRST_PERSON_RIGHT_HAND:
            return this.firstPersonRight;
         case HEAD:
            return this.head;
         case GUI:
            return this.gui;
         case GROUND:
            return this.ground;
         case FIXED:
            return this.fixed;
         default:
            return Transformation.IDENTITY;
      }
   }

   /**
    * The game's version skips an identity transform, adds its static offsets and rotates with one
    * quaternion built from x, y and z; this one applies any transform, rotating about y, then x,
    * then z.
    */
   public void applyTransform(TransformType type) {
      Transformation t = this.getTransform(type);
      GlStateManager.translate(t.translation.x, t.translation.y, t.translation.z);
      GlStateManager.rotate(t.rotation.y, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(t.rotation.x, 1.0F, 0.0F, 0.0F);
      GlStateManager.rotate(t.rotation.z, 0.0F, 0.0F, 1.0F);
      GlStateManager.scale(t.scale.x, t.scale.y, t.scale.z);
   }

   public boolean hasTransform(TransformType type) {
      return this.getTransform(type) != Transformation.IDENTITY;
   }
}
