/*
 * Draws one map by keeping a 128x128 dynamic texture in step with the map data's colour bytes and
 * then drawing it with the map's icons on top. updateTexture rewrites every pixel from
 * mapData.colors and uploads the texture, so it must run before render for the current contents to
 * show. render binds that texture for a flat quad, then binds the shared icon texture and draws
 * one small quad for each icon that passes the filter. The texture is registered with the texture
 * manager under "map/" plus the map's name.
 */
package app.core;

public class MapRenderer {
    final MapItemSavedData mapData;
    private final DynamicImage texture;
    final ResourceLocation textureLocation;
    private final int[] pixels;
    final MapDataManager game;

    MapRenderer(MapDataManager manager, MapItemSavedData data) {
        this.game = manager;
        this.mapData = data;
        this.texture = new DynamicImage(128, 128);
        this.pixels = this.texture.getPixels();
        this.textureLocation = manager.textureManager.getDynamicTextureLocation("map/" + data.name, this.texture);

        // Starts every pixel at 0, fully transparent black, until the first updateTexture call.
        for(int i = 0; i < this.pixels.length; ++i) {
            this.pixels[i] = 0;
        }

    }

    final void updateTexture() {
        // 16384 is 128 * 128, one colour byte per pixel.
        for(int i = 0; i < 16384; ++i) {
            // The & 255 turns the signed byte into 0..255; the upper six bits pick the MapColor
            // and the low two bits pick the shade. For example, 37 gives colour 9 with shade 1.
            int j = this.mapData.colors[i] & 255;
            if (j / 4 == 0) {
                // empty cells get a faint checkerboard alpha
                this.pixels[i] = (i + i / 128 & 1) * 8 + 16 << 24;
            } else {
                this.pixels[i] = MapColor.BY_ID[j / 4].getColorWithShade(j & 3);
            }
        }

            this.texture.updateTexture();

    }

    private void renderMap(boolean filtered) {
        int i = 0;
        int j = 0;
        SharedBuffers exposer = SharedBuffers.getInstance();
        BufferBuilder buffer = exposer.getBuffer();
        // With an inset of zero, each icon quad covers the full -1..1 square before scaling.
        float inset = 0.0F;
        this.game.textureManager.bindTexture(this.textureLocation);
        // The map quad is drawn with blending on and alpha test off. Alpha test is re-enabled before the
        // icons.
        GlStateManager.enableBlend();
        // Colour is blended normally, while the ZERO/ONE alpha factors keep the destination alpha
        // as it was.
        GlStateManager.blendFuncSeparateState(SourceFactor.ONE, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ZERO, DestFactor.ONE);
        GlStateManager.disableAlphaTest();
        buffer.begin(7, DefaultVertexFormats.positionUvFormat);
        // The map quad covers 0..128 on both axes at z -0.01, with the whole texture mapped onto
        // it.
        buffer.pos((double)((float)i + 0.0F), (double)((float)j + 128.0F), (double)-0.01F).putUV(0.0D, 1.0D).endVertex();
        buffer.pos((double)((float)i + 128.0F), (double)((float)j + 128.0F), (double)-0.01F).putUV(1.0D, 1.0D).endVertex();
        buffer.pos((double)((float)i + 128.0F), (double)((float)j + 0.0F), (double)-0.01F).putUV(1.0D, 0.0D).endVertex();
        buffer.pos((double)((float)i + 0.0F), (double)((float)j + 0.0F), (double)-0.01F).putUV(0.0D, 0.0D).endVertex();
        exposer.draw();
        GlStateManager.enableAlphaTest();
        GlStateManager.enableBlend();
        this.game.textureManager.bindTexture(MapDataManager.MAP_ICONS_LOCATION);
        int index = 0;

        for(SlotKey icon : this.mapData.icons.values()) {
            // When filtered is true, only icons whose isContainerEmpty() returns true are drawn.
            if (!filtered || icon.isContainerEmpty()) {
                GlStateManager.pushMatrix();
                // Offsets are halved and moved by 64, so an offset of 0 puts the icon at the
                // centre of the map.
                GlStateManager.translate(0.0F + (float)icon.getFirstOffset() / 2.0F + 64.0F, 0.0F + (float)icon.getSecondOffset() / 2.0F + 64.0F, -0.02F);
                // Rotation is given in sixteenths of a turn: a value of 4 gives 90 degrees.
                GlStateManager.rotate((float)(icon.getThirdOffset() * 360) / 16.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.scale(4.0F, 4.0F, 3.0F);
                GlStateManager.translate(-0.125F, 0.125F, 0.0F);
                byte size = icon.getSize();
                // size picks one cell in a 4x4 icon atlas. For example, size 5 gives column 1, row
                // 1, so U and V both run from 0.25 to 0.5.
                float minU = (float)(size % 4 + 0) / 4.0F;
                float minV = (float)(size / 4 + 0) / 4.0F;
                float maxU = (float)(size % 4 + 1) / 4.0F;
                float maxV = (float)(size / 4 + 1) / 4.0F;
                buffer.begin(7, DefaultVertexFormats.positionUvFormat);
                float depthStep = -0.001F;
                float left = -1.0F + inset;
                float right = 1.0F - inset;
                float top = 1.0F - inset;
                float bottom = -1.0F + inset;
                // Each drawn icon sits 0.001 deeper than the one before it (the first at 0, the
                // second at -0.001), which keeps overlapping icons apart in depth.
                buffer.pos((double)left, (double)top, (double)((float)index * -0.001F)).putUV((double)minU, (double)minV).endVertex();
                buffer.pos((double)right, (double)top, (double)((float)index * -0.001F)).putUV((double)maxU, (double)minV).endVertex();
                buffer.pos((double)right, (double)bottom, (double)((float)index * -0.001F)).putUV((double)maxU, (double)maxV).endVertex();
                buffer.pos((double)left, (double)bottom, (double)((float)index * -0.001F)).putUV((double)minU, (double)maxV).endVertex();
                exposer.draw();
                GlStateManager.popMatrix();
                ++index;
            }
        }

        GlStateManager.pushMatrix();
        GlStateManager.translate(0.0F, 0.0F, -0.04F);
        GlStateManager.scale(1.0F, 1.0F, 1.0F);
        GlStateManager.popMatrix();
    }

    /**
     * Static entry point that draws the given renderer with the filter flag.
     */
    static void render(MapRenderer renderer, boolean filtered) {
        renderer.renderMap(filtered);
    }

}
