/*
 * Tests world-space boxes against a frustum after shifting them into camera-relative coordinates.
 * moveTo must be called with the camera position before testing; until then the camera is taken to
 * be at 0, 0, 0.
 */
package app.core;

public class FrustumCuller implements ChunkVisitor {
   private final Frustum frustum;
   private double camX;
   private double camY;
   private double camZ;

   public FrustumCuller() {
      // With no argument, the shared ClippingFrustum instance is used.
      this(ClippingFrustum.getInstance());
   }

   public FrustumCuller(Frustum frustumIn) {
      this.frustum = frustumIn;
   }

   @Override
   public void moveTo(double x, double y, double z) {
      this.camX = x;
      this.camY = y;
      this.camZ = z;
   }

   public boolean isBoxInFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      // Subtracting the camera position from both corners moves the box into the frustum's
      // camera-centred space.
      return this.frustum.isBoxInFrustum(minX - this.camX, minY - this.camY, minZ - this.camZ, maxX - this.camX, maxY - this.camY, maxZ - this.camZ);
   }

   @Override
   public boolean accepts(AxisAlignedBox box) {
      return this.isBoxInFrustum(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
   }
}
