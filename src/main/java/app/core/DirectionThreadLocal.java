/*
 * Per-thread Direction slot whose value starts as null on every thread.
 */
package app.core;

public final class DirectionThreadLocal extends ThreadLocal<Direction> {

	@Override
	protected Direction initialValue() {
		return null;
	}

	DirectionThreadLocal() {
	}
}
