// Stand-in for the game's choice about a server's resource pack: use it, refuse it, or ask.
package app.core;

public enum ResourcePackStatus {
   ENABLED,
   DISABLED,
   PROMPT;
}
