/*
 * On each resource reload, reads the foliage colormap texture pixels and installs them in
 * ColorMapLookup; if reading throws IOException, the lookup keeps whatever map it had.
 */
package app.core;

import java.io.IOException;

public class FoliageColormapReloader implements IResourceManagerReloadListener {

    private static final ResourceLocation FOLIAGE_TEXTURE = new ResourceLocation("textures/colormap/foliage.png");

    @Override
    public void onResourceManagerReload(ResourceSource resourceManager) {
        try {
            ColorMapLookup.setColorMap(TextureUtils2.readTexturePixels(resourceManager, FOLIAGE_TEXTURE));
        } catch (IOException e) {
        }
    }

}
