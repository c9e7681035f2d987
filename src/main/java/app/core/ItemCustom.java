/*
 * A creative tab whose icon is a new stack of the item form of the cobblestone block.
 */
package app.core;

public final class ItemCustom extends CreativeTabs {
  ItemCustom(int index, String tabLabel) {
    super(index, tabLabel);
  }

  @Override
  public ItemStack createIconItemStack() {
    return new ItemStack(Item.getItemFromBlock(Blocks.COBBLESTONE));
  }
}
