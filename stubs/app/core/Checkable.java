// Stand-in for the game's tooltip flag: whether advanced tooltips (ids, durability) are shown.
package app.core;

public interface Checkable {
   boolean isReady();
}
