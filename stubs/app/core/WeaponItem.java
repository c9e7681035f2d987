// Stand-in for the game's sword: a tool of one material.
package app.core;

public class WeaponItem extends Item {
   protected final ToolMaterial material;

   public WeaponItem(ToolMaterial material) {
      this.material = material;
      this.maxStackSize = 1;
      this.setDamage(material.getDurability());
      this.setToolClass(CreativeTabs.COMBAT);
   }

   public ToolMaterial getMaterial() {
      return this.material;
   }

   @Override
   public int getItemEnchantability() {
      return this.material.getEnchantability();
   }
}
