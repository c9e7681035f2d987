/*
 * Wraps one MainHand in a public, mutable field exposed through getValue.
 */
package app.core;

public class ValueHolder3 implements Marker2 {

   public MainHand value;

   public ValueHolder3(MainHand blockPos) {
      this.value = blockPos;
   }

   public MainHand getValue() {
      return value;
   }
}
