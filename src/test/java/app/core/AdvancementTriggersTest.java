/*
 * Runs advancement triggers end to end on a test server kept in a temporary folder. Helpers
 * register one-criterion advancements on the first world's advancement manager and list which of
 * them a player's stat handler has granted. Another helper joins a player over a connection that
 * sends each advancement update through a byte buffer into a client advancement manager. The tests
 * move, kill and feed players, then check that only criteria whose conditions hold are granted.
 * They also check that a grant reaches the client with a toast and that a fresh server on the same
 * folder restores it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdvancementTriggersTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /**
    * Each test sets this before any helper runs, because the helpers read its first world and its
    * player list.
    */
   private TestServer server;
   private final Minecraft game = new Minecraft();
   /**
    * Holds the ids registered through advancement(), in order; granted() checks only these, so its
    * result keeps registration order.
    */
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
      // A save keeps the player's criteria listening.
      this.server.getPlayerList().saveAllPlayerData();
      alice.setPosition(800.5D, 64.0D, 0.5D);

      // Entering the nether grants only the criterion whose to is the_nether; neither distance
      // criterion is granted yet.
      alice.changeDimension(-1);
      assertEquals(DimensionKind.NETHER, alice.world.provider.getDimensionType());
      assertEquals("[nether/enter]", this.granted(alice).toString());

      alice.setPosition(0.5D, 64.0D, 0.5D);
      // Returning to the overworld from the nether grants nether/leave, and the distance criteria
      // are judged now. From x 800.5, where Alice entered, to x 0.5 is 800 blocks horizontally, so
      // min 100 holds and max 10 fails; end/enter never matches.
      alice.changeDimension(0);
      assertEquals("[nether/enter, nether/leave, nether/far]", this.granted(alice).toString());
   }

   /** Alice joins over a connection whose advancement updates, written to bytes and read back, reach the client's advancements; each
    * update the client heard is noted as the advancements it knows and, per advancement, whether it is done. */
   private ServerPlayer joinWithClient(final List<String> heard) {
      final AdvancementManager client = new AdvancementManager(this.game);
      return this.server.join("Alice", new NetworkConnection(PacketDirection.CLIENTBOUND) {
         @Override
         public void sendPacket(PacketCodec<?> packet) {
            // Only advancement update packets are passed on; every other packet sent to Alice is
            // ignored.
            if (packet instanceof RecipeBookPacket2) {
               PacketBuffer bytes = new PacketBuffer(Unpooled.buffer());
               RecipeBookPacket2 update = new RecipeBookPacket2();
               // The sent packet's decode fills the buffer and a fresh packet's encode reads it
               // back, so the client sees only what survives that byte round trip.
               try {
                  ((RecipeBookPacket2)packet).decode(bytes);
                  update.encode(bytes);
               } catch (IOException e) {
                  throw new UncheckedIOException(e);
               }
               client.handleUpdate(update);
               StringBuilder known = new StringBuilder();
               for (Advancement advancement : client.getAdvancements().getAdvancements()) {
                  // Each known advancement is noted by id. Whether its requirements are met is
                  // appended only when this update carried progress for it, and ids are joined
                  // with no separator.
                  known.append(advancement.getId()).append(update.getEntryMap().containsKey(advancement.getId()) ? " " + update.getEntryMap().get(advancement.getId()).areRequirementsMet() : "");
               }
               heard.add(known.toString());
            }
         }
      });
   }

   @Test
   public void anAdvancementFileIsReadItsGrantReachesTheClientAndANewServerRemembersIt() throws IOException {
      File file = new File(this.folder.getRoot(), "data/advancements/r5/first_steps.json");
      file.getParentFile().mkdirs();
      // One requirement group holding nether and never, where either suffices; never uses the
      // impossible trigger, so only the nether criterion can meet it.
      Files.write(file.toPath(), ("{\"display\":{\"icon\":{\"item\":\"minecraft:compass\"},\"title\":\"First steps\",\"description\":\"Into the nether\"},"
         + "\"criteria\":{\"nether\":{\"trigger\":\"minecraft:changed_dimension\",\"conditions\":{\"to\":\"the_nether\"}},\"never\":{\"trigger\":\"minecraft:impossible\"}},"
         + "\"requirements\":[[\"nether\",\"never\"]]}").getBytes(StandardCharsets.UTF_8));
      this.server = new TestServer(this.folder.getRoot());
      List<String> heard = new ArrayList<String>();
      ServerPlayer alice = this.joinWithClient(heard);
      alice.tick();
      alice.tick();
      alice.changeDimension(-1);
      // The player is in the nether's player list, alive, and the nether's entity update ticks it.
      assertEquals(Arrays.asList(alice), this.server.worlds[1].playerEntities);
      assertTrue(alice.isAlive());
      this.server.worlds[1].updateEntities();
      // The first update made the advancement known with no progress for it; the second carried
      // its progress with the requirement met.
      assertEquals("[r5:first_steps, r5:first_steps true]", heard.toString());
      assertEquals("First steps", ((AdvancementToast)this.game.func_193033_an().getQueue().peek()).getAdvancement().getDisplayInfo().getTitle().getPath());
      this.server.getPlayerList().saveAllPlayerData();

      // A new server on the same folder loads the saved player, so the rejoin's update already
      // marks the advancement done. this.game is shared by both clients, so a queue still holding
      // one toast means the rejoin added none.
      this.server = new TestServer(this.folder.getRoot());
      heard.clear();
      this.joinWithClient(heard).tick();
      assertEquals("[r5:first_steps true]", heard.toString());
      assertEquals(1, this.game.func_193033_an().getQueue().size());
   }

   @Test
   public void killingAndEatingGrantOnlyCriteriaWhoseConditionsHold() {
      this.server = new TestServer(this.folder.getRoot());
      this.advancement("kill/burnt", Criteria.PLAYER_KILLED_ENTITY, "{\"killing_blow\":{\"is_fire\":true}}");
      this.advancement("kill/blown_up", Criteria.PLAYER_KILLED_ENTITY, "{\"killing_blow\":{\"is_explosion\":true}}");
      this.advancement("eat/many", Criteria.CONSUME_ITEM, "{\"item\":{\"count\":{\"min\":2}}}");
      this.advancement("eat/last", Criteria.CONSUME_ITEM, "{\"item\":{\"count\":{\"max\":1}}}");
      ServerPlayer alice = this.server.join("Alice");

      // The killing blow is fire, which matches kill/burnt and not kill/blown_up; the stack of 3
      // eaten matches count min 2 but not max 1.
      alice.onKilledBy(new SaddlePig(alice.world), 0, DamageSource.IN_FIRE);
      EffectItem food = new EffectItem(4, false);
      food.onItemUseFinish(new ItemStack(food, 3), alice.world, alice);
      assertEquals("[kill/burnt, eat/many]", this.granted(alice).toString());
   }
}
