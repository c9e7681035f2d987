// Stand-in for the shader pack switchboard: plain flags, no GL.
package shadersmod.client;

public class Shaders {
   public static boolean configNormalMap = false;
   public static boolean configSpecularMap = false;
   public static float blockLightLevel05 = 0.5F;
   public static float blockLightLevel06 = 0.6F;
   public static float blockLightLevel08 = 0.8F;
}
