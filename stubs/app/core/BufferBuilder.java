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
}
