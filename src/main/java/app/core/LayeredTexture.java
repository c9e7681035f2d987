/*
 * Builds one texture image by drawing a base image and then up to 17 mask layers, each tinted with
 * the dye color at the same index, and uploads the result to this texture's GL id. Any IOException
 * while reading is logged, and the method then returns without uploading.
 */
package app.core;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LayeredTexture extends AbstractTexture
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final ResourceLocation baseLocation;
    private final java.util.List<String> layerLocations;
    private final java.util.List<DyeColor> layerColors;

    public LayeredTexture(ResourceLocation baseLocationIn, java.util.List<String> layerLocationsIn, java.util.List<DyeColor> layerColorsIn)
    {
        this.baseLocation = baseLocationIn;
        this.layerLocations = layerLocationsIn;
        this.layerColors = layerColorsIn;
    }

    @Override
    public void loadTexture(ResourceSource resourceManager) throws IOException
    {
        // Frees the previous GL texture first, so if reading then fails, this call leaves nothing
        // uploaded.
        this.deleteGlTexture();
        Resource iresource = null;
        BufferedImage bufferedimage1;
        try
        {
            iresource = resourceManager.getResource(this.baseLocation);
            BufferedImage bufferedimage = TextureUtils2.readBufferedImage(iresource.openStream());
            int i = bufferedimage.getType();

            // BufferedImage.TYPE_CUSTOM (0) cannot be passed to the BufferedImage constructor, so
            // it is replaced with TYPE_4BYTE_ABGR (6).
            if (i == 0)
            {
                i = 6;
            }

            bufferedimage1 = new BufferedImage(bufferedimage.getWidth(), bufferedimage.getHeight(), i);
            Graphics g = bufferedimage1.getGraphics();
            g.drawImage(bufferedimage, 0, 0, (ImageObserver) null);
            // The loop stops at 17 layers or at the end of the shorter of the path and color
            // lists, whichever comes first; a null path is skipped but still uses up its index.
            for (int j = 0; j < 17 && j < this.layerLocations.size() && j < this.layerColors.size(); ++j)
            {
                Resource iresource1 = null;
                try
                {
                    String resource = this.layerLocations.get(j);
                    int k = this.layerColors.get(j).getColorValue();
                    if(resource != null)
                    {
                        iresource1 = resourceManager.getResource(new ResourceLocation(resource));
                        BufferedImage bufferedimage2 = TextureUtils2.readBufferedImage(iresource1.openStream());

                        // A layer whose size differs from the base, or whose type is not
                        // TYPE_4BYTE_ABGR, is skipped; the finally block still closes its
                        // resource.
                        if (bufferedimage2.getWidth() != bufferedimage1.getWidth() || bufferedimage2.getHeight() != bufferedimage1.getHeight() || bufferedimage2.getType() != 6)
                        {
                            continue;
                        }

                        // tint each visible layer pixel with the layer color, taking alpha from the layer's red channel
                        for (int i1 = 0; i1 < bufferedimage2.getHeight(); ++i1)
                        {
                            for (int j1 = 0; j1 < bufferedimage2.getWidth(); ++j1)
                            {
                                int k1 = bufferedimage2.getRGB(j1, i1);
                                // Only pixels with non-zero alpha are rewritten, and fully
                                // transparent pixels are left as they are.
                                if ((k1 & -16777216) != 0)
                                {
                                    // Moves the red byte into the alpha byte, so a layer pixel
                                    // 0xFFC01020 gets alpha 0xC0.
                                    int l1 = (k1 & 16711680) << 8 & -16777216;
                                    int i2 = bufferedimage.getRGB(j1, i1);
                                    // The RGB comes from the base image's pixel at the same spot
                                    // blended with the layer color, with its alpha bits masked off
                                    // so that l1 alone sets the alpha.
                                    int j2 = MathHelper.blendColor(i2, k) & 16777215;
                                    bufferedimage2.setRGB(j1, i1, l1 | j2);
                                }
                            }
                        }

                        // Each tinted layer is drawn over the result so far, so later layers cover
                        // earlier ones.
                        bufferedimage1.getGraphics().drawImage(bufferedimage2, 0, 0, (ImageObserver) null);
                    }
                }
                finally
                {
                    IOUtils.closeQuietly(iresource1);
                }
            }
        }
        catch (IOException ioexception)
        {
            LOGGER.error("Couldn't load layered image", ioexception);
            return;
        }
        finally
        {
            IOUtils.closeQuietly(iresource);
        }

        // Reached only when no IOException was thrown.
        TextureUtils2.uploadTextureImage(this.getGlTextureId(), bufferedimage1);
    }
}
