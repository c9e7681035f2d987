// Stand-in for the shader pack switchboard: plain flags, no GL.
package shadersmod.client;

public class Shaders {
   public static boolean configNormalMap = false;
   public static boolean configSpecularMap = false;
}
