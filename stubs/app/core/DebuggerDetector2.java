// Stand-in for the game's packet listener: every handler of a connection gets told when it closes.
package app.core;

public interface DebuggerDetector2 {
   void handle(ConfigNode reason);
}
