// Stand-in for the game's bed model: a head half and a foot half (one shown at a time), and a
// version stamp that changes when the model is rebuilt.
package app.core;

public class QuadrupedModel2 extends EntityModel {
   private static int nextStamp = 1;
   private final int renderHeight = nextStamp++;
   public ModelRenderer headPiece;
   public ModelRenderer footPiece;

   public QuadrupedModel2() {
      this.textureWidth = 64;
      this.textureHeight = 64;
      this.headPiece = new ModelRenderer(this, 0, 0);
      this.headPiece.addBox(0.0F, 0.0F, 0.0F, 16, 16, 6, false);
      this.footPiece = new ModelRenderer(this, 0, 22);
      this.footPiece.addBox(0.0F, 0.0F, 0.0F, 16, 16, 6, false);
   }

   public int getRenderHeight() {
      return this.renderHeight;
   }

   public void setPartsVisibility(boolean head) {
      this.headPiece.showModel = head;
      this.footPiece.showModel = !head;
   }

   public void render() {
      this.headPiece.render(0.0625F);
      this.footPiece.render(0.0625F);
   }
}
