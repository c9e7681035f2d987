// Stand-in for the game's entity model base: its parts and texture size, and the three steps a
// renderer calls: living animations (render), pose (updateAnimation) and draw (setRotationAngles).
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

   public void setRotationAngles(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
   }

   public void updateAnimation(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
   }

   public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
   }

   public void render(BaseLivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      this.render((LivingEntity)entity, limbSwing, limbSwingAmount, partialTicks);
   }
}
