/*
 * Declares a single lookup from an integer id to a name.
 */
package app.core;

public interface NameLookup {
	String nameForId(int id);
}
