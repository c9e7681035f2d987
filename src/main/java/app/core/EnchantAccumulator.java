/*
 * Callback that receives an enchantment together with a level.
 */
package app.core;

public interface EnchantAccumulator {
    void accept(Enchantment enchantment, int level);
}
