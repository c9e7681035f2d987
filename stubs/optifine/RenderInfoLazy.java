// Stand-in for the renderer's RenderInfoLazy.
package optifine;

public class RenderInfoLazy {
}
