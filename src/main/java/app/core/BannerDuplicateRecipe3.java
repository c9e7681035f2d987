/*
 * Copies a banner's pattern onto a blank banner of the same base color. matches accepts a grid
 * holding exactly one patterned and one unpatterned banner, and assemble returns a single copy of
 * the patterned one. getRemainingItems puts a one-item copy of that patterned banner back in its
 * slot, so the source survives while the blank is used up.
 */
package app.core;

import net.minecraft.world.World;

public class BannerDuplicateRecipe3 implements CraftingRecipe {

	@Override
	  public boolean matches(CraftingInventory inv, World worldIn) {
	      ItemStack itemstack = ItemStack.EMPTY;
	      ItemStack itemstack1 = ItemStack.EMPTY;

	      // itemstack holds the patterned source and itemstack1 the blank; each non-empty slot
	      // must fill whichever role is still open.
	      for(int i = 0; i < inv.getSize(); ++i) {
	         ItemStack itemstack2 = inv.getStackInSlot(i);
	         if (!itemstack2.isEmpty()) {
	            if (itemstack2.getItem() != Items.BANNER) {
	               return false;
	            }

	            // Both roles already filled means a third banner, which fails the match.
	            if (!itemstack.isEmpty() && !itemstack1.isEmpty()) {
	               return false;
	            }

	            DyeColor dyecolor = BannerItem.getBaseColor(itemstack2);
	            boolean flag = Banner.getPatternCount(itemstack2) > 0;
	            // Once a source is known, the next banner must be blank and share its base color,
	            // so two patterned banners fail here.
	            if (!itemstack.isEmpty()) {
	               if (flag) {
	                  return false;
	               }

	               if (dyecolor != BannerItem.getBaseColor(itemstack)) {
	                  return false;
	               }

	               itemstack1 = itemstack2;
	            } else if (!itemstack1.isEmpty()) {
	               if (!flag) {
	                  return false;
	               }

	               if (dyecolor != BannerItem.getBaseColor(itemstack1)) {
	                  return false;
	               }

	               itemstack = itemstack2;
	            } else if (flag) {
	               itemstack = itemstack2;
	            } else {
	               itemstack1 = itemstack2;
	            }
	         }
	      }

	      // Example: a red patterned banner and a red blank match, while a single banner or two
	      // blanks return false.
	      return !itemstack.isEmpty() && !itemstack1.isEmpty();
	   }

	   /**
	    * Returns an Item that is the result of this recipe
	    */
	   @Override
	   public ItemStack assemble(CraftingInventory inv) {
	      for(int i = 0; i < inv.getSize(); ++i) {
	         ItemStack itemstack = inv.getStackInSlot(i);
	         // Picks the first patterned stack; matches allows only one.
	         if (!itemstack.isEmpty() && Banner.getPatternCount(itemstack) > 0) {
	            ItemStack itemstack1 = itemstack.copy();
	            itemstack1.setCount(1);
	            return itemstack1;
	         }
	      }

	      return ItemStack.EMPTY;
	   }

	   @Override
	   public ItemStack getRecipeOutput() {
	      // There is no fixed output, since the result is copied from the grid contents.
	      return ItemStack.EMPTY;
	   }

	   /**
	    * Returns the items left in the grid after crafting: container items, and a single copy of the patterned banner.
	    */
	   @Override
	   public FilledList<ItemStack> getRemainingItems(CraftingInventory inv) {
	      FilledList<ItemStack> nonnulllist = FilledList.filled(inv.getSize(), ItemStack.EMPTY);

	      for(int i = 0; i < nonnulllist.size(); ++i) {
	         ItemStack itemstack = inv.getStackInSlot(i);
	         if (!itemstack.isEmpty()) {
	            if (itemstack.getItem().hasContainerItem()) {
	               nonnulllist.set(i, new ItemStack(itemstack.getItem().getContainerItem()));
	            } else if (itemstack.hasTag() && Banner.getPatternCount(itemstack) > 0) {
	               // Count is forced to 1, so a patterned stack larger than one keeps only one
	               // item in the grid.
	               ItemStack itemstack1 = itemstack.copy();
	               itemstack1.setCount(1);
	               nonnulllist.set(i, itemstack1);
	            }
	         }
	      }

	      return nonnulllist;
	   }

	   @Override
	   public boolean isDynamic() {
	      return true;
	   }

	   /**
	    * Used to determine if this recipe can fit in a grid of the given width/height
	    */
	   @Override
	   public boolean canFit(int width, int height) {
	      return width * height >= 2;
	   }
}
