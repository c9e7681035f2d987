/*
 * Picks an arrow entity's texture from its colour value: a positive colour selects the
 * tipped-arrow texture, while zero or any negative value falls back to the plain arrow texture.
 */
package app.core;

public class ArrowRenderer2 extends ArrowRenderer<TippedArrowEntity> {
    public static final ResourceLocation arrowTexture = new ResourceLocation("textures/entity/projectiles/arrow.png");
    public static final ResourceLocation tippedArrowTexture = new ResourceLocation("textures/entity/projectiles/tipped_arrow.png");

    public ArrowRenderer2(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    protected ResourceLocation getEntityTexture(TippedArrowEntity entity) {
        return entity.getColor() > 0 ? tippedArrowTexture : arrowTexture;
    }
}
