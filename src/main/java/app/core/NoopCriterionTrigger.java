package app.core;

import javax.annotation.Nullable;

public class NoopCriterionTrigger extends AbstractEntityRenderer<UntexturedEntity> {
    public NoopCriterionTrigger(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    @Nullable
    protected ResourceLocation getEntityTexture(UntexturedEntity entity) {
        return null;
    }
}
