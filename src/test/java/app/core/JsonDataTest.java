/*
 * Checks two JSON readers against fixed input: a loot condition that Gson picks by its condition
 * id through ConditionSerializer, and block model files that inherit texture entries from a
 * parent. The condition test pins the roll with rolling, reads a condition, writes it back and
 * expects an unknown id to fail. The model test reads a parent and a child separately, and the
 * child's texture lookups only reach the parent after resolveParent is handed a map from the
 * child's parent location to that parent model.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.Random;

import org.junit.Test;

public class JsonDataTest {
   /**
    * Returns a Random whose nextFloat always yields value, so a chance check has a known outcome
    * whatever the seed.
    */
   private static Random rolling(final float value) {
      return new Random() {
         @Override
         public float nextFloat() {
            return value;
         }
      };
   }

   @Test
   public void lootConditionIsReadByItsIdAndWrittenBack() {
      Gson gson = new GsonBuilder().registerTypeAdapter(RandomPlacement.class, new ConditionSerializer()).create();
      RandomPlacement condition = gson.fromJson("{\"condition\": \"random_chance\", \"chance\": 0.25}", RandomPlacement.class);

      // With a chance of 0.25, a roll of 0.2 is below it and passes, while 0.3 does not.
      assertTrue(condition.canPlace(rolling(0.2F), null));
      assertFalse(condition.canPlace(rolling(0.3F), null));

      JsonObject written = gson.toJsonTree(condition, RandomPlacement.class).getAsJsonObject();
      // The id was read without a namespace but is written back with minecraft: in front.
      assertEquals("minecraft:random_chance", written.get("condition").getAsString());
      assertEquals(0.25F, written.get("chance").getAsFloat(), 0.0F);

      try {
         gson.fromJson("{\"condition\": \"no_such_condition\"}", RandomPlacement.class);
         fail("an unknown condition id must be rejected");
      } catch (JsonSyntaxException expected) {
         assertTrue(expected.getMessage().contains("no_such_condition"));
      }
   }

   @Test
   public void modelFileReadsParentAndResolvesTexturesThroughIt() {
      ModelBlock parent = ModelBlock.fromString("{\"ambientocclusion\": false, \"textures\": {\"side\": \"#all\"}}");
      ModelBlock child = ModelBlock.fromString("{\"parent\": \"block/cube_all\", \"textures\": {\"all\": \"blocks/stone\"}}");

      assertNull(parent.getParentLocation());
      assertFalse(parent.isAmbientOcclusion());
      // The child sets no ambientocclusion and reads as true, while the parent's explicit false is
      // kept.
      assertTrue(child.isAmbientOcclusion());
      assertEquals(new ResourceLocation("block/cube_all"), child.getParentLocation());
      assertFalse(child.isResolved());

      child.resolveParent(Collections.singletonMap(new ResourceLocation("block/cube_all"), parent));
      assertTrue(child.isResolved());
      // The parent's references are followed from the child, whose own entries win.
      assertEquals("blocks/stone", child.resolveTexture("side"));
      // Alone, the parent's side points at #all, which the parent never defines, so it falls to
      // missingno.
      assertEquals("missingno", parent.resolveTexture("side"));
      assertFalse(child.hasTexture("top"));
   }
}
