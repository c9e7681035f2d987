/*
 * Checks what mobs drop and when dead mobs leave the world, on a server world made by TestServer
 * in a temporary folder with one joined player. load builds an entity from a save tag that holds
 * only its id and position. drops collects the item of each dropped ItemEntity in list order. The
 * world's entity list is not cleared between kills, so later checks within a test compare against
 * a running total.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.World2;
import net.minecraft.entity.Entity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MobDeathTest {
   @Rule
   public final TemporaryFolder folder = new TemporaryFolder();
   private World2 world;
   private ServerPlayer player;

   @Before
   public void setUp() {
      // The temporary folder is the server's root, the same folder the zombie test writes its loot
      // table into.
      TestServer server = new TestServer(this.folder.getRoot());
      this.world = server.worlds[0];
      this.player = server.join("Steve");
   }

   // A mob of the kind, loaded from a save that has its id and position only.
   private Entity load(String id) {
      CompoundTag tag = new CompoundTag();
      tag.putString("id", id);
      NbtList pos = new NbtList();
      // Pos holds x, y and z in that order, so the mob stands at (0.5, 64, 0.5).
      for (double value : new double[]{0.5D, 64.0D, 0.5D}) {
         pos.add(new DoubleTag(value));
      }
      tag.put("Pos", pos);
      return EntityLoader.load(tag, this.world, true);
   }

   private List<Item> drops() {
      List<Item> items = new ArrayList<Item>();
      for (Entity entity : this.world.loadedEntityList) {
         if (entity instanceof ItemEntity) {
            items.add(((ItemEntity)entity).getItem().getItem());
         }
      }
      return items;
   }

   @Test
   public void aZombieDropsWhatItsTableGivesByItsKillerAndWhetherItBurns() throws IOException {
      // Pool one gives rotten flesh only for a player kill that passes random_chance_with_looting,
      // with base chance 0.0 and 0.5 per looting level; pool two gives a cooked porkchop only when
      // the zombie is on fire.
      LootTableFileTest.writeTable(this.folder.getRoot(), "minecraft/entities/zombie", "{\"pools\": ["
         + "{\"rolls\": 1, \"conditions\": [{\"condition\": \"killed_by_player\"},"
         + "{\"condition\": \"random_chance_with_looting\", \"chance\": 0.0, \"looting_multiplier\": 0.5}],"
         + "\"entries\": [{\"type\": \"item\", \"name\": \"minecraft:rotten_flesh\"}]},"
         + "{\"rolls\": 1, \"conditions\": [{\"condition\": \"entity_properties\", \"entity\": \"this\", \"properties\": {\"on_fire\": true}}],"
         + "\"entries\": [{\"type\": \"item\", \"name\": \"minecraft:cooked_porkchop\"}]}]}");
      ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
      // Looting 2 makes the flesh chance 0.0 + 2 × 0.5 = 1.0, so the drop is certain and the test
      // gives the same result each run.
      sword.enchant(Enchantments.LOOTING, 2);
      this.player.setHeldItem(Hand.MAIN_HAND, sword);

      ZombieEntity burning = (ZombieEntity)this.load("minecraft:zombie");
      burning.setFire(5);
      burning.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 100.0F);
      List<Item> drops = this.drops();
      // Flesh comes before the porkchop, in the order of the pools.
      assertEquals(2, drops.size());
      assertSame(Items.ROTTEN_FLESH, drops.get(0));
      assertSame(Items.COOKED_PORKCHOP, drops.get(1));

      // Killed by no player: nothing; with doMobLoot off: nothing either.
      this.load("minecraft:zombie").attackEntityFrom(DamageSource.OUT_OF_WORLD, 100.0F);
      // Still 2: a kill out of the world, by no player and with the zombie not on fire, adds
      // nothing.
      assertEquals(2, this.drops().size());
      this.world.getGameRules().setOrCreateGameRule("doMobLoot", "false");
      ZombieEntity zombie = (ZombieEntity)this.load("minecraft:zombie");
      zombie.setFire(5);
      zombie.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 100.0F);
      // Still 2 with doMobLoot false, even though this zombie meets both pools' conditions.
      assertEquals(2, this.drops().size());
   }

   @Test
   public void aKilledWitherDropsItsStarAndLeavesTheWorld() {
      WitherBoss wither = (WitherBoss)this.load("minecraft:wither");
      wither.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 1000.0F);
      // Exactly one item is dropped, a WITHER_SKULL.
      assertEquals(Arrays.asList(Items.WITHER_SKULL), this.drops());
      // Twenty world updates are enough for the dead wither to leave the loaded list.
      for (int tick = 0; tick < 20; ++tick) {
         this.world.updateEntities();
      }
      assertFalse(this.world.loadedEntityList.contains(wither));
   }

   @Test
   public void aKilledDragonRisesForTwoHundredDeathTicksThenLeavesTheWorld() {
      EntityLiving dragon = (EntityLiving)this.load("minecraft:ender_dragon");
      dragon.head.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 1000.0F);
      // After 199 updates the dead dragon is still present; the 200th brings deathTicks to 200 and
      // removes it.
      for (int tick = 0; tick < 199; ++tick) {
         this.world.updateEntities();
      }
      assertTrue(this.world.loadedEntityList.contains(dragon));
      this.world.updateEntities();
      assertEquals(200, dragon.deathTicks);
      assertFalse(this.world.loadedEntityList.contains(dragon));
   }

   @Test
   public void anArmourStandWearsTheHelmetOfItsSaveAndTwoPunchesBreakIt() {
      CompoundTag tag = new CompoundTag();
      // A fresh stand's tag supplies every field the loader reads; only the helmet and the id are
      // changed.
      new ArmorStand(this.world).writeToNbt(tag);
      // 10 is the NBT type id for compound tags; index 3 of ArmorItems is the head, as the later
      // check on the HEAD slot shows.
      NbtList armour = tag.getList("ArmorItems", 10);
      armour.set(3, new ItemStack(Items.IRON_HELMET).save(new CompoundTag()));
      tag.putString("id", "minecraft:armor_stand");
      ArmorStand stand = (ArmorStand)EntityLoader.load(tag, this.world, true);
      assertSame(Items.IRON_HELMET, stand.getItemStackFromSlot(EquipmentSlot.HEAD).getItem());

      // The punches come as the world's ticks run, two ticks apart.
      for (int tick = 0; tick < 10; ++tick) {
         this.world.tick();
      }
      stand.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 1.0F);
      // The first punch leaves the stand standing.
      assertFalse(stand.isDead);
      this.world.tick();
      this.world.tick();
      stand.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 1.0F);
      // The second punch, two ticks later, breaks the stand and drops both the stand item and the
      // helmet.
      assertTrue(stand.isDead);
      assertTrue(this.drops().contains(Items.ARMOR_STAND));
      assertTrue(this.drops().contains(Items.IRON_HELMET));
   }
}
