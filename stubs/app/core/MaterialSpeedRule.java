// Stand-in for the game's axe: a tool of one material.
package app.core;

public class MaterialSpeedRule extends Item {
   protected final ToolMaterial material;

   public MaterialSpeedRule(ToolMaterial material) {
      this.material = material;
      this.maxStackSize = 1;
      this.setDamage(material.getDurability());
      // Unlike the game, no dig speed or damage.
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
