// Stand-in for the game's MenuFactory.
package app.core;

public class MenuFactory {
}
