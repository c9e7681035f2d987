// Stand-in for the game's fixed-size list that is filled with a default element.
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilledList<E> extends AbstractList<E> {
   private final List<E> delegate;
   private final E defaultElement;

   protected FilledList(List<E> delegate, E defaultElement) {
      this.delegate = delegate;
      this.defaultElement = defaultElement;
   }

   public static <E> FilledList<E> createEmpty() {
      return new FilledList<E>(new ArrayList<E>(), null);
   }

   @SuppressWarnings("unchecked")
   public static <E> FilledList<E> filled(int size, E fill) {
      Object[] elements = new Object[size];
      Arrays.fill(elements, fill);
      return new FilledList<E>(Arrays.asList((E[]) elements), fill);
   }

   public static <E> FilledList<E> withSize(int size, E fill) {
      return filled(size, fill);
   }

   @Override
   public E get(int index) {
      return this.delegate.get(index);
   }

   @Override
   public E set(int index, E element) {
      // Unlike the game's list, this stub takes null here and in add, where the game's rejects it.
      return this.delegate.set(index, element);
   }

   @Override
   public void add(int index, E element) {
      this.delegate.add(index, element);
   }

   @Override
   public E remove(int index) {
      return this.delegate.remove(index);
   }

   @Override
   public int size() {
      return this.delegate.size();
   }

   @Override
   public void clear() {
      if (this.defaultElement == null) {
         super.clear();
      } else {
         for (int i = 0; i < this.size(); ++i) {
            this.set(i, this.defaultElement);
         }
      }
   }
}
