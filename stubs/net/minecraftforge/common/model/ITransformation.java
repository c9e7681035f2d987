// Stand-in for the mod loader's model transformation interface: a matrix, and how it turns a face
// and a vertex index.
package net.minecraftforge.common.model;

import app.core.Direction;

import org.lwjgl.util.vector.Matrix4f;

public interface ITransformation {
   Matrix4f getMatrix();

   Direction rotate(Direction facing);

   int rotate(Direction facing, int vertexIndex);
}
