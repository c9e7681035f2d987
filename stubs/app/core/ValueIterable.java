// Stand-in for the game's iterable of keys that each have a number.
package app.core;

public interface ValueIterable<K> extends Iterable<K> {
}
