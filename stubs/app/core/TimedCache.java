// Stand-in joined to CooldownTracker: the player's cooldown tracker under the name that the
// server player's factory method returns.
package app.core;

public class TimedCache extends CooldownTracker {
}
