/*
 * Each table is indexed by enum ordinal and holds a case number starting at 1. Constants not
 * listed stay 0, which matches no case. Each store sits in its own try, so a NoSuchFieldError from
 * one constant is caught and the other entries are still filled.
 */
package app.core;

// Ordinal lookup tables used by switches over Mirror and Rotation values.
public class RotationSwitchMaps {
   static final int[] $SwitchMap$app$core$Rotation;
   static final int[] $SwitchMap$app$core$Mirror = new int[Mirror.values().length];

   static {
      try {
         $SwitchMap$app$core$Mirror[Mirror.LEFT_RIGHT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$core$Mirror[Mirror.FRONT_BACK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$core$Rotation = new int[Rotation.values().length];
      try {
         $SwitchMap$app$core$Rotation[Rotation.CLOCKWISE_180.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$core$Rotation[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$core$Rotation[Rotation.CLOCKWISE_90.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
