// Stand-in for the game's enchantment visitor: called once for each enchantment and level on a stack.
package app.core;

public interface Visitor {
   void accept(Enchantment enchantment, int level);
}
