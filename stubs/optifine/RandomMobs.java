// Stand-in for the renderer's random mob skins; with no skin pack loaded nothing is chosen.
package optifine;

import app.core.MultiplayerWorld;

import net.minecraft.entity.Entity;

public class RandomMobs {
   public static void entityLoaded(Entity entity, MultiplayerWorld world) {
   }
}
