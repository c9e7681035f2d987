/*
 * Tests RecipeToast, with a SoundEngine serving as the toast queue. Adding a second recipe joins
 * the toast that is already open; the toast cycles through its items over time; and it hides a
 * fixed time after its last item was added. recipeFor builds a recipe that never matches and only
 * reports its output.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.Test;

public class RecipeToastTest {
   private static CraftingRecipe recipeFor(final ItemStack output) {
      return new CraftingRecipe() {
         public boolean matches(CraftingInventory inv, World world) {
            return false;
         }

         public ItemStack assemble(CraftingInventory inv) {
            // assemble returns a copy, so the identity checks on the rendered stacks below show
            // that the toast uses getRecipeOutput.
            return output.copy();
         }

         public boolean canFit(int width, int height) {
            return true;
         }

         public ItemStack getRecipeOutput() {
            return output;
         }

         public FilledList<ItemStack> getRemainingItems(CraftingInventory inv) {
            return FilledList.createEmpty();
         }
      };
   }

   @Test
   public void aSecondRecipeJoinsTheOpenToastAndTheToastCyclesItsItems() {
      Minecraft mc = new Minecraft();
      SoundEngine engine = new SoundEngine(mc);
      ItemStack first = new ItemStack(new Item());
      ItemStack second = new ItemStack(new Item());
      RecipeToast.addOrUpdateToast(engine, recipeFor(first));
      RecipeToast toast = engine.findSound(RecipeToast.class, ToastSource.NO_LOCK);
      RecipeToast.addOrUpdateToast(engine, recipeFor(second));
      assertSame(toast, engine.findSound(RecipeToast.class, ToastSource.NO_LOCK));

      // Two items share the 5 seconds: the first is shown before 2500 ms, the second after.
      toast.createToast(engine, 1000L);
      toast.createToast(engine, 3000L);
      assertSame(first, mc.getRenderItem().renderedStacks.get(0));
      assertSame(second, mc.getRenderItem().renderedStacks.get(1));

      // Once clearAll runs, the lookup finds no toast.
      engine.clearAll();
      assertNull(engine.findSound(RecipeToast.class, ToastSource.NO_LOCK));
   }

   @Test
   public void aToastHidesFiveSecondsAfterItsLastAddedItem() {
      SoundEngine engine = new SoundEngine(new Minecraft());
      RecipeToast toast = new RecipeToast(new ItemStack(new Item()));
      // The timer starts at the first draw, time 0 here, so 4999 still shows and 5000 is the first
      // time that hides.
      assertEquals(ParticleMode.SHOW, toast.createToast(engine, 4999L));
      assertEquals(ParticleMode.HIDE, toast.createToast(engine, 5000L));

      // The next draw after an addition restarts the timer from that frame.
      toast.addItem(new ItemStack(new Item()));
      // The draw at 6000 restarts the timer, so the toast hides first at 6000 + 5000 = 11000.
      assertEquals(ParticleMode.SHOW, toast.createToast(engine, 6000L));
      assertEquals(ParticleMode.SHOW, toast.createToast(engine, 10999L));
      assertEquals(ParticleMode.HIDE, toast.createToast(engine, 11000L));
   }
}
