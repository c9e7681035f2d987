// Stand-in for the game's item stack walker for damage: a negative stored damage value becomes 0.
package app.core;

public class ItemDamageFix implements JvmArgumentCheck {
   @Override
   public CompoundTag createSource(RecipeTransformer fixer, CompoundTag compound, int version) {
      if (compound.hasTagOfType("Damage", 99) && compound.getShort("Damage") < 0) {
         compound.putShort("Damage", (short)0);
      }
      return compound;
   }
}
