// Stand-in for a vertex element's data type: its size in bytes and its GL constant.
package app.core;

public enum ElementType {
   FLOAT(4, 5126),
   UBYTE(1, 5121),
   BYTE(1, 5120),
   SHORT(2, 5122),
   INT(4, 5124);

   private final int size;
   private final int glConstant;

   private ElementType(int size, int glConstant) {
      this.size = size;
      this.glConstant = glConstant;
   }

   public int getSize() {
      return this.size;
   }

   public int getGlConstant() {
      return this.glConstant;
   }
}
