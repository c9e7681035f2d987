/*
 * Three face modes, each carrying the lowercase label that both getName and toString return.
 */
package app.core;

public enum FaceMode2 implements Named {
   UP("up"),
   SIDE("side"),
   NONE("none");

   private final String label;

   private FaceMode2(String label) {
      this.label = label;
   }

   @Override
   public String toString() {
      return this.getName();
   }

   @Override
   public String getName() {
      return this.label;
   }
}
