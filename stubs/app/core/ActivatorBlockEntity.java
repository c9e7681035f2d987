// Stand-in for the game's command block entity, whose edit screen the player opens.
package app.core;

public class ActivatorBlockEntity {
}
