// Stand-in for the game's noise generator base class; it carries no state of its own.
package app.core;

public abstract class JvmArgumentGuard {
}
