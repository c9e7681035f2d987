/*
 * Reads block state JSON through ModelBlockDefinition and text JSON through ComponentSerializer,
 * and checks what comes out. Variant lists are checked for their defaults, and each multipart
 * case's when clause is turned into a Predicate over a fence's StateContainer and applied to fence
 * states built with withValue. An empty variant array is expected to throw JsonParseException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.base.Predicate;
import com.google.gson.JsonParseException;

import java.io.StringReader;
import java.util.List;

import org.junit.Test;

public class JsonReadersTest {
   @Test
   public void aBlockStateFileReadsItsVariantsAndMultipartCases() {
      ModelBlockDefinition definition = ModelBlockDefinition.parseFromReader(new StringReader("{"
         + "\"variants\": {\"normal\": [{\"model\": \"stone\"}, {\"model\": \"stone_mirrored\", \"uvlock\": true, \"weight\": 3}]},"
         + "\"multipart\": [{\"apply\": {\"model\": \"fence_post\"}},"
         + "{\"when\": {\"north\": \"true\", \"east\": \"false\"}, \"apply\": [{\"model\": \"fence_side\"}]},"
         + "{\"when\": {\"OR\": [{\"east\": true}, {\"west\": \"!false\"}]}, \"apply\": {\"model\": \"fence_side\"}}]}"));

      List<Variant> normal = definition.getVariants().get("normal").getVariants();
      assertEquals(2, normal.size());
      assertEquals(new ResourceLocation("stone"), normal.get(0).getModel());
      // An entry with no uvlock or weight reads as false and weight 1.
      assertFalse(normal.get(0).isUvLock());
      assertEquals(1, normal.get(0).getWeight());
      assertTrue(normal.get(1).isUvLock());
      assertEquals(3, normal.get(1).getWeight());

      FenceBlock fence = new FenceBlock(Material.GROUND, MapColor.WOOD);
      StateContainer states = fence.getStateContainer();
      BlockState north = fence.getDefaultState().withValue(FenceBlock.NORTH, true);
      BlockState northEast = north.withValue(FenceBlock.EAST, true);
      List<VariantSelector> parts = definition.getMultipart();
      assertEquals(3, parts.size());
      // A case with no when clause matches even the default fence state.
      assertTrue(parts.get(0).getCondition().getPredicate(states).apply(fence.getDefaultState()));
      Predicate<BlockState> northOnly = parts.get(1).getCondition().getPredicate(states);
      assertTrue(northOnly.apply(north));
      // The second case needs north true and east false, so setting east as well makes it fail.
      assertFalse(northOnly.apply(northEast));
      Predicate<BlockState> eastOrWest = parts.get(2).getCondition().getPredicate(states);
      // North alone fails the OR, and adding east makes it pass.
      assertFalse(eastOrWest.apply(north));
      assertTrue(eastOrWest.apply(northEast));
      assertEquals(new ResourceLocation("fence_side"), parts.get(1).getVariants().getVariants().get(0).getModel());

      try {
         ModelBlockDefinition.parseFromReader(new StringReader("{\"variants\": {\"normal\": []}}"));
         fail("an empty variant array is refused");
      } catch (JsonParseException expected) {
      }
   }

   @Test
   public void aMixedTextArrayReadsEachElementAsAComponent() {
      // Bare strings, both in the top array and in the array nested inside extra, are read as
      // components like the object, and getPath joins their text in order.
      ConfigNode text = ComponentSerializer.fromJson("[\"a\", \"b\", {\"text\": \"c\", \"extra\": [[\"d\", {\"translate\": \"e\"}]]}]");
      assertEquals("abcde", text.getPath());
   }
}
