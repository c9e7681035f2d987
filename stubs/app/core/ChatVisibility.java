// Stand-in for the game's chat visibility option that a client reports in its settings.
package app.core;

public enum ChatVisibility {
   FULL,
   SYSTEM,
   HIDDEN;
}
