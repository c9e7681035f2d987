/*
 * Draws every CustomEntity with a HeadModel3 model and the same fixed cow texture, passing 0.7 to
 * the leash renderer base.
 */
package app.core;

public class CowRenderer extends MobLeashRenderer<CustomEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation ("textures/entity/cow/cow.png");

    public CowRenderer(EntityRenderDispatcher renderManagerIn) {
        super(renderManagerIn, new HeadModel3(), 0.7F);
    }

    @Override
    protected ResourceLocation getEntityTexture(CustomEntity entity) {
        return TEXTURE;
    }
}
