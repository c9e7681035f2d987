/*
 * Iterable over the Cartesian product of several iterables, with each combination returned as a T
 * array built from the class token in type.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;

public class CartesianIterable<T> implements Iterable<T[]> {
   private final Class<T> type;
   private final Iterable<? extends T>[] iterables;

   CartesianIterable(Class<T> type, Iterable<? extends T>[] iterables) {
      this.type = type;
      this.iterables = iterables;
   }

   @Override
   public Iterator<T[]> iterator() {
      // With zero input iterables the product holds exactly one element, the empty tuple, so the
      // iterator yields a single length-0 array rather than nothing.
      return (Iterator)(this.iterables.length <= 0 ? Collections.singletonList(ArrayProducts.newTypedArray(this.type, 0)).iterator() : new CartesianIterator(this.type, this.iterables));
   }
}
