// Stand-in for the renderer's CloudRenderer.
package optifine;

public class CloudRenderer {
}
