// Stand-in for the enchanting table's block entity: its tick count and the book's turn, openness
// and page flip, with last tick's values for smooth drawing.
package app.core;

public class EnchantingTableBlockEntity extends BlockEntity implements Sender {
   public int tickCount;
   public float bookOpenness;
   public float lastBookOpenness;
   public float bookRotation;
   public float lastBookRotation;
   public float bookYaw;
   public float lastBookYaw;
   private String customName;

   public void setCustomName(String customName) {
      this.customName = customName;
   }

   @Override
   public ContainerMenu execute(PlayerInventory inventory, AbstractPlayer player) {
      return new EnchantmentContainer(inventory, this.world, this.pos);
   }

   @Override
   public String getName() {
      return this.customName != null ? this.customName : "container.enchant";
   }

   @Override
   public boolean isPersistent() {
      return this.customName != null;
   }

   @Override
   public String getLabel() {
      return "minecraft:enchanting_table";
   }

   @Override
   public ConfigNode getProfile() {
      return new TextComponent(this.getName());
   }
}
