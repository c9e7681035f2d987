// Stand-in for the game's recipe book panel: open or shut, where it sits, what it was given.
package app.core;

import net.minecraft.client.Minecraft;

/**
 * Keeps the open state, the layout inputs and the last recipes and slot it was given; its drawing
 * and input handlers do nothing or return false.
 */
public class GuiRecipeBook implements ListCallback {
   public static final ResourceLocation recipeBookTexture = new ResourceLocation("textures/gui/recipe_book.png");
   private boolean open;
   private boolean narrow;
   private int width;
   private int height;
   private Minecraft mc;
   private CraftingInventory grid;
   public ContainerSlot lastChangedSlot;

   public void init(int width, int height, Minecraft mc, boolean narrow, CraftingInventory grid) {
      this.width = width;
      this.height = height;
      this.mc = mc;
      this.narrow = narrow;
      this.grid = grid;
   }

   public void setupWidgets(boolean narrow, CraftingInventory grid) {
      this.narrow = narrow;
      this.grid = grid;
   }

   public java.util.List<CraftingRecipe> shownRecipes = new java.util.ArrayList<>();

   @Override
   public void accept(java.util.List<CraftingRecipe> recipes) {
      this.shownRecipes = recipes;
   }

   public boolean isOpen() {
      return this.open;
   }

   public void toggleRecipeBook() {
      this.open = !this.open;
   }

   public int getLeftPos(boolean narrow, int width, int xSize) {
      // With width 400 and xSize 176, open and wide gives 177 + 12 = 189, and shut gives 112.
      return this.open && !narrow ? 177 + (width - xSize - 200) / 2 : (width - xSize) / 2;
   }

   public void tick() {
   }

   public void drawBackground(int mouseX, int mouseY, float partialTicks) {
   }

   public void renderGhostSlots(int left, int top, boolean large, float partialTicks) {
   }

   public void renderTooltip(int left, int top, int mouseX, int mouseY) {
   }

   public boolean handleMouseClick(int mouseX, int mouseY, int mouseButton) {
      return false;
   }

   public boolean handleKeyTyped(char typedChar, int keyCode) {
      return false;
   }

   public boolean isClickOutside(int mouseX, int mouseY, int left, int top, int xSize, int ySize) {
      boolean outside = mouseX < left || mouseY < top || mouseX >= left + xSize || mouseY >= top + ySize;
      boolean onPanel = this.open && left - 147 < mouseX && mouseX < left && top < mouseY && mouseY < top + ySize;
      return outside && !onPanel;
   }

   public void onRecipeChanged(ContainerSlot slot) {
      this.lastChangedSlot = slot;
   }

   public void refreshLayout() {
   }

   public void onGuiClosed() {
   }
}
