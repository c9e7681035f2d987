// Stand-in: the game's model part under another name (joined to ModelRenderer).
package app.core;

public class ModelPart extends ModelRenderer {
   public ModelPart(EntityModel model) {
      super(model);
   }

   public ModelPart(EntityModel model, int texOffX, int texOffY) {
      super(model, texOffX, texOffY);
   }

   public ModelPart(EntityModel model, String boxName) {
      super(model, boxName);
   }

   public ModelPart setTextureOffset(int x, int y) {
      super.setTextureOffset(x, y);
      return this;
   }

   public ModelPart setTextureSize(float width, float height) {
      super.setTextureSize(width, height);
      return this;
   }

   public ModelPart addBox(float x, float y, float z, int width, int height, int depth) {
      super.addBox(x, y, z, width, height, depth);
      return this;
   }
}
