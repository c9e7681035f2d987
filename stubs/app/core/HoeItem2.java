// Stand-in for the game's shovel: a tool of one material.
package app.core;

public class HoeItem2 extends Item {
   protected final ToolMaterial material;

   public HoeItem2(ToolMaterial material) {
      this.material = material;
      this.maxStackSize = 1;
      this.setDamage(material.getDurability());
      this.setToolClass(CreativeTabs.TOOLS);
   }

   public ToolMaterial getMaterial() {
      return this.material;
   }

   @Override
   public int getItemEnchantability() {
      return this.material.getEnchantability();
   }
}
