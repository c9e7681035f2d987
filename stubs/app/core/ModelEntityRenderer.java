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

   /** Draws the entity's item as an item on the ground. */
   @Override
   public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.itemRenderer.renderItem(this.getItemModel(entity), TransformType.GROUND);
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }
}
