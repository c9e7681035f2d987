package app.core;

public class TextureLayer2 extends ModelEntityRenderer<ThrownPotionEntity> {
    public TextureLayer2(EntityRenderDispatcher renderManager, ItemRenderer itemRenderer) {
        super(renderManager, Items.POTION, itemRenderer);
    }

    @Override
    public ItemStack getItemModel(ThrownPotionEntity thrownPotion) {
        return thrownPotion.getPotion();
    }
}
