// Stand-in for the game's facing property: an enum property over directions.
package app.core;

import java.util.Arrays;
import java.util.Collection;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;

public class PropertyDirection extends PropertyEnum<Direction> {
   public static final PropertyDirection FACING = create("facing", new Predicate<Direction>() {
      @Override
      public boolean apply(Direction facing) {
         return !facing.isVertical();
      }
   });

   protected PropertyDirection(String name, Collection<Direction> values) {
      super(name, Direction.class, values);
   }

   public static PropertyDirection create(String name) {
      return create(name, Predicates.<Direction>alwaysTrue());
   }

   public static PropertyDirection create(String name, Predicate<Direction> filter) {
      return new PropertyDirection(name, Collections2.filter(Arrays.asList(Direction.values()), filter));
   }
}
