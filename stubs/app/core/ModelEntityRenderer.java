// Stand-in for the game's thrown-item renderer: draws an entity as the item it stands for.
package app.core;

import net.minecraft.entity.Entity;

public class ModelEntityRenderer<T extends Entity> extends AbstractEntityRenderer<T> {
   protected final Item item;
   private final ItemRenderer itemRenderer;

   public ModelEntityRenderer(EntityRenderDispatcher renderManager, Item item, ItemRenderer itemRenderer) {
      super(renderManager);
      this.item = item;
      this.itemRenderer = itemRenderer;
   }

   public ItemStack getItemModel(T entity) {
      return new ItemStack(this.item);
   }
}
