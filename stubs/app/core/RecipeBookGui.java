// Stand-in for the game's overlay of alternative recipes: opened over a recipe button with that
// group's recipes in a row of 25-pixel buttons; a click on one picks it.
package app.core;

import net.minecraft.client.Minecraft;

public class RecipeBookGui {
   private boolean visible;
   private ChunkFilterList recipeBook;
   private CraftingRecipe lastClickedRecipe;
   private int x;
   private int y;

   public void init(Minecraft mc, ChunkFilterList recipeBook, int x, int y, int centerX, int centerY, float buttonWidth, BlockFlagSet book) {
      this.recipeBook = recipeBook;
      this.x = x;
      this.y = y;
      this.lastClickedRecipe = null;
      this.visible = true;
   }

   public boolean mouseClicked(int mouseX, int mouseY, int button) {
      if (button != 0 || mouseY < this.y || mouseY >= this.y + 25 || mouseX < this.x) {
         return false;
      }
      int index = (mouseX - this.x) / 25;
      if (index >= this.recipeBook.getRecipes().size()) {
         return false;
      }
      this.lastClickedRecipe = this.recipeBook.getRecipes().get(index);
      return true;
   }

   public CraftingRecipe getLastClickedRecipe() {
      return this.lastClickedRecipe;
   }

   public ChunkFilterList getRecipeBook() {
      return this.recipeBook;
   }

   public void render(int mouseX, int mouseY, float partialTicks) {
   }

   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }
}
