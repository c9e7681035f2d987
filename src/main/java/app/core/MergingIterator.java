/*
 * Merges two iterators into one sequence ordered by an integer rank taken from a map. It keeps one
 * buffered head from each source. computeNext compares the two heads, emits the lower-ranked one
 * and refills only the source that head came from. Iteration ends once both heads are null.
 */
package app.core;

import com.google.common.collect.AbstractIterator;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Iterator;

public class MergingIterator<T> extends AbstractIterator<T> {
   private final Object2IntMap<T> rankMap;
   private final Iterator<T> firstSource;
   private final Iterator<T> secondSource;
   private T firstHead;
   private T secondHead;

   protected T computeNext() {
      if (this.firstHead == null && this.secondHead == null) {
         return this.endOfData();
      } else {
         int order;
         // Reference equality: when both heads are the same object, it is emitted once and both
         // sources advance.
         if (this.firstHead == this.secondHead) {
            order = 0;
         } else if (this.firstHead == null) {
            order = 1;
         } else if (this.secondHead == null) {
            order = -1;
         } else {
            // Example: ranks 3 and 5 compare to -1, so the first head is returned and only the
            // first source advances. Equal ranks on different objects give 0, so the first head is
            // returned and both sources advance, skipping the second head.
            order = Integer.compare(this.rankMap.getInt(this.firstHead), this.rankMap.getInt(this.secondHead));
         }

         T next = order <= 0 ? this.firstHead : this.secondHead;
         if (order <= 0) {
            this.firstHead = this.firstSource.hasNext() ? this.firstSource.next() : null;
         }

         if (order >= 0) {
            this.secondHead = this.secondSource.hasNext() ? this.secondSource.next() : null;
         }

         return next;
      }
   }

   public MergingIterator(Iterator<T> first, Iterator<T> second, Object2IntMap<T> ranks) {
      this.firstSource = first;
      this.secondSource = second;
      this.rankMap = ranks;
      // Heads are primed here, and a null head means the source is exhausted, so a source must not
      // yield null elements.
      this.firstHead = first.hasNext() ? first.next() : null;
      this.secondHead = second.hasNext() ? second.next() : null;
   }
}
