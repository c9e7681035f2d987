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

   public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y) {
      this.renderItemOverlayIntoGUI(font, stack, x, y, null);
   }

   private final ItemModelMesher itemModelMesher = new ItemModelMesher();
   private final java.util.Map<Item, WorldAccess2> models = new java.util.HashMap<>();
   private final WorldAccess2 missingModel = new BakedModel(false);

   public ItemModelMesher getItemModelMesher() {
      return this.itemModelMesher;
   }

   public void registerModel(Item item, WorldAccess2 model) {
      this.models.put(item, model);
   }

   /**
    * The model is looked up by item alone, ignoring world and entity, so no item overrides are
    * applied as in the game; an unregistered item gets the missing model.
    */
   public WorldAccess2 getItemModel(ItemStack stack, net.minecraft.world.World world, LivingEntity entity) {
      WorldAccess2 model = this.models.get(stack.getItem());
      return model == null ? this.missingModel : model;
   }

   // Block items are drawn as 3D models.
   public boolean shouldRenderItemIn3D(ItemStack stack) {
      // The game instead asks the item's model whether it is drawn in 3D in the GUI.
      return Block.getBlockFromItem(stack.getItem()) != Blocks.AIR;
   }

   public void renderItem(ItemStack stack, BaseLivingEntity entity, TransformType transform, boolean leftHanded) {
      this.renderedStacks.add(stack);
   }

   public void renderItem(ItemStack stack, TransformType transform) {
      this.renderedStacks.add(stack);
   }

   public void renderItem(ItemStack stack, WorldAccess2 model) {
      this.renderedStacks.add(stack);
   }
}
