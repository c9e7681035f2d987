// Stand-in for the game's spawn placement kinds: on the ground, in water, or in the air.
package app.core;

public enum SpawnPlacementType {
   ON_GROUND,
   IN_WATER,
   IN_AIR;
}
