// Stand-in for the game's armour-stand style two-legged model: head, hat, body, arms and legs,
// posed from the walk cycle and head turn and drawn part by part.
package app.core;

import net.minecraft.entity.Entity;

public class ArmorModel extends EntityModel {
   public ModelRenderer HeadPart;
   public ModelRenderer hat;
   public ModelRenderer BodyPart;
   public ModelRenderer RightArmPart;
   public ModelRenderer LeftArmPart;
   public ModelRenderer RightLegPart;
   public ModelRenderer LeftLegPart;

   public ArmorModel(float size, int textureWidth, int textureHeight) {
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;
      this.HeadPart = new ModelRenderer(this, 0, 0);
      this.HeadPart.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
      this.hat = new ModelRenderer(this, 32, 0);
      this.hat.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size + 0.5F);
      this.BodyPart = new ModelRenderer(this, 16, 16);
      this.BodyPart.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
      this.RightArmPart = new ModelRenderer(this, 40, 16);
      this.RightArmPart.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
      this.RightArmPart.setOffset(-5.0F, 2.0F, 0.0F);
      this.LeftArmPart = new ModelRenderer(this, 40, 16);
      this.LeftArmPart.mirror = true;
      this.LeftArmPart.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
      this.LeftArmPart.setOffset(5.0F, 2.0F, 0.0F);
      this.RightLegPart = new ModelRenderer(this, 0, 16);
      this.RightLegPart.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
      this.RightLegPart.setOffset(-1.9F, 12.0F, 0.0F);
      this.LeftLegPart = new ModelRenderer(this, 0, 16);
      this.LeftLegPart.mirror = true;
      this.LeftLegPart.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
      this.LeftLegPart.setOffset(1.9F, 12.0F, 0.0F);
   }

   // The renderer's draw step, under the name it calls: pose, then draw.
   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
   }

   public void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.HeadPart.render(scale);
      this.BodyPart.render(scale);
      this.RightArmPart.render(scale);
      this.LeftArmPart.render(scale);
      this.RightLegPart.render(scale);
      this.LeftLegPart.render(scale);
      this.hat.render(scale);
   }

   /**
    * Only the head turn and the walk swing are posed here; the game's biped model also poses
    * riding, sneaking, attack swings and idle arm sway, and ageInTicks goes unused.
    */
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      this.HeadPart.rotateAngleY = netHeadYaw * 0.017453292F;
      this.HeadPart.rotateAngleX = headPitch * 0.017453292F;
      this.hat.rotateAngleY = this.HeadPart.rotateAngleY;
      this.hat.rotateAngleX = this.HeadPart.rotateAngleX;
      float swing = (float)Math.cos((double)(limbSwing * 0.6662F));
      this.RightArmPart.rotateAngleX = (float)Math.cos((double)(limbSwing * 0.6662F + (float)Math.PI)) * limbSwingAmount;
      this.LeftArmPart.rotateAngleX = swing * limbSwingAmount;
      this.RightLegPart.rotateAngleX = swing * 1.4F * limbSwingAmount;
      this.LeftLegPart.rotateAngleX = (float)Math.cos((double)(limbSwing * 0.6662F + (float)Math.PI)) * 1.4F * limbSwingAmount;
   }

   /**
    * Draws the arm, where the game's biped model only applies the arm's transform so that a held
    * item can be placed against it.
    */
   public void postRenderArm(float scale, MainHand side) {
      (side == MainHand.LEFT ? this.LeftArmPart : this.RightArmPart).render(scale);
   }

   protected ModelRenderer getArmForSide(MainHand side) {
      return side == MainHand.LEFT ? this.LeftArmPart : this.RightArmPart;
   }
}
