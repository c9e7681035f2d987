/*
 * Holds one int, set at construction and readable by subclasses and the package.
 */
package app.core;

public class IntValueHolder {
	protected int value;

	public IntValueHolder(int valueIn) {
		this.value = valueIn;
	}
}
