// Stand-in for the game's smelting table: what each input item smelts into. It holds the game's
// smelting list; an input given without a damage value matches any damage.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ChanceRegistry {
   private static final int ANY_DAMAGE = 32767;
   private static final String[] COLORS = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "silver", "cyan", "purple", "blue", "brown", "green", "red", "black"};
   private static final ChanceRegistry INSTANCE = new ChanceRegistry();
   private final List<ItemStack[]> recipes = new ArrayList<>();

   public static ChanceRegistry getInstance() {
      return INSTANCE;
   }

   private ChanceRegistry() {
      this.add("iron_ore", ANY_DAMAGE, "iron_ingot", 0);
      this.add("gold_ore", ANY_DAMAGE, "gold_ingot", 0);
      this.add("diamond_ore", ANY_DAMAGE, "diamond", 0);
      this.add("sand", ANY_DAMAGE, "glass", 0);
      this.add("porkchop", ANY_DAMAGE, "cooked_porkchop", 0);
      this.add("beef", ANY_DAMAGE, "cooked_beef", 0);
      this.add("chicken", ANY_DAMAGE, "cooked_chicken", 0);
      this.add("rabbit", ANY_DAMAGE, "cooked_rabbit", 0);
      this.add("mutton", ANY_DAMAGE, "cooked_mutton", 0);
      this.add("cobblestone", ANY_DAMAGE, "stone", 0);
      this.add("stonebrick", 0, "stonebrick", 2);
      this.add("clay_ball", ANY_DAMAGE, "brick", 0);
      this.add("clay", ANY_DAMAGE, "hardened_clay", 0);
      this.add("cactus", ANY_DAMAGE, "dye", 2);
      this.add("log", ANY_DAMAGE, "coal", 1);
      this.add("log2", ANY_DAMAGE, "coal", 1);
      this.add("emerald_ore", ANY_DAMAGE, "emerald", 0);
      this.add("potato", ANY_DAMAGE, "baked_potato", 0);
      this.add("netherrack", ANY_DAMAGE, "netherbrick", 0);
      this.add("sponge", 1, "sponge", 0);
      this.add("chorus_fruit", ANY_DAMAGE, "chorus_fruit_popped", 0);
      this.add("fish", 0, "cooked_fish", 0);
      this.add("fish", 1, "cooked_fish", 1);
      this.add("coal_ore", ANY_DAMAGE, "coal", 0);
      this.add("redstone_ore", ANY_DAMAGE, "redstone", 0);
      this.add("lapis_ore", ANY_DAMAGE, "dye", 4);
      this.add("quartz_ore", ANY_DAMAGE, "quartz", 0);
      for (String piece : new String[] {"pickaxe", "shovel", "axe", "hoe", "sword", "helmet", "chestplate", "leggings", "boots", "horse_armor"}) {
         this.add("iron_" + piece, ANY_DAMAGE, "iron_nugget", 0);
         this.add("golden_" + piece, ANY_DAMAGE, "gold_nugget", 0);
      }
      for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
         this.add("chainmail_" + piece, ANY_DAMAGE, "iron_nugget", 0);
      }
      for (int color = 0; color < COLORS.length; ++color) {
         this.add("stained_hardened_clay", color, COLORS[color] + "_glazed_terracotta", 0);
      }
   }

   private void add(String input, int inputDamage, String output, int outputDamage) {
      this.recipes.add(new ItemStack[] {new ItemStack(Items.get(input), 1, inputDamage), new ItemStack(Items.get(output), 1, outputDamage)});
   }

   /**
    * Takes and keeps no experience value, unlike the game's smelting table, whose add method also
    * records the experience the recipe gives.
    */
   public void addSmelting(Item input, ItemStack output) {
      this.recipes.add(new ItemStack[] {new ItemStack(input, 1, ANY_DAMAGE), output});
   }

   /** The output for the input stack's item and damage, or the empty stack when it does not smelt. */
   public ItemStack findOutput(ItemStack input) {
      for (ItemStack[] recipe : this.recipes) {
         if (recipe[0].getItem() == input.getItem() && (recipe[0].getDamage() == ANY_DAMAGE || recipe[0].getDamage() == input.getDamage())) {
            return recipe[1];
         }
      }
      return ItemStack.EMPTY;
   }
}
