// Stand-in for the renderer's ShadersRender.
package shadersmod.client;

public class ShadersRender {
}
