package app.core;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdvancementTriggersTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private TestServer server;
   private final List<String> advancements = new ArrayList<String>();

   /** An advancement of one criterion, "done", read from its conditions by the trigger. */
   private void advancement(String id, CriterionSerializer<?> trigger, String conditions) {
      Advancement advancement = new Advancement(new ResourceLocation(id), null);
      advancement.addCriterion("done", trigger.deserialize((JsonObject)new JsonParser().parse(conditions), null));
      this.server.worlds[0].getAdvancementManager().add(advancement);
      this.advancements.add(id);
   }

   private List<String> granted(ServerPlayer player) {
      List<String> granted = new ArrayList<String>();
      for (String id : this.advancements) {
         if (player.getStatHandler().isGranted(new ResourceLocation(id), "done")) {
            granted.add(id);
         }
      }
      return granted;
   }

   @Test
   public void travellingThroughTheNetherGrantsExactlyTheMatchingCriteria() {
      this.server = new TestServer(this.folder.getRoot());
      this.advancement("nether/enter", Criteria.CHANGED_DIMENSION, "{\"to\":\"the_nether\"}");
      this.advancement("end/enter", Criteria.CHANGED_DIMENSION, "{\"to\":\"the_end\"}");
      this.advancement("nether/leave", Criteria.CHANGED_DIMENSION, "{\"from\":\"the_nether\",\"to\":\"overworld\"}");
      this.advancement("nether/far", Criteria.ENTERED_NETHER, "{\"distance\":{\"horizontal\":{\"min\":100}}}");
      this.advancement("nether/near", Criteria.ENTERED_NETHER, "{\"distance\":{\"horizontal\":{\"max\":10}}}");
      ServerPlayer alice = this.server.join("Alice");
      alice.setPosition(800.5D, 64.0D, 0.5D);

      alice.changeDimension(-1);
      assertEquals(DimensionKind.NETHER, alice.world.provider.getDimensionType());
      assertEquals("[nether/enter]", this.granted(alice).toString());

      alice.setPosition(0.5D, 64.0D, 0.5D);
      alice.changeDimension(0);
      assertEquals("[nether/enter, nether/leave, nether/far]", this.granted(alice).toString());
   }

   @Test
   public void killingAndEatingGrantOnlyCriteriaWhoseConditionsHold() {
      this.server = new TestServer(this.folder.getRoot());
      this.advancement("kill/burnt", Criteria.PLAYER_KILLED_ENTITY, "{\"killing_blow\":{\"is_fire\":true}}");
      this.advancement("kill/blown_up", Criteria.PLAYER_KILLED_ENTITY, "{\"killing_blow\":{\"is_explosion\":true}}");
      this.advancement("eat/many", Criteria.CONSUME_ITEM, "{\"item\":{\"count\":{\"min\":2}}}");
      this.advancement("eat/last", Criteria.CONSUME_ITEM, "{\"item\":{\"count\":{\"max\":1}}}");
      ServerPlayer alice = this.server.join("Alice");

      alice.onKilledBy(new SaddlePig(alice.world), 0, DamageSource.IN_FIRE);
      EffectItem food = new EffectItem(4, false);
      food.onItemUseFinish(new ItemStack(food, 3), alice.world, alice);
      assertEquals("[kill/burnt, eat/many]", this.granted(alice).toString());
   }
}
