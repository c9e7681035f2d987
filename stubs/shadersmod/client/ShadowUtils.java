// Stand-in for the renderer's ShadowUtils.
package shadersmod.client;

public class ShadowUtils {
}
