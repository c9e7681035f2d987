/*
 * Checks the quadruped model built with legs 6 high: the box sizes and rotation points of its
 * parts, and the angles it sets for a walking pose.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModelQuadrupedTest {
   @Test
   public void partsAreBuiltAsBoxesAtTheirRotationPoints() {
      ModelQuadruped model = new ModelQuadruped(6, 0.0F);
      assertEquals(1, model.body.cubeList.size());
      assertEquals(18.0F, model.rightHindLeg.offsetY, 0.0F);
      ModelBox leg = model.rightHindLeg.cubeList.get(0);
      assertEquals(6.0F, leg.maxY - leg.minY, 0.0F);
      assertEquals(4.0F, leg.maxX - leg.minX, 0.0F);
   }

   @Test
   public void walkingSwingsOppositeLegsTogetherAndTurnsTheHead() {
      ModelQuadruped model = new ModelQuadruped(6, 0.0F);
      // Swing 0, swing amount 1, head yaw 90 degrees and head pitch -30 degrees; the entity
      // argument may be null.
      model.setRotationAngles(0.0F, 1.0F, 0.0F, 90.0F, -30.0F, 0.0625F, null);
      // Diagonal legs move together: the right hind leg matches the left front leg, while the left
      // hind leg swings the other way.
      assertEquals(1.4F, model.rightHindLeg.rotateAngleX, 1.0E-5F);
      assertEquals(-1.4F, model.leftHindLeg.rotateAngleX, 1.0E-5F);
      assertEquals(model.rightHindLeg.rotateAngleX, model.leftFrontLeg.rotateAngleX, 1.0E-5F);
      // The head angles are the given degrees in radians: 90° is π/2 and -30° is -π/6.
      assertEquals((float)Math.PI / 2.0F, model.head.rotateAngleY, 1.0E-5F);
      assertEquals(-(float)Math.PI / 6.0F, model.head.rotateAngleX, 1.0E-5F);
      assertEquals((float)Math.PI / 2.0F, model.body.rotateAngleX, 0.0F);
   }
}
