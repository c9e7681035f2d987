// Stand-in for the game's log axis: along X, Y or Z, or none (bark on all sides).
package app.core;

public enum Axis2 implements Named {
   X("x"),
   Y("y"),
   Z("z"),
   NONE("none");

   private final String name;

   private Axis2(String name) {
      this.name = name;
   }

   public static Axis2 fromAxis(Axis axis) {
      switch (axis) {
         case X:
            return X;
         case Y:
            return Y;
         case Z:
            return Z;
         default:
            return NONE;
      }
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
