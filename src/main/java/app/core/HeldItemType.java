/*
 * The four kinds of item an entity may be holding.
 */
package app.core;

public enum HeldItemType {
	EMPTY,
	ITEM,
	BLOCK,
	BOW_AND_ARROW
}
