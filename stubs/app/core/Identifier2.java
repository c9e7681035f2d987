// Stand-in for the game's scoreboard display kind: plain numbers or hearts.
package app.core;

public enum Identifier2 {
   INTEGER("integer"),
   HEARTS("hearts");

   private final String renderType;

   private Identifier2(String renderType) {
      this.renderType = renderType;
   }

   public String getRenderType() {
      return this.renderType;
   }

   public static Identifier2 getByName(String name) {
      for (Identifier2 type : values()) {
         if (type.renderType.equals(name)) {
            return type;
         }
      }
      return INTEGER;
   }
}
