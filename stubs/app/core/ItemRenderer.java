// Stand-in for the game's item renderer: keeps the stacks it was asked to draw in the GUI; no GL.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ItemRenderer {
   public float zLevel;
   public final List<ItemStack> renderedStacks = new ArrayList<>();

   public void renderItemAndEffectIntoGUI(ItemStack stack, int x, int y) {
      this.renderedStacks.add(stack);
   }

   public void renderItemIntoGUI(ItemStack stack, int x, int y) {
      this.renderedStacks.add(stack);
   }

   public void renderItemForEntityIntoGUI(BaseLivingEntity entity, ItemStack stack, int x, int y) {
      this.renderedStacks.add(stack);
   }

   public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {
   }
}
