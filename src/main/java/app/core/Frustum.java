/*
 * Tests axis-aligned boxes against six planes, each stored as four coefficients, which must
 * already be filled in before testing. A box counts as visible unless all eight of its corners lie
 * on or behind one single plane.
 */
package app.core;

public class Frustum{
    public float[][] planes = new float[6][4];
    public float[] projectionMatrix = new float[16];
    public float[] modelviewMatrix = new float[16];
    public float[] clippingMatrix = new float[16];

    /**
     * Signed plane value a*x + b*y + c*z + d. Zero or below counts as behind the plane.
     */
    private float planeDot(float[] plane, float x, float y, float z)
    {
        return plane[0] * x + plane[1] * y + plane[2] * z + plane[3];
    }

    public boolean isBoxInFrustum(double minXD, double minYD, double minZD, double maxXD, double maxYD, double maxZD)
    {
        // Bounds are narrowed to float to match the plane arrays. If the planes are left all zero,
        // every dot is 0, so every box is reported outside.
        float minX = (float)minXD;
        float minY = (float)minYD;
        float minZ = (float)minZD;
        float maxX = (float)maxXD;
        float maxY = (float)maxYD;
        float maxZ = (float)maxZD;

        for (int i = 0; i < 6; ++i)
        {
            float[] plane = this.planes[i];

            // the box is outside when all eight corners lie behind the same plane
            if (planeDot(plane, minX, minY, minZ) <= 0.0F && planeDot(plane, maxX, minY, minZ) <= 0.0F && planeDot(plane, minX, maxY, minZ) <= 0.0F && planeDot(plane, maxX, maxY, minZ) <= 0.0F && planeDot(plane, minX, minY, maxZ) <= 0.0F && planeDot(plane, maxX, minY, maxZ) <= 0.0F && planeDot(plane, minX, maxY, maxZ) <= 0.0F && planeDot(plane, maxX, maxY, maxZ) <= 0.0F)
            {
                return false;
            }
        }

        return true;
    }

}
