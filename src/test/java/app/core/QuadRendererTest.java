/*
 * Tests QuadRenderer: drawing one square quad into the shared buffer, and flipping its vertex
 * order. square gives four corners in the z = 0 plane, starting at (1, 0).
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

public class QuadRendererTest {
   private static Transform[] square() {
      return new Transform[] {
         new Transform(1.0F, 0.0F, 0.0F, 0.0F, 0.0F),
         new Transform(0.0F, 0.0F, 0.0F, 0.0F, 0.0F),
         new Transform(0.0F, 1.0F, 0.0F, 0.0F, 0.0F),
         new Transform(1.0F, 1.0F, 0.0F, 0.0F, 0.0F)};
   }

   @Test
   public void drawPutsFourScaledVerticesWithTheFaceNormal() {
      // A 16 by 8 pixel region at the texture origin on a 64 by 32 sheet. The first vertex's u is
      // 16 / 64 = 0.25, and v spans 8 / 32 = 0.25.
      QuadRenderer quad = new QuadRenderer(square(), 0, 0, 16, 8, 64.0F, 32.0F);
      BufferBuilder buffer = SharedBuffers.getInstance().getBuffer();
      // Positions are scaled by 0.0625, so the corner at x = 1 lands at 0.0625.
      quad.draw(buffer, 0.0625F);
      List<BufferBuilder.Vertex> vertices = buffer.getVertices();
      assertEquals(4, vertices.size());
      assertEquals(0.0625D, vertices.get(0).x, 1.0E-9D);
      assertEquals(0.25D, vertices.get(0).u, 1.0E-6D);
      assertEquals(0.0D, vertices.get(1).u, 1.0E-6D);
      assertEquals(0.25D, vertices.get(2).v, 1.0E-6D);
      assertEquals(0.0F, vertices.get(0).normalX, 1.0E-6F);
      assertEquals(-1.0F, vertices.get(0).normalZ, 1.0E-6F);
      // 7 is the OpenGL value for quad drawing mode.
      assertEquals(7, buffer.getDrawMode());
   }

   @Test
   public void flipReversesTheVertexOrder() {
      Transform[] vertices = square();
      QuadRenderer quad = new QuadRenderer(vertices);
      quad.flip();
      assertSame(vertices[3], quad.vertices[0]);
      assertSame(vertices[0], quad.vertices[3]);
   }
}
