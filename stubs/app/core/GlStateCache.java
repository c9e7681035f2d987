// Stand-in for the renderer's GL state cache: the switch that lets the screen clear run.
package app.core;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayDeque;
import java.util.Deque;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;

/**
 * Records colour, texture, blend, depth, lighting and light values in static fields and does the
 * matrix math on two LWJGL matrices, so code that reads this state back can run without a GL
 * context; most switches return without doing anything, unlike the game's manager, which calls GL.
 */
public class GlStateCache {
   public static boolean clearEnabled = true;

   public static int matrixDepth;
   public static int boundTexture;
   public static float red = 1.0F;
   public static float green = 1.0F;
   public static float blue = 1.0F;
   public static float alpha = 1.0F;
   public static boolean blend;
   public static boolean depthTest;
   public static boolean depthMask = true;
   public static boolean lighting;

   public static final Matrix4f modelview = new Matrix4f();
   public static final Matrix4f projection = new Matrix4f();
   private static final Deque<Matrix4f> matrixStack = new ArrayDeque<>();
   private static int matrixMode = 5888;

   private static Matrix4f current() {
      return matrixMode == 5889 ? projection : modelview;
   }

   public static void pushMatrix() {
      ++matrixDepth;
      // One stack serves both matrix modes, unlike GL, which keeps a stack per mode; a matrix
      // pushed in one mode is popped into whichever mode is current.
      matrixStack.push(Matrix4f.load(current(), null));
   }

   public static void popMatrix() {
      --matrixDepth;
      // Popping more than was pushed throws NoSuchElementException from ArrayDeque, where GL only
      // records a stack underflow error.
      Matrix4f.load(matrixStack.pop(), current());
   }

   // Writes the matrix from the buffer's position and leaves the position where it was, as GL does.
   public static void getFloat(int name, FloatBuffer buffer) {
      int position = buffer.position();
      (name == 2983 ? projection : modelview).store(buffer);
      buffer.position(position);
   }

   public static void color(float r, float g, float b, float a) {
      red = r;
      green = g;
      blue = b;
      alpha = a;
   }

   public static void color(float r, float g, float b) {
      color(r, g, b, 1.0F);
   }

   public static void color4f(float r, float g, float b, float a) {
      color(r, g, b, a);
   }

   public static void resetColor() {
      color(1.0F, 1.0F, 1.0F, 1.0F);
   }

   public static void bindTexture(int id) {
      boundTexture = id;
   }

   public static void enableBlend() {
      blend = true;
   }

   public static void disableBlend() {
      blend = false;
   }

   public static void enableDepthTest() {
      depthTest = true;
   }

   public static void disableDepthTest() {
      depthTest = false;
   }

   public static void depthMask(boolean flag) {
      depthMask = flag;
   }

   public static void enableLighting() {
      lighting = true;
   }

   public static void disableLighting() {
      lighting = false;
   }

   public static void translate(float x, float y, float z) {
      current().translate(new Vector3f(x, y, z));
   }

   public static void translated(double x, double y, double z) {
      translate((float)x, (float)y, (float)z);
   }

   public static void rotate(float angle, float x, float y, float z) {
      current().rotate(angle * 0.017453292F, new Vector3f(x, y, z));
   }

   public static void scale(float x, float y, float z) {
      current().scale(new Vector3f(x, y, z));
   }

   public static void scale(double x, double y, double z) {
      scale((float)x, (float)y, (float)z);
   }

   public static void enableTexture() {
   }

   public static void disableTexture() {
   }

   public static void enableAlphaTest() {
   }

   public static void disableAlphaTest() {
   }

   public static void alphaFunc(int func, float ref) {
   }

   public static void enableCullFace() {
   }

   public static void disableCullFace() {
   }

   public static void cullFaceState(FaceMode mode) {
   }

   public static void enableFog() {
   }

   public static void disableFog() {
   }

   public static void enableRescaleNormal() {
   }

   public static void disableRescaleNormal() {
   }

   public static void enableColorMaterial() {
   }

   public static void disableColorMaterial() {
   }

   public static void colorMaterial(int face, int mode) {
   }

   public static void enablePolygonOffset() {
   }

   public static void disablePolygonOffset() {
   }

   public static void polygonOffset(float factor, float units) {
   }

   public static void colorMask(boolean r, boolean g, boolean b, boolean a) {
   }

   public static void depthFunc(int func) {
   }

   public static void shadeModel(int mode) {
   }

   public static void lineWidth(float width) {
   }

   public static void blendFuncState(SourceFactor src, DestFactor dst) {
   }

   public static void blendFuncSeparateState(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {
   }

   public static void texParameteri(int target, int name, int value) {
   }

   public static void configureTextureEnv(int color) {
   }

   public static void resetTextureEnv() {
   }

   public static void enableClientState(int cap) {
   }

   public static void disableClientState(int cap) {
   }

   public static void vertexPointer(int size, int type, int stride, int offset) {
   }

   public static void texCoordPointer(int size, int type, int stride, int offset) {
   }

   public static void colorPointer(int size, int type, int stride, int offset) {
   }

   public static void normal(float x, float y, float z) {
   }

   public static void newList(int list, int mode) {
   }

   public static void endList() {
   }

   public static void callList(int list) {
   }

   public static void matrixMode(int mode) {
      matrixMode = mode;
   }

   public static void loadIdentity() {
      current().setIdentity();
   }

   public static final boolean[] lights = new boolean[8];
   /** The four values last set for each light and parameter, keyed light * 65536 + parameter. */
   public static final Map<Integer, float[]> lightParams = new HashMap<Integer, float[]>();
   public static final Map<Integer, float[]> lightModelParams = new HashMap<Integer, float[]>();

   public static void enableLight(int light) {
      lights[light] = true;
   }

   public static void disableLight(int light) {
      lights[light] = false;
   }

   public static void light(int light, int pname, FloatBuffer params) {
      lightParams.put(light * 65536 + pname, readFour(params));
   }

   public static void lightModel(int pname, FloatBuffer params) {
      lightModelParams.put(pname, readFour(params));
   }

   private static float[] readFour(FloatBuffer params) {
      float[] values = new float[4];
      for (int i = 0; i < 4; ++i) {
         values[i] = params.get(params.position() + i);
      }
      return values;
   }

   public static void color3f(float r, float g, float b) {
      color(r, g, b, 1.0F);
   }

   public static void enableTexture2D() {
      enableTexture();
   }

   public static void disableTexture2D() {
      disableTexture();
   }

   public static void clear(int mask) {
   }

   public static void clearColor(float r, float g, float b, float a) {
   }

   public static void clearDepth(double depth) {
   }

   public static void multMatrix(FloatBuffer matrix) {
      Matrix4f m = new Matrix4f();
      m.load(matrix);
      // The buffer is left at position zero, whereas GL leaves a buffer's position where it was.
      matrix.rewind();
      Matrix4f.mul(current(), m, current());
   }

   public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {
   }

   public static void pushAttributes() {
   }

   public static void popAttributes() {
   }

   public static void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, java.nio.IntBuffer pixels) {
   }

   public static void viewport(int x, int y, int width, int height) {
   }

   // The vertices drawn so far: what the GL would have put on the screen.
   public static int verticesDrawn;

   public static void drawArrays(int mode, int first, int count) {
      verticesDrawn += count;
   }

   public static void vertexPointerBuffer(int size, int type, int stride, java.nio.ByteBuffer buffer) {
   }

   public static void texCoordPointerBuffer(int size, int type, int stride, java.nio.ByteBuffer buffer) {
   }

   public static void colorPointerBuffer(int size, int type, int stride, java.nio.ByteBuffer buffer) {
   }

   public static void normalPointer(int type, int stride, java.nio.ByteBuffer buffer) {
   }
}
