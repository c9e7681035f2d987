// Stand-in for the game's table of advancement triggers and scoreboard criteria, each a shared instance.
package app.core;

public class Criteria {
   public static final ItemDurabilityTrigger ITEM_DURABILITY = new ItemDurabilityTrigger();
}
