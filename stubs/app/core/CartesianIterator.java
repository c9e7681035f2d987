// Stand-in for the game's iterator over the cartesian product of several iterables: every combination, the last iterable changing fastest.
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CartesianIterator<T> implements Iterator<T[]> {
   private final Iterable<? extends T>[] iterables;
   private final Iterator<? extends T>[] iterators;
   private final T[] current;
   private boolean ready;
   private boolean done;

   @SuppressWarnings("unchecked")
   public CartesianIterator(Class<T> type, Iterable<? extends T>[] iterables) {
      this.iterables = iterables;
      this.iterators = new Iterator[iterables.length];
      this.current = ArrayProducts.newTypedArray(type, iterables.length);
      for (int i = 0; i < iterables.length; ++i) {
         this.iterators[i] = iterables[i].iterator();
         if (!this.iterators[i].hasNext()) {
            this.done = true;
            return;
         }
         this.current[i] = this.iterators[i].next();
      }
      this.ready = true;
   }

   @Override
   public boolean hasNext() {
      if (!this.ready && !this.done) {
         this.advance();
      }
      return !this.done;
   }

   private void advance() {
      int i = this.iterators.length - 1;
      while (i >= 0 && !this.iterators[i].hasNext()) {
         this.iterators[i] = this.iterables[i].iterator();
         this.current[i] = this.iterators[i].next();
         --i;
      }
      if (i < 0) {
         this.done = true;
      } else {
         this.current[i] = this.iterators[i].next();
         this.ready = true;
      }
   }

   @Override
   public T[] next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      }
      this.ready = false;
      return this.current.clone();
   }
}
