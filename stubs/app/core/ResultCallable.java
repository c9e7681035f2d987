// Stand-in for the game's crash report detail: a callable that gives one detail line.
package app.core;

import java.util.concurrent.Callable;

public interface ResultCallable<V> extends Callable<V> {
}
