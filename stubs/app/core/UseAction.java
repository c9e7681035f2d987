// Stand-in for the game's item use animation.
package app.core;

public enum UseAction {
   NONE,
   EAT,
   DRINK,
   BLOCK,
   BOW;
}
