// Stand-in for the game's advancement look: obtained or not, and its row in the widget texture.
package app.core;

public enum AdvancementState {
   OBTAINED(0),
   UNOBTAINED(1);

   private final int code;

   AdvancementState(int code) {
      this.code = code;
   }

   public int getCode() {
      return this.code;
   }
}
