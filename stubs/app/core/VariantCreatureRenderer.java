// Stand-in for the game's parrot renderer: the parrot model and one texture per variant.
package app.core;

public class VariantCreatureRenderer extends LivingRenderer<VariantCreature> {
   public static final ResourceLocation[] variants = new ResourceLocation[5];

   static {
      for (int i = 0; i < variants.length; ++i) {
         variants[i] = new ResourceLocation("textures/entity/parrot/variant_" + i + ".png");
      }
   }

   public VariantCreatureRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new ParrotModel(), 0.3F);
   }

   @Override
   protected ResourceLocation getEntityTexture(VariantCreature entity) {
      return variants[entity.getVariant()];
   }
}
