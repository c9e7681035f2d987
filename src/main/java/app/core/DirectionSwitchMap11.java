/*
 * Maps each Direction ordinal to a case number, NORTH 1, SOUTH 2, WEST 3, EAST 4; any other
 * direction keeps 0.
 */
package app.core;

public class DirectionSwitchMap11 {
   static final int[] $SwitchMap$app$core$Direction = new int[Direction.values().length];

   static {
      // Each store is guarded alone, so a constant missing at run time leaves its slot 0 without
      // affecting the rest.
      try {
         $SwitchMap$app$core$Direction[Direction.NORTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$core$Direction[Direction.SOUTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$core$Direction[Direction.WEST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$app$core$Direction[Direction.EAST.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
