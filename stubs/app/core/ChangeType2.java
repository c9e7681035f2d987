// Stand-in for the game's kinds of recipe book update: the whole book, or recipes added or removed.
package app.core;

public enum ChangeType2 {
   INIT,
   ADD,
   REMOVE;
}
