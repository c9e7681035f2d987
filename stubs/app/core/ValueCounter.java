// Stand-in for the game's beacon beam segment: a colour and how many blocks high it runs.
package app.core;

public class ValueCounter {
   private final float[] colors;
   private int height = 1;

   public ValueCounter(float[] colors) {
      this.colors = colors;
   }

   public float[] getValues() {
      return this.colors;
   }

   public void increment() {
      ++this.height;
   }

   public int getCount() {
      return this.height;
   }
}
