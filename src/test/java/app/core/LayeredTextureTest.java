/*
 * Builds solid-colour PNG files in memory, serves them through a ResourceSource backed by a map,
 * and loads a LayeredTexture from a base image plus dyed layers. Each test then reads the pixels
 * that TextureUtils2 keeps in its static lastUpload field, which holds the most recent upload and
 * is shared across tests.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;

public class LayeredTextureTest {
   /**
    * Maps each location to its encoded PNG bytes; put fills it.
    */
   private final Map<ResourceLocation, byte[]> files = new HashMap<ResourceLocation, byte[]>();
   private final ResourceSource source = new ResourceSource() {
      public Set<String> getDomains() {
         return Collections.singleton("minecraft");
      }

      public Resource getResource(ResourceLocation location) throws IOException {
         byte[] data = files.get(location);
         // A location nobody put fails as an unreadable resource, which the missing-base test
         // relies on.
         if (data == null) {
            throw new IOException("missing " + location);
         }
         return new Resource(location, data);
      }

      public List<Resource> getResources(ResourceLocation location) throws IOException {
         return Collections.singletonList(this.getResource(location));
      }
   };

   /**
    * Encodes a size by size square in which every pixel is argb and stores it under name.
    */
   private void put(String name, int size, int argb) throws IOException {
      BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
      for (int x = 0; x < size; ++x) {
         for (int y = 0; y < size; ++y) {
            image.setRGB(x, y, argb);
         }
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      this.files.put(new ResourceLocation(name), out.toByteArray());
   }

   @Test
   public void layerIsTintedByItsDyeOverTheBase() throws IOException {
      this.put("textures/base.png", 4, 0xFFFFFFFF);
      this.put("textures/stripe.png", 4, 0xFFFFFFFF);
      LayeredTexture texture = new LayeredTexture(new ResourceLocation("textures/base.png"), Arrays.asList("textures/stripe.png"), Arrays.asList(DyeColor.RED));
      texture.loadTexture(this.source);
      // A white layer tinted red over a white base comes out as the dye's colour with full alpha.
      assertEquals(0xFF000000 | DyeColor.RED.getColorValue(), TextureUtils2.lastUpload[0][5]);
   }

   @Test
   public void layerOfAnotherSizeIsSkipped() throws IOException {
      this.put("textures/base.png", 4, 0xFF102030);
      this.put("textures/big.png", 8, 0xFFFFFFFF);
      LayeredTexture texture = new LayeredTexture(new ResourceLocation("textures/base.png"), Arrays.asList("textures/big.png"), Arrays.asList(DyeColor.RED));
      texture.loadTexture(this.source);
      // The 8 by 8 layer does not match the 4 by 4 base, so the base colour shows through
      // unchanged.
      assertEquals(0xFF102030, TextureUtils2.lastUpload[0][0]);
   }

   @Test
   public void missingBaseLeavesNothingUploaded() throws IOException {
      // lastUpload is static and may still hold an earlier test's pixels, so it is cleared first;
      // otherwise the null check could see old data.
      TextureUtils2.lastUpload = null;
      new LayeredTexture(new ResourceLocation("textures/none.png"), Collections.<String>emptyList(), Collections.<DyeColor>emptyList()).loadTexture(this.source);
      assertEquals(null, TextureUtils2.lastUpload);
   }
}
