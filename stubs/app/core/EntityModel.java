// Stand-in for the game's entity model base: its parts and texture size, and the three steps a
// renderer calls: living animations (setLivingAnimations), pose (setRotationAngles) and draw
// (render).
package app.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class EntityModel {
   public float limbSwingAmount;
   public boolean isRiding;
   public boolean visible;
   public List<ModelRenderer> boxList = new ArrayList<>();
   public int textureWidth = 64;
   public int textureHeight = 32;

   public ModelRenderer getRandomCube(java.util.Random random) {
      return this.boxList.get(random.nextInt(this.boxList.size()));
   }

   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
   }

   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
   }

   public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
   }

   public void setLivingAnimations(BaseLivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      this.setLivingAnimations((LivingEntity)entity, limbSwing, limbSwingAmount, partialTicks);
   }
}
