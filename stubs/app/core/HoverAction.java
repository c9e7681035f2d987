// Stand-in for the game's kinds of chat hover: show text, an item or an entity.
package app.core;

public enum HoverAction {
   SHOW_TEXT("show_text"),
   SHOW_ITEM("show_item"),
   SHOW_ENTITY("show_entity");

   private final String canonicalName;

   HoverAction(String canonicalName) {
      this.canonicalName = canonicalName;
   }

   public String getCanonicalName() {
      return this.canonicalName;
   }
}
