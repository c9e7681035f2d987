/*
 * Runs saved entity and item tags through the game's data fixer chain, once the bootstrap has
 * registered everything for the class. The cases are a zombie villager conversion, the version
 * gate that skips fixes already applied, the rewrite of a rider into its mount's passengers, and
 * the styling of written book pages. Each tag carries a DataVersion, and that value decides which
 * fixes apply to it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

public class DataFixerTest {
   @BeforeClass
   public static void start() {
      Bootstrap.register();
   }

   /**
    * Builds an old-format entity tag; ZombieType and DataVersion are the values the fixes read.
    */
   private static CompoundTag entity(String id, int zombieType, int version) {
      CompoundTag tag = new CompoundTag();
      tag.putString("id", id);
      tag.putInt("ZombieType", zombieType);
      tag.putInt("DataVersion", version);
      return tag;
   }

   @Test
   public void oldZombieVillagerComesBackConverted() {
      UUID uuid = UUID.randomUUID();
      // ZombieType 2 at version 100 is old enough for the zombie fix to run. The asserts expect a
      // zombie villager with profession 1 and no ZombieType left.
      CompoundTag zombie = entity("Zombie", 2, 100);
      zombie.putString("UUID", uuid.toString());
      CompoundTag fixed = DataFixerChain.GAME.updateToCurrentVersion(DataFixTypes.ENTITY, zombie);
      assertEquals("ZombieVillager", fixed.getString("id"));
      assertEquals(1, fixed.getInt("Profession"));
      assertFalse(fixed.contains("ZombieType"));
      // The UUID has to survive the change of entity id unchanged.
      assertEquals(uuid, fixed.getUUID("UUID"));
   }

   // Only fixes newer than the saved version run: a zombie saved at the zombie fix's version stays.
   @Test
   public void dataSavedAtAFixesVersionSkipsIt() {
      CompoundTag fixed = DataFixerChain.GAME.updateToCurrentVersion(DataFixTypes.ENTITY, entity("Zombie", 2, 702));
      assertEquals("Zombie", fixed.getString("id"));
      // ZombieType is still here because no conversion took place.
      assertEquals(2, fixed.getInt("ZombieType"));
   }

   // The riding fix hands back the mount; the passenger walker then fixes the rider as an entity.
   @Test
   public void aRiderBecomesThePassengerOfItsMountAndIsFixedToo() {
      CompoundTag husk = entity("Zombie", 6, 100);
      CompoundTag pig = new CompoundTag();
      pig.putString("id", "Pig");
      husk.put("Riding", pig);
      CompoundTag fixed = DataFixerChain.GAME.updateToCurrentVersion(DataFixTypes.ENTITY, husk);
      assertEquals("Pig", fixed.getString("id"));
      // Tag type 10 reads a list of compounds, so each passenger is a full entity tag.
      NbtList passengers = fixed.getList("Passengers", 10);
      assertEquals(1, passengers.size());
      // ZombieType 6 on the rider comes out as a Husk, which shows the rider went through the
      // entity fixes after it was moved under the pig.
      assertEquals("Husk", passengers.getCompound(0).getString("id"));
   }

   @Test
   public void writtenBookPagesKeepTheirStyle() {
      NbtList pages = new NbtList();
      pages.add(new StringTag("{\"text\":\"Hi\",\"bold\":true}"));
      pages.add(new StringTag("plain"));
      CompoundTag tag = new CompoundTag();
      tag.put("pages", pages);
      CompoundTag book = new CompoundTag();
      book.putString("id", "minecraft:written_book");
      book.put("tag", tag);
      book.putInt("DataVersion", 100);
      // Tag type 8 reads the pages as a list of strings; after fixing, each page is JSON text.
      NbtList fixed = DataFixerChain.GAME.updateToCurrentVersion(DataFixTypes.ITEM_INSTANCE, book).getCompound("tag").getList("pages", 8);
      assertTrue(ComponentSerializer.fromJson(fixed.getString(0)).getValue().getBold());
      // A plain page comes back as a component whose text is the same string.
      assertEquals("plain", ComponentSerializer.fromJson(fixed.getString(1)).getText());
   }
}
