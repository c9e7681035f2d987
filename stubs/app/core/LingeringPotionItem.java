// Stand-in for the game's lingering potion.
package app.core;

public class LingeringPotionItem extends PotionItem {
   public LingeringPotionItem() {
   }
}
