package app.core;

import java.nio.FloatBuffer;

public class ClippingFrustum extends Frustum {
    /** Singleton instance of this class */
    private static final ClippingFrustum INSTANCE = new ClippingFrustum();
    private final FloatBuffer projectionBuffer = BufferUtil.createDirectFloatBuffer(16);
    private final FloatBuffer modelviewBuffer = BufferUtil.createDirectFloatBuffer(16);
    private final FloatBuffer scratchBuffer = BufferUtil.createDirectFloatBuffer(16);

    /**
     * Returns the singleton instance of this class, refreshed with the latest data.
     */
    public static Frustum getInstance() {
        INSTANCE.init();
        return INSTANCE;
    }

    private void normalizePlane(float[] plane) {
        float mag = MathHelper.sqrt(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
        plane[0] = plane[0] / mag;
        plane[1] = plane[1] / mag;
        plane[2] = plane[2] / mag;
        plane[3] = plane[3] / mag;
    }

    public void init() {
        projectionBuffer.clear();
        modelviewBuffer.clear();
        scratchBuffer.clear();

        GlStateManager.getFloat(2983, projectionBuffer);
        GlStateManager.getFloat(2982, modelviewBuffer);

        float[] proj = projectionMatrix;
        float[] modl = modelviewMatrix;
        projectionBuffer.flip().limit(16);
        projectionBuffer.get(proj);
        modelviewBuffer.flip().limit(16);
        modelviewBuffer.get(modl);

        clippingMatrix[0] = modl[0] * proj[0] + modl[1] * proj[4] + modl[2] * proj[8] + modl[3] * proj[12];
        clippingMatrix[1] = modl[0] * proj[1] + modl[1] * proj[5] + modl[2] * proj[9] + modl[3] * proj[13];
        clippingMatrix[2] = modl[0] * proj[2] + modl[1] * proj[6] + modl[2] * proj[10] + modl[3] * proj[14];
        clippingMatrix[3] = modl[0] * proj[3] + modl[1] * proj[7] + modl[2] * proj[11] + modl[3] * proj[15];
        clippingMatrix[4] = modl[4] * proj[0] + modl[5] * proj[4] + modl[6] * proj[8] + modl[7] * proj[12];
        clippingMatrix[5] = modl[4] * proj[1] + modl[5] * proj[5] + modl[6] * proj[9] + modl[7] * proj[13];
        clippingMatrix[6] = modl[4] * proj[2] + modl[5] * proj[6] + modl[6] * proj[10] + modl[7] * proj[14];
        clippingMatrix[7] = modl[4] * proj[3] + modl[5] * proj[7] + modl[6] * proj[11] + modl[7] * proj[15];
        clippingMatrix[8] = modl[8] * proj[0] + modl[9] * proj[4] + modl[10] * proj[8] + modl[11] * proj[12];
        clippingMatrix[9] = modl[8] * proj[1] + modl[9] * proj[5] + modl[10] * proj[9] + modl[11] * proj[13];
        clippingMatrix[10] = modl[8] * proj[2] + modl[9] * proj[6] + modl[10] * proj[10] + modl[11] * proj[14];
        clippingMatrix[11] = modl[8] * proj[3] + modl[9] * proj[7] + modl[10] * proj[11] + modl[11] * proj[15];
        clippingMatrix[12] = modl[12] * proj[0] + modl[13] * proj[4] + modl[14] * proj[8] + modl[15] * proj[12];
        clippingMatrix[13] = modl[12] * proj[1] + modl[13] * proj[5] + modl[14] * proj[9] + modl[15] * proj[13];
        clippingMatrix[14] = modl[12] * proj[2] + modl[13] * proj[6] + modl[14] * proj[10] + modl[15] * proj[14];
        clippingMatrix[15] = modl[12] * proj[3] + modl[13] * proj[7] + modl[14] * proj[11] + modl[15] * proj[15];
        float[] plane;

        plane = planes[0];
        plane[0] = clippingMatrix[3] - clippingMatrix[0];
        plane[1] = clippingMatrix[7] - clippingMatrix[4];
        plane[2] = clippingMatrix[11] - clippingMatrix[8];
        plane[3] = clippingMatrix[15] - clippingMatrix[12];
        normalizePlane(plane);

        plane = planes[1];
        plane[0] = clippingMatrix[3] + clippingMatrix[0];
        plane[1] = clippingMatrix[7] + clippingMatrix[4];
        plane[2] = clippingMatrix[11] + clippingMatrix[8];
        plane[3] = clippingMatrix[15] + clippingMatrix[12];
        normalizePlane(plane);

        plane = planes[2];
        plane[0] = clippingMatrix[3] + clippingMatrix[1];
        plane[1] = clippingMatrix[7] + clippingMatrix[5];
        plane[2] = clippingMatrix[11] + clippingMatrix[9];
        plane[3] = clippingMatrix[15] + clippingMatrix[13];
        normalizePlane(plane);

        plane = planes[3];
        plane[0] = clippingMatrix[3] - clippingMatrix[1];
        plane[1] = clippingMatrix[7] - clippingMatrix[5];
        plane[2] = clippingMatrix[11] - clippingMatrix[9];
        plane[3] = clippingMatrix[15] - clippingMatrix[13];
        normalizePlane(plane);

        plane = planes[4];
        plane[0] = clippingMatrix[3] - clippingMatrix[2];
        plane[1] = clippingMatrix[7] - clippingMatrix[6];
        plane[2] = clippingMatrix[11] - clippingMatrix[10];
        plane[3] = clippingMatrix[15] - clippingMatrix[14];
        normalizePlane(plane);

        plane = planes[5];
        plane[0] = clippingMatrix[3] + clippingMatrix[2];
        plane[1] = clippingMatrix[7] + clippingMatrix[6];
        plane[2] = clippingMatrix[11] + clippingMatrix[10];
        plane[3] = clippingMatrix[15] + clippingMatrix[14];
        normalizePlane(plane);
    }
}
