// Stand-in for the game's player renderer: the humanoid model (slim-armed or not), the skin as
// texture, and the single-arm draws the first-person view uses.
package app.core;

public class PlayerRenderer<T extends AbstractSkinnedPlayer> extends LivingRenderer<T> {
   private final boolean smallArms;

   public PlayerRenderer(EntityRenderDispatcher renderManager) {
      this(renderManager, false);
   }

   public PlayerRenderer(EntityRenderDispatcher renderManager, boolean smallArms) {
      // The smallArms flag is stored but never changes the model here, while the game builds a
      // slim-armed model for it.
      super(renderManager, new ModelHumanoid(0.0F, 0.0F, false), 0.5F);
      this.smallArms = smallArms;
   }

   public ModelHumanoid getMainModel() {
      return (ModelHumanoid)super.getMainModel();
   }

   protected ResourceLocation getEntityTexture(T player) {
      return player.getLocationSkin();
   }

   public void renderRightArm(AbstractSkinnedPlayer player) {
      ModelHumanoid model = this.getMainModel();
      model.limbSwingAmount = 0.0F;
      model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
      model.rightArm.rotateAngleX = 0.0F;
      model.rightArm.render(0.0625F);
   }

   public void renderLeftArm(AbstractSkinnedPlayer player) {
      ModelHumanoid model = this.getMainModel();
      model.limbSwingAmount = 0.0F;
      model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, player);
      model.leftArm.rotateAngleX = 0.0F;
      model.leftArm.render(0.0625F);
   }
}
