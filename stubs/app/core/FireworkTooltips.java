// Stand-in for the game's firework star item: its explosion tag and the tooltip lines it gives.
package app.core;

import java.util.List;

public class FireworkTooltips extends Item {
   public FireworkTooltips() {
   }

   /** The named entry of the stack's explosion compound, or null. */
   public static Tag getExplosionTag(ItemStack stack, String key) {
      CompoundTag explosion = stack.getTagElement("Explosion");
      return explosion == null ? null : explosion.get(key);
   }

   public static void addExplosionInfo(CompoundTag explosion, List<String> lines) {
      lines.add(I18n.translate("item.fireworksCharge.type." + explosion.getByte("Type")).trim());
      if (explosion.getBoolean("Trail")) {
         lines.add(I18n.translate("item.fireworksCharge.trail"));
      }
      if (explosion.getBoolean("Flicker")) {
         lines.add(I18n.translate("item.fireworksCharge.flicker"));
      }
   }
}
