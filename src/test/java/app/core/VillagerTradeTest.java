/*
 * Checks villager trading: every offer from profession 0 involves emeralds, and the trade
 * container chooses an offer from what is in input slot 0, shows its result in slot 2, and clears
 * both once the input is taken away. The world is an anonymous World subclass that adds nothing.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.world.World;

import org.junit.Test;

public class VillagerTradeTest {
   private final World world = new World() {
   };

   private static boolean paysOrGetsEmeralds(TradeOffer offer) {
      // True if an emerald is either input or the output.
      return offer.getBuy().getItem() == Items.EMERALD || offer.getSecondBuy().getItem() == Items.EMERALD || offer.getSell().getItem() == Items.EMERALD;
   }

   @Test
   public void aFarmerGetsFirstTierTradesThatInvolveEmeralds() {
      Villager farmer = new Villager(this.world, 0);
      // Here the offer list is read through getWatchedChunk, with null passed.
      RecipeList offers = farmer.getWatchedChunk(null);
      assertFalse(offers.isEmpty());
      for (TradeOffer offer : offers) {
         assertTrue(paysOrGetsEmeralds(offer));
      }
   }

   @Test
   public void theTradeWindowOffersOnlyWhatTheInputsPayFor() {
      Villager farmer = new Villager(this.world, 0);
      TradeOffer wanted = null;
      for (TradeOffer offer : farmer.getWatchedChunk(null)) {
         // The first offer with a single input, so that slot 0 alone can pay for it.
         if (wanted == null && !offer.getBuy().isEmpty() && offer.getSecondBuy().isEmpty()) {
            wanted = offer;
         }
      }
      assertNotNull(wanted);
      VillagerContainer container = new VillagerContainer(null, farmer);
      // A copy, so the stack put in the slot is not the offer's own buy stack.
      container.setStack(0, wanted.getBuy().copy());
      assertNotNull(container.getCurrentRecipe());
      // The result slot shows the chosen offer's sell item, compared by item and damage.
      assertTrue(ItemStack.isSameItemAndDamage(container.getCurrentRecipe().getSell(), container.getStack(2)));
      container.setStack(0, ItemStack.EMPTY);
      assertNull(container.getCurrentRecipe());
      assertTrue(container.getStack(2).isEmpty());
   }
}
