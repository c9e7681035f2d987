/*
 * Checks that a location without a namespace gets the minecraft namespace, that namespace and path
 * are lower-cased, and that the two-argument form equals the parsed form.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResourceLocationTest {
   @Test
   public void parsesNamespaceAndLowerCasesPath() {
      ResourceLocation plain = new ResourceLocation("Stone");
      ResourceLocation named = new ResourceLocation("mod:Block/Thing");
      assertEquals("minecraft:stone", plain.toString());
      assertEquals("mod", named.getNamespace());
      assertEquals("block/thing", named.getPath());
      assertEquals(named, new ResourceLocation("MOD", "block/thing"));
   }
}
