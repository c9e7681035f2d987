// Stand-in for the game's enchanting menu: the table's item and lapis slots above the player's inventory. An
// enchantable item put in is offered three enchantments through EnchantmentUtil, costlier the more bookshelves stand
// around the table, and enchanting pays lapis and levels.
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class EnchantmentContainer extends ContainerMenu {
   private final Inventory table = new StackInventory("Enchant", true, 2) {
      @Override
      public void markDirty() {
         super.markDirty();
         EnchantmentContainer.this.onCraftMatrixChanged(this);
      }
   };
   private final World world;
   private final BlockPos pos;
   private final Random rand = new Random();
   private int xpSeed;
   /** The level each of the three offers asks for, 0 where there is none. */
   public final int[] enchantLevels = new int[3];
   /** The enchantment id that each offer shows, -1 where there is none. */
   public final int[] enchantClue = {-1, -1, -1};

   public EnchantmentContainer(PlayerInventory playerInventory, World world, BlockPos pos) {
      this.world = world;
      this.pos = pos;
      this.xpSeed = playerInventory.player.xpSeed;
      this.addSlot(new ContainerSlot(this.table, 0, 15, 47));
      this.addSlot(new ContainerSlot(this.table, 1, 35, 47) {
         @Override
         public boolean mayPlace(ItemStack stack) {
            return stack.getItem() == Items.DYE && stack.getDamage() == DyeColor.BLUE.getDyeDamage();
         }
      });
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 9; ++column) {
            this.addSlot(new ContainerSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }
      for (int column = 0; column < 9; ++column) {
         this.addSlot(new ContainerSlot(playerInventory, column, 8 + column * 18, 142));
      }
   }

   @Override
   public void onCraftMatrixChanged(Inventory inventory) {
      ItemStack stack = this.table.getStack(0);
      for (int i = 0; i < 3; ++i) {
         this.enchantLevels[i] = 0;
         this.enchantClue[i] = -1;
      }
      if (!this.world.isRemote && !stack.isEmpty() && stack.isEnchantable()) {
         int bookshelves = this.countBookshelves();
         this.rand.setSeed(this.xpSeed);
         for (int i = 0; i < 3; ++i) {
            int level = EnchantmentUtil.getEnchantabilityCost(this.rand, i, bookshelves, stack);
            this.enchantLevels[i] = level < i + 1 ? 0 : level;
         }
         for (int i = 0; i < 3; ++i) {
            List<SizedHolder> offer = this.enchantLevels[i] > 0 ? this.getOffer(stack, i) : null;
            if (offer != null && !offer.isEmpty()) {
               this.enchantClue[i] = Enchantment.getEnchantmentID(offer.get(this.rand.nextInt(offer.size())).source);
            }
         }
      }
      super.onCraftMatrixChanged(inventory);
   }

   /** The bookshelves one and two high on the ring two blocks out, each with air between it and the table. */
   private int countBookshelves() {
      int count = 0;
      for (int i = -2; i <= 2; ++i) {
         for (int j = -2; j <= 2; ++j) {
            BlockPos between = this.pos.addInt(i / 2, 0, j / 2);
            if ((Math.abs(i) == 2 || Math.abs(j) == 2) && this.world.isAirBlock(between) && this.world.isAirBlock(between.up())) {
               for (int k = 0; k <= 1; ++k) {
                  if (this.world.getBlockState(this.pos.addInt(i, k, j)).getBlock() == Blocks.BOOKSHELF) {
                     ++count;
                  }
               }
            }
         }
      }
      return count;
   }

   private List<SizedHolder> getOffer(ItemStack stack, int id) {
      this.rand.setSeed(this.xpSeed + id);
      List<SizedHolder> offer = EnchantmentUtil.buildEnchantmentList(this.rand, stack, this.enchantLevels[id], false);
      if (stack.getItem() == Items.BOOK && offer.size() > 1) {
         offer.remove(this.rand.nextInt(offer.size()));
      }
      return offer;
   }

   /**
    * Enchants the item with offer id (0 to 2), paying id + 1 lapis and levels; the player must have the offer's level.
    * A book becomes an enchanted book.
    */
   public boolean enchantItem(AbstractPlayer player, int id) {
      ItemStack stack = this.table.getStack(0);
      ItemStack lapis = this.table.getStack(1);
      int cost = id + 1;
      boolean creative = player.abilities.isCreativeMode;
      if (this.enchantLevels[id] <= 0 || stack.isEmpty() || !creative && (lapis.getCount() < cost || player.experienceLevel < cost || player.experienceLevel < this.enchantLevels[id])) {
         return false;
      }
      if (!this.world.isRemote) {
         List<SizedHolder> offer = this.getOffer(stack, id);
         if (!offer.isEmpty()) {
            player.onEnchantmentCost(stack, cost);
            ItemStack enchanted = stack.getItem() == Items.BOOK ? new ItemStack(Items.ENCHANTED_BOOK) : stack;
            for (SizedHolder enchantment : offer) {
               if (enchanted == stack) {
                  stack.enchant(enchantment.source, enchantment.index);
               } else {
                  EnchantedBookItem.addStoredEnchantment(enchanted, enchantment);
               }
            }
            if (!creative) {
               lapis.shrink(cost);
            }
            this.xpSeed = player.xpSeed;
            this.table.setStack(0, enchanted);
         }
      }
      return true;
   }

   // Closing the menu gives the item and the lapis back.
   @Override
   public void returnHeldItem(AbstractPlayer player) {
      super.returnHeldItem(player);
      if (!this.world.isRemote) {
         this.clearContainer(player, this.world, this.table);
      }
   }

   // The player must stay within 8 blocks of the table's centre.
   @Override
   public boolean canInteractWith(AbstractPlayer player) {
      return player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) <= 64.0D;
   }
}
