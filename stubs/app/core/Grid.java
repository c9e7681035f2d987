// Stand-in for the game's woodland mansion layout grid: an int per cell, with a value for cells outside it.
package app.core;

public class Grid {
   private final int[][] cells;
   public final int width;
   public final int height;
   private final int outside;

   public Grid(int width, int height, int outside) {
      this.width = width;
      this.height = height;
      this.outside = outside;
      this.cells = new int[width][height];
   }

   public void set(int x, int y, int value) {
      if (x >= 0 && x < this.width && y >= 0 && y < this.height) {
         this.cells[x][y] = value;
      }
   }

   /** Sets every cell of the inclusive rectangle. */
   public void fill(int x1, int y1, int x2, int y2, int value) {
      for (int y = y1; y <= y2; ++y) {
         for (int x = x1; x <= x2; ++x) {
            this.set(x, y, value);
         }
      }
   }

   public int get(int x, int y) {
      return x >= 0 && x < this.width && y >= 0 && y < this.height ? this.cells[x][y] : this.outside;
   }

   /** Sets the cell only when it holds the expected value now. */
   public void replaceValue(int x, int y, int expected, int value) {
      if (this.get(x, y) == expected) {
         this.set(x, y, value);
      }
   }

   /** Whether any of the four cells beside this one holds the value. */
   public boolean hasAdjacent(int x, int y, int value) {
      return this.get(x - 1, y) == value || this.get(x + 1, y) == value || this.get(x, y - 1) == value || this.get(x, y + 1) == value;
   }
}
