/*
 * Holder for depth settings: the test toggle, the write mask and the comparison function, with
 * their default values.
 */
package app.core;

public class DepthState2 {
    // GL_DEPTH_TEST
    public GlStateToggle depthTest = new GlStateToggle(2929);
    public boolean depthMask = true;
    // GL_LESS
    public int depthFunc = 513;

    DepthState2() {
    }
}
