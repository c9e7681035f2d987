// Stand-in for the game's OpenGL helper: the GL driver description that the crash report shows, set once the display is up.
// No display is opened here, so until then it tells this stand-in's own GL facts: the renderer (this
// stand-in) and the GL version whose calls it keeps state for (framebuffers, VBOs, shaders: 3.0).
package app.core;

public class OpenGlHelper {
   public static final String GL_RENDERER_TEXT = "GL state stand-in (no display)";
   public static final String GL_VERSION_TEXT = "3.0";
   private static String infoText = GL_RENDERER_TEXT + " GL version " + GL_VERSION_TEXT;

   public static String getInfoText() {
      return infoText;
   }

   public static void setInfoText(String text) {
      infoText = text;
   }

   public static final int GL_FRAMEBUFFER = 36160;
   public static final int GL_RENDERBUFFER = 36161;
   public static final int GL_COLOR_ATTACHMENT0 = 36064;
   public static final int GL_DEPTH_ATTACHMENT = 36096;
   public static final int GL_FRAMEBUFFER_COMPLETE = 36053;
   public static final int GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT = 36054;
   public static final int GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT = 36055;
   public static final int GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER = 36059;
   public static final int GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER = 36060;
   public static final int GL_COMPILE_STATUS = 35713;
   public static final int GL_ARRAY_BUFFER = 34962;
   public static int defaultTexUnit = 33984;
   public static int lightmapTexUnit = 33985;
   public static int LIGHTMAP_TEXTURE_UNIT = 33985;
   public static boolean shadersSupported = false;
   public static boolean vboEnabled = false;
   public static boolean framebufferEnabled = false;
   public static float lastBrightnessX;
   public static float lastBrightnessY;
   public static int activeClientTexture = 33984;
   private static int nextObjectId = 1;

   public static boolean useVbo() {
      return vboEnabled;
   }

   public static boolean isFramebufferEnabled() {
      return framebufferEnabled;
   }

   public static void setLightmapTextureCoords(int target, float x, float y) {
      lastBrightnessX = x;
      lastBrightnessY = y;
   }

   public static void setClientActiveTexture(int texture) {
      activeClientTexture = texture;
   }

   /**
    * Ids come from one counter shared by framebuffers, renderbuffers and shaders, starting at 1,
    * with no GL call; the game's helper asks the driver for them.
    */
   public static int glGenFramebuffers() {
      return nextObjectId++;
   }

   public static int glGenRenderbuffers() {
      return nextObjectId++;
   }

   public static int glCreateShader(int type) {
      return nextObjectId++;
   }

   public static void glDeleteFramebuffers(int id) {
   }

   public static void glDeleteRenderbuffers(int id) {
   }

   public static void glDeleteShader(int id) {
   }

   public static void glBindFramebuffer(int target, int id) {
   }

   public static void glBindRenderbuffer(int target, int id) {
   }

   public static void glBindBuffer(int target, int id) {
   }

   public static void glFramebufferRenderbuffer(int target, int attachment, int renderbufferTarget, int id) {
   }

   public static void glFramebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) {
   }

   public static void glRenderbufferStorage(int target, int format, int width, int height) {
   }

   /**
    * Always reports complete in this stub, where the game's helper asks GL for the status of the
    * bound framebuffer.
    */
   public static int glCheckFramebufferStatus(int target) {
      return GL_FRAMEBUFFER_COMPLETE;
   }

   public static void glAttachShader(int program, int shader) {
   }

   public static void glCompileShader(int shader) {
   }

   public static void glShaderSource(int shader, java.nio.ByteBuffer source) {
   }

   /**
    * Any query gives 1 here, so a compile status always reads as success; the game's helper
    * queries GL.
    */
   public static int glGetShaderi(int shader, int name) {
      return 1;
   }

   public static String glGetShaderInfoLog(int shader, int maxLength) {
      return "";
   }
}
