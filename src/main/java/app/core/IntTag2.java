/*
 * Holds one mutable int value, set by the package-private constructor.
 */
package app.core;

public class IntTag2 implements Marker7 {
   public int value;

   IntTag2(int value) {
      this.value = value;
   }
}
