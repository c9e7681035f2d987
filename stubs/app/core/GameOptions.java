// The game's options under another name (see GameSettings).
package app.core;

public class GameOptions extends GameSettings {
}
