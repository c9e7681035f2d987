// Stand-in for the game's minecart dispenser behaviour; minecarts are dispensed by the default behaviour.
package app.core;

public class PlacementFallback extends DispenseBehavior {
}
