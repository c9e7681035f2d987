// Stand-in for one element of a vertex format: index, data type, usage and component count.
package app.core;

public class VertexElement {
   private final int index;
   private final ElementType type;
   private final ElementUsage usage;
   private final int elementCount;

   public VertexElement(int index, ElementType type, ElementUsage usage, int count) {
      this.index = index;
      this.type = type;
      this.usage = usage;
      this.elementCount = count;
   }

   public int getIndex() {
      return this.index;
   }

   public ElementType getType() {
      return this.type;
   }

   public ElementUsage getUsage() {
      return this.usage;
   }

   public int getElementCount() {
      return this.elementCount;
   }

   public int getSize() {
      return this.type.getSize() * this.elementCount;
   }

   public boolean isPosition() {
      return this.usage == ElementUsage.POSITION;
   }
}
