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
}
