// The client's event before the player is pushed out of blocks; cancelling it stops the push.
package app.core;

public class CollisionEvent extends ToggleableBase {
}
