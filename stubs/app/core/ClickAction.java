// Stand-in for the game's kinds of click on chat text: what clicking it does.
package app.core;

public enum ClickAction {
   OPEN_URL,
   OPEN_FILE,
   RUN_COMMAND,
   SUGGEST_COMMAND,
   CHANGE_PAGE;
}
