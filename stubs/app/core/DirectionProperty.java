// Stand-in for the game's facing property under its other name; the same as PropertyDirection.
package app.core;

import java.util.Collection;

public class DirectionProperty extends PropertyDirection {
   protected DirectionProperty(String name, Collection<Direction> values) {
      super(name, values);
   }
}
