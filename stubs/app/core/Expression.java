// Stand-in for the game's entity attribute kind (health, speed, armour, ...), known by its name.
package app.core;

public interface Expression {
   String getName();

   default String pin() {
      return this.getName();
   }

   double getDefaultValue();

   double clampValue(double value);

   /** Whether the attribute's value is sent to watching clients. */
   boolean isRoot();

   Expression getParent();
}
