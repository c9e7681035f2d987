// Stand-in for the game's controls options screen: the screen the key binding list belongs to.
package app.core;

public class ControlsScreen extends BaseScreen {
   public KeyBinding buttonId;
}
