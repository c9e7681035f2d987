// Stand-in for the game's vertex buffer: keeps the vertices put into it (position, texture, colour,
// light, normal) and the raw quad data added, so that what was drawn can be read back; no GL.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
   private final List<Vertex> vertices = new ArrayList<>();
   private final List<int[]> quadData = new ArrayList<>();
   private Vertex current = new Vertex();
   private boolean building;
   private int drawMode = -1;
   private VertexFormat vertexFormat;
   private double xOffset;
   private double yOffset;
   private double zOffset;

   public BufferBuilder() {
   }

   /**
    * The capacity is ignored and the lists grow as needed, while the game's buffer allocates that
    * many ints up front.
    */
   public BufferBuilder(int capacity) {
   }

   public static class Vertex {
      public double x;
      public double y;
      public double z;
      public double u;
      public double v;
      public int red = 255;
      public int green = 255;
      public int blue = 255;
      public int alpha = 255;
      public int lightU;
      public int lightV;
      public float normalX;
      public float normalY;
      public float normalZ;
   }

   public void begin(int mode, VertexFormat format) {
      if (this.building) {
         throw new IllegalStateException("Already building!");
      }
      this.building = true;
      this.reset();
      this.drawMode = mode;
      this.vertexFormat = format;
   }

   public void finish() {
      if (!this.building) {
         throw new IllegalStateException("Not building!");
      }
      this.building = false;
   }

   public void reset() {
      this.vertices.clear();
      this.quadData.clear();
      this.current = new Vertex();
   }

   public boolean isBuilding() {
      return this.building;
   }

   public void setOffset(double x, double y, double z) {
      this.xOffset = x;
      this.yOffset = y;
      this.zOffset = z;
   }

   public BufferBuilder pos(double x, double y, double z) {
      this.current.x = x + this.xOffset;
      this.current.y = y + this.yOffset;
      this.current.z = z + this.zOffset;
      return this;
   }

   public BufferBuilder putUV(double u, double v) {
      this.current.u = u;
      this.current.v = v;
      return this;
   }

   public BufferBuilder color(float red, float green, float blue, float alpha) {
      return this.colorRgba((int)(red * 255.0F), (int)(green * 255.0F), (int)(blue * 255.0F), (int)(alpha * 255.0F));
   }

   public BufferBuilder colorRgba(int red, int green, int blue, int alpha) {
      this.current.red = red;
      this.current.green = green;
      this.current.blue = blue;
      this.current.alpha = alpha;
      return this;
   }

   public BufferBuilder putBrightness2(int u, int v) {
      this.current.lightU = u;
      this.current.lightV = v;
      return this;
   }

   public BufferBuilder putVec3(float x, float y, float z) {
      this.current.normalX = x;
      this.current.normalY = y;
      this.current.normalZ = z;
      return this;
   }

   public void endVertex() {
      this.vertices.add(this.current);
      this.current = new Vertex();
   }

   public void addVertexData(int[] data) {
      this.quadData.add(data.clone());
   }

   public List<Vertex> getVertices() {
      return this.vertices;
   }

   public List<int[]> getQuadData() {
      return this.quadData;
   }

   public int getVertexCount() {
      return this.vertices.size() + this.quadData.size() * 4;
   }

   public int getDrawMode() {
      return this.drawMode;
   }

   public VertexFormat getVertexFormat() {
      return this.vertexFormat;
   }

   private BlockRenderLayer blockLayer;
   private optifine.RenderEnv renderEnv;
   private boolean hasSprites;

   public static class State {
      private final List<Vertex> vertices;
      private final List<int[]> quadData;

      State(List<Vertex> vertices, List<int[]> quadData) {
         this.vertices = new ArrayList<>(vertices);
         this.quadData = new ArrayList<>(quadData);
      }
   }

   public State build() {
      return new State(this.vertices, this.quadData);
   }

   public void restoreState(State state) {
      this.vertices.clear();
      this.vertices.addAll(state.vertices);
      this.quadData.clear();
      this.quadData.addAll(state.quadData);
   }

   // Puts the quads made of whole vertices furthest first from the given point, as translucent
   // layers are drawn back to front.
   public void sortQuads(float x, float y, float z) {
      // Only vertices put in one by one through endVertex are sorted, and quads added as raw int
      // data keep their order, whereas the game's buffer sorts every quad it holds.
      List<List<Vertex>> quads = new ArrayList<>();
      for (int i = 0; i + 3 < this.vertices.size(); i += 4) {
         quads.add(new ArrayList<>(this.vertices.subList(i, i + 4)));
      }
      quads.sort((a, b) -> Double.compare(distanceSq(b, x, y, z), distanceSq(a, x, y, z)));
      this.vertices.clear();
      for (List<Vertex> quad : quads) {
         this.vertices.addAll(quad);
      }
   }

   private static double distanceSq(List<Vertex> quad, float x, float y, float z) {
      double cx = 0.0D;
      double cy = 0.0D;
      double cz = 0.0D;
      for (Vertex v : quad) {
         cx += v.x / 4.0D;
         cy += v.y / 4.0D;
         cz += v.z / 4.0D;
      }
      return (cx - x) * (cx - x) + (cy - y) * (cy - y) + (cz - z) * (cz - z);
   }

   public void setBlockLayer(BlockRenderLayer layer) {
      this.blockLayer = layer;
   }

   public BlockRenderLayer getBlockLayer() {
      return this.blockLayer;
   }

   public optifine.RenderEnv getRenderEnv(BlockAccess world, BlockState state, BlockPos pos) {
      if (this.renderEnv == null) {
         this.renderEnv = new optifine.RenderEnv(world, state, pos);
      } else {
         this.renderEnv.reset(world, state, pos);
      }
      return this.renderEnv;
   }

   public boolean hasSprites() {
      return this.hasSprites;
   }

   private int[] lastQuad() {
      return this.quadData.get(this.quadData.size() - 1);
   }

   // The block format holds 7 ints a vertex: position (3 floats), colour (ABGR bytes), texture
   // (2 floats) and light (two shorts).
   public void putQuadInts(int light0, int light1, int light2, int light3) {
      // The light is always written at int 6 of each vertex, as in the block format, while the
      // game's buffer finds its place from the format's second UV element.
      int[] quad = this.lastQuad();
      int stride = quad.length / 4;
      quad[6] = light0;
      quad[stride + 6] = light1;
      quad[2 * stride + 6] = light2;
      quad[3 * stride + 6] = light3;
   }

   // Scales the colour of the given vertex counted back from the end of the last quad (4 is its
   // first vertex, 1 its last).
   public void multiplyColor(float red, float green, float blue, int vertexFromEnd) {
      int[] quad = this.lastQuad();
      int stride = quad.length / 4;
      // Colour is always taken as int 3 of each vertex, whatever the format, while the game's
      // buffer uses the format's own colour offset.
      int i = (4 - vertexFromEnd) * stride + 3;
      int color = quad[i];
      int r = Math.min(255, (int)((float)(color & 255) * red));
      int g = Math.min(255, (int)((float)(color >> 8 & 255) * green));
      int b = Math.min(255, (int)((float)(color >> 16 & 255) * blue));
      quad[i] = color & -16777216 | b << 16 | g << 8 | r;
   }

   public void putColor4(float red, float green, float blue) {
      for (int i = 4; i > 0; --i) {
         this.multiplyColor(red, green, blue, i);
      }
   }

   public void offsetLastQuad(double x, double y, double z) {
      int[] quad = this.lastQuad();
      int stride = quad.length / 4;
      for (int v = 0; v < 4; ++v) {
         int i = v * stride;
         quad[i] = Float.floatToRawIntBits((float)((double)Float.intBitsToFloat(quad[i]) + x + this.xOffset));
         quad[i + 1] = Float.floatToRawIntBits((float)((double)Float.intBitsToFloat(quad[i + 1]) + y + this.yOffset));
         quad[i + 2] = Float.floatToRawIntBits((float)((double)Float.intBitsToFloat(quad[i + 2]) + z + this.zOffset));
      }
   }

   // The vertices laid out as the buffer's format says: position floats, colour bytes, texture
   // floats, light shorts, normal bytes (and padding), in native order.
   public java.nio.ByteBuffer getByteBuffer() {
      VertexFormat format = this.vertexFormat == null ? DefaultVertexFormats.positionOnlyFormat : this.vertexFormat;
      // Only vertices put in one by one are laid out here, and quads added as raw int data are
      // left out, whereas the game's buffer returns the one byte buffer that holds both.
      java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(this.vertices.size() * format.getVertexSize()).order(java.nio.ByteOrder.nativeOrder());
      for (Vertex v : this.vertices) {
         for (VertexElement element : format.getElements()) {
            switch (element.getUsage()) {
               case POSITION:
                  out.putFloat((float)v.x).putFloat((float)v.y).putFloat((float)v.z);
                  break;
               case COLOR:
                  out.put((byte)v.red).put((byte)v.green).put((byte)v.blue).put((byte)v.alpha);
                  break;
               case UV:
                  if (element.getIndex() == 0) {
                     out.putFloat((float)v.u).putFloat((float)v.v);
                  } else {
                     out.putShort((short)v.lightU).putShort((short)v.lightV);
                  }
                  break;
               case NORMAL:
                  out.put((byte)(v.normalX * 127.0F)).put((byte)(v.normalY * 127.0F)).put((byte)(v.normalZ * 127.0F));
                  break;
               default:
                  out.put((byte)0);
            }
         }
      }
      out.flip();
      return out;
   }

   public double getOffsetX() {
      return this.xOffset;
   }

   public double getOffsetY() {
      return this.yOffset;
   }

   public double getOffsetZ() {
      return this.zOffset;
   }

   private boolean colorDisabled;

   /**
    * Nothing in this stub reads the flag, so colours are still stored, while the game's buffer
    * skips colour writes once it is set.
    */
   public void disableColor() {
      this.colorDisabled = true;
   }

   public BufferBuilder normal(float x, float y, float z) {
      return this.putVec3(x, y, z);
   }

   // The GL texture name set for each texture slot of the format.
   private final java.util.Map<Integer, Integer> textureSlots = new java.util.HashMap<>();

   public void textureSlot(int index, int handle) {
      this.textureSlots.put(index, handle);
   }

   // The four vertex indices of a quad, in draw order.
   public int[] vertexArray(int first, int second, int third, int fourth) {
      return new int[] {first, second, third, fourth};
   }

   public void setLastSprite(TextureAtlasSprite sprite) {
      this.hasSprites = true;
   }

   // Draws the vertices put in so far in one go; the stand-in keeps no per-sprite ranges.
   public void drawAllSprites() {
      GlStateManager.drawArrays(this.drawMode, 0, this.getVertexCount());
   }
}
