/*
 * Holds a translation, rotation and scale triple that is compared by value. The constructor copies
 * the input vectors into new ones, so later changes to the caller's vectors don't reach the
 * instance. IDENTITY has zero translation and rotation with unit scale.
 */
package app.core;

import org.lwjgl.util.vector.Vector3f;

public class Transformation {
   public static final Transformation IDENTITY = new Transformation(new Vector3f(), new Vector3f(), new Vector3f(1.0F, 1.0F, 1.0F));
   public final Vector3f translation;
   public final Vector3f rotation;
   public final Vector3f scale;

   public Transformation(Vector3f translationIn, Vector3f rotationIn, Vector3f scaleIn) {
      translation = new Vector3f(translationIn);
      rotation = new Vector3f(rotationIn);
      scale = new Vector3f(scaleIn);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null || getClass() != other.getClass()) {
         return false;
      } else {
         Transformation transformation = (Transformation)other;
         return !translation.equals(transformation.translation)?false:(!scale.equals(transformation.scale)?false:rotation.equals(transformation.rotation));
      }
   }

   @Override
   public int hashCode() {
      int i = translation.hashCode();
      i = 31 * i + rotation.hashCode();
      i = 31 * i + scale.hashCode();
      return i;
   }
}
