// Stand-in for the game's path node kind: what a mob finds at a block when it plans a path, with
// the default cost of stepping there (negative: never).
package app.core;

public enum AttributeType {
   BLOCKED(-1.0F),
   OPEN(0.0F),
   WALKABLE(0.0F),
   TRAPDOOR(0.0F),
   FENCE(-1.0F),
   LAVA(-1.0F),
   WATER(8.0F),
   RAIL(0.0F),
   DANGER_FIRE(8.0F),
   DAMAGE_FIRE(16.0F),
   DANGER_CACTUS(8.0F),
   DAMAGE_CACTUS(-1.0F),
   DOOR_OPEN(0.0F),
   DOOR_WOOD_CLOSED(-1.0F),
   DOOR_IRON_CLOSED(-1.0F);

   private final float priority;

   private AttributeType(float priority) {
      this.priority = priority;
   }

   public float getPriority() {
      return this.priority;
   }
}
