/*
 * Holds two values of any types, set once in the constructor and read through getters.
 */
package app.core;

public class Pair<A, B> {

	private A first;

	private B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return this.first;
	}

	public B getSecond() {
		return this.second;
	}
}
