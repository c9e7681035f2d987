/*
 * Passes a yes/no confirmation back to a world summary screen: yes runs its confirm handler, no
 * returns to its parent screen.
 */
package app.core;

public class ConfirmBackHandler implements ConfirmClickCallback {
  ConfirmBackHandler(WorldSummary2 screen) {
    this.screen = screen;
  }

  final WorldSummary2 screen;

  @Override
  public void confirmClicked(boolean result, int id) {
    if (result) screen.onConfirmed();
    else screen.mc.displayGuiScreen(screen.parentScreen);
  }
}
