/*
 * Builds a banner from three boxes, a flag, a pole and a crossbar, on a 64 by 64 texture, and
 * draws all three at a fixed scale of 0.0625.
 */
package app.core;

public class BannerModel extends EntityModel {
    public ModelRenderer flag;
    public ModelRenderer pole;
    public ModelRenderer crossbar;

    public BannerModel() {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.flag = new ModelRenderer(this, 0, 0);
        this.flag.addInflatedBox(-10.0F, 0.0F, -2.0F, 20, 40, 1, 0.0F);
        this.pole = new ModelRenderer(this, 44, 0);
        this.pole.addInflatedBox(-1.0F, -30.0F, -1.0F, 2, 42, 2, 0.0F);
        this.crossbar = new ModelRenderer(this, 0, 42);
        this.crossbar.addInflatedBox(-10.0F, -32.0F, -1.0F, 20, 2, 2, 0.0F);
    }

    public void renderBanner() {
        // Assigned on every call, so any offset changed elsewhere is replaced before the flag is
        // drawn.
        this.flag.offsetY = -32.0F;
        this.flag.render(0.0625F);
        this.pole.render(0.0625F);
        this.crossbar.render(0.0625F);
    }
}
