// Stand-in for the game's pickaxe: a tool of one material.
package app.core;

/**
 * Unlike the game's pickaxe, this has no mining speed or harvest-level checks.
 */
public class BlockPathingMob extends Item {
   protected final ToolMaterial material;

   public BlockPathingMob(ToolMaterial material) {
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
