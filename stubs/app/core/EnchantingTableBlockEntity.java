// Stand-in for the enchanting table's block entity: its tick count and the book's turn, openness
// and page flip, with last tick's values for smooth drawing.
package app.core;

public class EnchantingTableBlockEntity extends BlockEntity {
   public int tickCount;
   public float bookOpenness;
   public float lastBookOpenness;
   public float bookRotation;
   public float lastBookRotation;
   public float bookYaw;
   public float lastBookYaw;
}
