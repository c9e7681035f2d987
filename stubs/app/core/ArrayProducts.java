// Stand-in for the game's cartesian product helpers: makes an array of a given element type.
package app.core;

import java.lang.reflect.Array;

public class ArrayProducts {
   @SuppressWarnings("unchecked")
   public static <T> T[] newTypedArray(Class<T> type, int length) {
      return (T[])Array.newInstance(type, length);
   }
}
