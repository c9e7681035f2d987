// Stand-in for the game's humanoid model (players, armour layers): a two-legged model cut from a
// 64x32 or 64x64 texture, with a cape part.
package app.core;

public class ModelHumanoid extends ModelBase {
   public ModelRenderer cape;

   public ModelHumanoid(float size, float yOffset, boolean smallTexture) {
      super(size, yOffset, 64, smallTexture ? 32 : 64);
      this.cape = new ModelRenderer(this, 0, 0);
      this.cape.setTextureSize(64, 32);
      this.cape.addInflatedBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, size);
   }

   public void render(float scale) {
      this.cape.render(scale);
   }
}
