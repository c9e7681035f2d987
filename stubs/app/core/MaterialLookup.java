// Stand-in for the game's spawn placement table: where each kind of entity may be placed when it spawns; on the ground unless registered otherwise.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class MaterialLookup {
   private static final Map<Class<?>, SpawnPlacementType> PLACEMENTS = new HashMap<Class<?>, SpawnPlacementType>();

   public static void register(Class<?> entityClass, SpawnPlacementType placement) {
      PLACEMENTS.put(entityClass, placement);
   }

   public static SpawnPlacementType getPlacement(Class<?> entityClass) {
      SpawnPlacementType placement = PLACEMENTS.get(entityClass);
      return placement == null ? SpawnPlacementType.ON_GROUND : placement;
   }
}
