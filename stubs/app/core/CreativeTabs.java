// Stand-in for the game's creative inventory tabs: each has an index, a label and lists the items set to it.
package app.core;

public class CreativeTabs {
   public static CreativeTabs[] tabs = new CreativeTabs[12];
   public static final CreativeTabs BUILDING_BLOCKS = new CreativeTabs(0, "buildingBlocks");
   public static final CreativeTabs DECORATIONS = new CreativeTabs(1, "decorations");
   public static final CreativeTabs REDSTONE = new CreativeTabs(2, "redstone");
   public static final CreativeTabs TRANSPORTATION = new CreativeTabs(3, "transportation");
   public static final CreativeTabs MISC = new CreativeTabs(6, "misc");
   public static final CreativeTabs SEARCH = new CreativeTabs(5, "search").setBackgroundImageName("item_search.png");
   public static final CreativeTabs FOOD = new CreativeTabs(7, "food");
   public static final CreativeTabs TOOLS = new CreativeTabs(8, "tools");
   public static final CreativeTabs COMBAT = new CreativeTabs(9, "combat");
   public static final CreativeTabs BREWING = new CreativeTabs(10, "brewing");
   /**
    * Materials is its own tab object in this stub, built at index 4 and then pushed out of the
    * tabs array by the hotbar tab on the next line; in the game it is the same object as the misc
    * tab.
    */
   public static final CreativeTabs MISC_ALIAS = new CreativeTabs(4, "materials");
   public static final CreativeTabs HOTBAR = new CreativeTabs(4, "hotbar");
   public static final CreativeTabs INVENTORY = new CreativeTabs(11, "inventory").setBackgroundImageName("inventory.png").setNoScrollbar().setNoTitle();
   private final int id;
   private final String label;
   private EnchantmentCategory[] enchantmentTypes = new EnchantmentCategory[0];

   public CreativeTabs(int id, String label) {
      this.id = id;
      this.label = label;
      tabs[id] = this;
   }

   private String backgroundImage = "items.png";
   private boolean drawTitle = true;
   private boolean drawScrollbar = true;

   public CreativeTabs setBackgroundImageName(String name) {
      this.backgroundImage = name;
      return this;
   }

   public String getBackgroundImage() {
      return this.backgroundImage;
   }

   public CreativeTabs setNoTitle() {
      this.drawTitle = false;
      return this;
   }

   public boolean getDrawTitle() {
      return this.drawTitle;
   }

   public CreativeTabs setNoScrollbar() {
      this.drawScrollbar = false;
      return this;
   }

   public boolean getDrawScrollbar() {
      return this.drawScrollbar;
   }

   public int getId() {
      return this.id;
   }

   public String getTranslationKey() {
      return "itemGroup." + this.label;
   }

   public int getColumn() {
      return this.id > 11 ? (this.id - 12) % 10 % 5 : this.id % 6;
   }

   public boolean isTopRow() {
      return this.id > 11 ? (this.id - 12) % 10 < 5 : this.id < 6;
   }

   public boolean isAlignedRight() {
      return this.getColumn() == 5;
   }

   public EnchantmentCategory[] getEnchantmentTypes() {
      return this.enchantmentTypes;
   }

   public CreativeTabs setEnchantmentTypes(EnchantmentCategory... types) {
      this.enchantmentTypes = types;
      return this;
   }

   public boolean hasEnchantmentType(EnchantmentCategory type) {
      for (EnchantmentCategory category : this.enchantmentTypes) {
         if (category == type) {
            return true;
         }
      }
      return false;
   }

   public ItemStack createIconItemStack() {
      return ItemStack.EMPTY;
   }

   /**
    * Every tab's icon is an empty stack here; in the game each tab builds its own icon item once
    * and keeps it.
    */
   public ItemStack getIconItemStack() {
      return this.createIconItemStack();
   }

   /** Adds every registered item's stacks for this tab. */
   public void populateItems(FilledList<ItemStack> items) {
      for (Item item : Item.REGISTRY) {
         item.getSubItems(this, items);
      }
   }
}
