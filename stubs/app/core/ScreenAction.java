// Stand-in for the advancement screen's actions sent to the server.
package app.core;

public enum ScreenAction {
   OPENED_TAB,
   CLOSED_SCREEN;
}
