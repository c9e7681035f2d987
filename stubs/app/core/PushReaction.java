// Stand-in for the game's ways a block reacts to a piston push.
package app.core;

public enum PushReaction {
   NORMAL,
   DESTROY,
   BLOCK,
   IGNORE,
   PUSH_ONLY;
}
