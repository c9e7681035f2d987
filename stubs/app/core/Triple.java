// Stand-in for the game's brewing recipe entry: a start, the ingredient that acts on it, and the result.
package app.core;

public class Triple<T> {
   final T first;
   final Ingredient middle;
   final T last;

   public Triple(T first, Ingredient middle, T last) {
      this.first = first;
      this.middle = middle;
      this.last = last;
   }
}
