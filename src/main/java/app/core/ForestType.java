/*
 * Four forest kinds as plain constants with no data attached.
 */
package app.core;

public enum ForestType {
    NORMAL,
    FLOWER,
    BIRCH,
    ROOFED
}
