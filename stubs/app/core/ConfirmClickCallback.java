// Stand-in for the game's yes/no screen callback: told which button was pressed for which question id.
package app.core;

public interface ConfirmClickCallback {
   void confirmClicked(boolean result, int id);
}
