// Stand-in for the renderer's RenderEnv.
package optifine;

public class RenderEnv {
}
