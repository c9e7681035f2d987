// Stand-in for the game's point in the world, read as x, y and z.
package app.core;

public interface EntityPosition {
   double getX();

   double getY();

   double getZ();
}
