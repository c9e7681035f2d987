// Stand-in for the renderer's dynamic lights (light from held torches and burning entities); the
// switch is off unless set in Config, and with no lit entities the light stays as given.
package optifine;

import app.core.RenderGlobal;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;

public class DynamicLights {
   private static final Set<Entity> entities = new HashSet<>();

   public static void entityAdded(Entity entity, RenderGlobal renderGlobal) {
      entities.add(entity);
   }

   public static void entityRemoved(Entity entity, RenderGlobal renderGlobal) {
      entities.remove(entity);
   }

   public static void clear() {
      entities.clear();
   }

   public static void update(RenderGlobal renderGlobal) {
   }

   public static int getCombinedLight(Entity entity, int combinedLight) {
      return combinedLight;
   }
}
