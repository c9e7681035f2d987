// Stand-in for the game's dispenser behaviour that may fail, under its other name; the same as WorldEventBlock.
package app.core;

public class ItemBase extends WorldEventBlock {
}
