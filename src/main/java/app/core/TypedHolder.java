/*
 * Empty generic class with one type parameter and no members.
 */
package app.core;

public class TypedHolder<T> {
}
