// Stand-in for a block model's whole-model rotation: quarter turns about x then y, as a matrix,
// and what that does to a face and to a face's vertex order.
package app.core;

import net.minecraftforge.common.model.ITransformation;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.util.vector.Vector4f;

public enum ModelRotation implements ITransformation {
   X0_Y0(0, 0),
   X0_Y90(0, 90),
   X0_Y180(0, 180),
   X0_Y270(0, 270),
   X90_Y0(90, 0),
   X90_Y90(90, 90),
   X90_Y180(90, 180),
   X90_Y270(90, 270),
   X180_Y0(180, 0),
   X180_Y90(180, 90),
   X180_Y180(180, 180),
   X180_Y270(180, 270),
   X270_Y0(270, 0),
   X270_Y90(270, 90),
   X270_Y180(270, 180),
   X270_Y270(270, 270);

   private final Matrix4f matrix;
   private final int quartersX;
   private final int quartersY;

   private ModelRotation(int x, int y) {
      this.quartersX = x / 90;
      this.quartersY = y / 90;
      this.matrix = new Matrix4f();
      Matrix4f.rotate((float)-x * 0.017453292F, new Vector3f(1.0F, 0.0F, 0.0F), this.matrix, this.matrix);
      Matrix4f.rotate((float)-y * 0.017453292F, new Vector3f(0.0F, 1.0F, 0.0F), this.matrix, this.matrix);
   }

   public Matrix4f createMatrix() {
      Matrix4f copy = new Matrix4f();
      Matrix4f.load(this.matrix, copy);
      return copy;
   }

   public Matrix4f getMatrix() {
      return this.createMatrix();
   }

   public Direction rotate(Direction facing) {
      Vector4f normal = new Vector4f((float)facing.getXOffset(), (float)facing.getYOffset(), (float)facing.getZOffset(), 0.0F);
      Matrix4f.transform(this.matrix, normal, normal);
      return Direction.getNearest(normal.x, normal.y, normal.z);
   }

   /**
    * Only up and down faces shift vertex order here, by y turns; the game also shifts x-axis faces
    * by x turns and checks the face after those.
    */
   public int rotate(Direction facing, int vertexIndex) {
      return facing.getAxis() == Axis.Y ? (vertexIndex + this.quartersY) % 4 : vertexIndex;
   }
}
