/*
 * Renders AbstractRidingHorse entities with a BatModel. Before each draw it scales the whole model
 * by this renderer's fixed factor. It picks the texture from a static table keyed by the entity's
 * exact runtime class.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class HorseRenderer extends MobLeashRenderer<AbstractRidingHorse> {
    /**
     * The lookup uses getClass() and HashMap equality, so only these four exact classes get a
     * texture; a subclass or any other class yields null.
     */
    private static final Map<Class<?>, ResourceLocation> TEXTURES = Maps.newHashMap();

    static {
        TEXTURES.put(Minecart.class, new ResourceLocation("textures/entity/horse/donkey.png"));
        TEXTURES.put(SoundMob.class, new ResourceLocation("textures/entity/horse/mule.png"));
        TEXTURES.put(UndeadEntity.class, new ResourceLocation("textures/entity/horse/horse_zombie.png"));
        TEXTURES.put(TrapSkeleton.class, new ResourceLocation("textures/entity/horse/horse_skeleton.png"));
    }

    private final float scale;

    public HorseRenderer(EntityRenderDispatcher renderManager) {
        // A default scale of 1.0 draws the model at its built size.
        this(renderManager, 1.0F);
    }

    public HorseRenderer(EntityRenderDispatcher renderManager, float scale1) {
        super(renderManager, new BatModel(), 0.75F);
        this.scale = scale1;
    }

    @Override
    protected void preRenderCallback(AbstractRidingHorse entity, float partialTicks) {
        GlStateCache.scale(this.scale, this.scale, this.scale);
        super.preRenderCallback(entity, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(AbstractRidingHorse entity) {
        return TEXTURES.get(entity.getClass());
    }
}
