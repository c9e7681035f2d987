// Stand-in for the game's default player skin: the skin used when no player's own skin is known.
package app.core;

import java.util.UUID;

public class SkinTextures {
   private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

   public static ResourceLocation getDefaultSkin() {
      return DEFAULT_SKIN;
   }

   private static final ResourceLocation SLIM_SKIN = new ResourceLocation("textures/entity/alex.png");

   // Players without a skin of their own get the slim model when their id's hash is odd.
   private static boolean isSlim(UUID id) {
      return (id.hashCode() & 1) == 1;
   }

   public static ResourceLocation getSkin(UUID id) {
      return isSlim(id) ? SLIM_SKIN : DEFAULT_SKIN;
   }

   public static String getSkinModel(UUID id) {
      return isSlim(id) ? "slim" : "default";
   }
}
