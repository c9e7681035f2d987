/*
 * Maps an ingredient ItemStack to a ModelResourceLocation through a single resolve method.
 */
package app.core;

public interface IngredientProvider
{

  public ModelResourceLocation resolve(ItemStack ingredient);
}
