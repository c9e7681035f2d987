// Stand-in for the game's splash potion.
package app.core;

public class SplashPotionItem extends PotionItem {
   public SplashPotionItem() {
   }
}
