/*
 * Checks right-click interactions on a server world made by TestServer with one joined player:
 * feeding a sheep, lighting a creeper, and taking a villager's trade through the menu that opens.
 * spawn puts each mob at (0.5, 64, 1.5), adds it to the world and returns it with its own type.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.World2;
import net.minecraft.entity.Entity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MobInteractTest {
   @Rule
   public final TemporaryFolder folder = new TemporaryFolder();
   private World2 world;
   private ServerPlayer player;

   @Before
   public void setUp() {
      TestServer server = new TestServer(this.folder.getRoot());
      this.world = server.worlds[0];
      this.player = server.join("Steve");
   }

   private <T extends Entity> T spawn(T mob) {
      mob.setPosition(0.5D, 64.0D, 1.5D);
      this.world.spawnEntity(mob);
      return mob;
   }

   @Test
   public void aRightClickFeedsAnAnimalItsBreedingFoodAndLightsACreeper() {
      Sheep sheep = this.spawn(new Sheep(this.world));
      // With two wheat in hand, feeding takes one and leaves one.
      this.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(Items.WHEAT, 2));
      assertSame(ActionResultType.SUCCESS, this.player.interactOn(sheep, Hand.MAIN_HAND));
      assertTrue(sheep.isInLove());
      assertEquals(1, this.player.getHeldItemMainhand().getCount());

      Creeper creeper = this.spawn(new Creeper(this.world));
      this.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(Items.FLINT_AND_STEEL));
      assertSame(ActionResultType.SUCCESS, this.player.interactOn(creeper, Hand.MAIN_HAND));
      assertTrue(creeper.isIgnited());
   }

   @Test
   public void takingATradesOutputPaysItsPriceAndUsesTheOffer() {
      Villager farmer = this.spawn(new Villager(this.world, 0));
      // Interacting with the villager opens its trade menu as the player's open container.
      this.player.interactOn(farmer, Hand.MAIN_HAND);
      CraftingMenu menu = (CraftingMenu)this.player.openContainer;
      TradeOffer offer = farmer.getWatchedChunk(this.player).get(0);
      ItemStack price = offer.getBuy().copy();
      // One more than the price goes in, so exactly 1 is left in slot 0 after one purchase
      // whatever the price count; a price of 20, say, leaves 21 − 20 = 1.
      price.setCount(price.getCount() + 1);
      menu.getSlot(0).putStack(price);
      assertTrue(ItemStack.isSameItemAndDamage(offer.getSell(), menu.getSlot(2).getStack()));

      // Picking up the output slot pays the price, puts the sold stack on the cursor, counts one
      // use of the offer and spawns an experience orb.
      menu.slotClick(2, 0, ClickType.PICKUP, this.player);
      assertTrue(ItemStack.isSameItemAndDamage(offer.getSell(), this.player.inventory.getCursorItem()));
      assertEquals(1, menu.getSlot(0).getStack().getCount());
      assertEquals(1, offer.getUses());
      boolean experience = false;
      for (Entity entity : this.world.loadedEntityList) {
         experience |= entity instanceof ExperienceOrb;
      }
      assertTrue(experience);
      assertFalse(menu.getSlot(2).hasStack());
   }
}
