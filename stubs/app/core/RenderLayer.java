// Stand-in for the game's render layer interface: an extra pass drawn over a living entity.
package app.core;

public interface RenderLayer<T extends LivingEntity> {
   void doRenderLayer(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);

   boolean shouldCombineTextures();
}
