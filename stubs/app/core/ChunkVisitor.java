// Stand-in for the game's camera culling interface: where the camera is, and whether a box can be
// seen from it.
package app.core;

public interface ChunkVisitor {
   void moveTo(double x, double y, double z);

   boolean accepts(AxisAlignedBox box);
}
