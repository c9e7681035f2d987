// Stand-in for the game's model part: boxes cut from the model's texture, a rotation point
// (offsetX/Y/Z), rotation angles and child parts; rendering draws each box into the shared buffer.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
   public float textureWidth;
   public float textureHeight;
   private int textureOffsetX;
   private int textureOffsetY;
   public float offsetX;
   public float offsetY;
   public float offsetZ;
   public float rotateAngleX;
   public float rotateAngleY;
   public float rotateAngleZ;
   public boolean mirror;
   public boolean showModel = true;
   public boolean isHidden;
   public List<ModelBox> cubeList = new ArrayList<>();
   public List<ModelRenderer> childModels;
   public final String boxName;
   private final EntityModel baseModel;

   public ModelRenderer(EntityModel model, String boxName) {
      this.textureWidth = 64.0F;
      this.textureHeight = 32.0F;
      this.baseModel = model;
      model.boxList.add(this);
      this.boxName = boxName;
      this.setTextureSize(model.textureWidth, model.textureHeight);
   }

   public ModelRenderer(EntityModel model) {
      this(model, (String)null);
   }

   public ModelRenderer(EntityModel model, int texOffX, int texOffY) {
      this(model);
      this.setTextureOffset(texOffX, texOffY);
   }

   public void addChild(ModelRenderer child) {
      if (this.childModels == null) {
         this.childModels = new ArrayList<>();
      }
      this.childModels.add(child);
   }

   public ModelRenderer setTextureOffset(int x, int y) {
      this.textureOffsetX = x;
      this.textureOffsetY = y;
      return this;
   }

   public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth) {
      this.cubeList.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F));
      return this;
   }

   public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth, boolean mirrored) {
      this.cubeList.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F, mirrored));
      return this;
   }

   public void addInflatedBox(float x, float y, float z, int width, int height, int depth, float inflate) {
      this.cubeList.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, inflate));
   }

   /**
    * Here one set of fields serves as the rotation point; the game's part also has a separate
    * offset that is translated before it.
    */
   public void setOffset(float x, float y, float z) {
      this.offsetX = x;
      this.offsetY = y;
      this.offsetZ = z;
   }

   /**
    * This stub draws the boxes afresh on each call, while the game's part compiles them into a GL
    * display list once and replays it.
    */
   public void render(float scale) {
      if (!this.isHidden && this.showModel) {
         GlStateManager.pushMatrix();
         GlStateManager.translate(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
         if (this.rotateAngleZ != 0.0F) {
            GlStateManager.rotate(this.rotateAngleZ * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
         }
         if (this.rotateAngleY != 0.0F) {
            GlStateManager.rotate(this.rotateAngleY * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
         }
         if (this.rotateAngleX != 0.0F) {
            GlStateManager.rotate(this.rotateAngleX * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
         }
         for (ModelBox box : this.cubeList) {
            box.render(SharedBuffers.getInstance().getBuffer(), scale);
         }
         if (this.childModels != null) {
            for (ModelRenderer child : this.childModels) {
               child.render(scale);
            }
         }
         GlStateManager.popMatrix();
      }
   }

   public ModelRenderer setTextureSize(float width, float height) {
      this.textureWidth = width;
      this.textureHeight = height;
      return this;
   }

   // Moves the GL matrix to this part's rotation point and rotation, for something drawn attached
   // to it (a held item, a head item).
   public void postRender(float scale) {
      if (!this.isHidden && this.showModel) {
         GlStateManager.translate(this.offsetX * scale, this.offsetY * scale, this.offsetZ * scale);
         if (this.rotateAngleZ != 0.0F) {
            GlStateManager.rotate(this.rotateAngleZ * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
         }
         if (this.rotateAngleY != 0.0F) {
            GlStateManager.rotate(this.rotateAngleY * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
         }
         if (this.rotateAngleX != 0.0F) {
            GlStateManager.rotate(this.rotateAngleX * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
         }
      }
   }

   /**
    * This stub draws as render does, children included; the game's version rotates about Y, then
    * X, then Z and draws only this part's own boxes.
    */
   public void renderRotated(float scale) {
      this.render(scale);
   }
}
