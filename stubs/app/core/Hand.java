// Stand-in for the game's hand: main or off hand.
package app.core;

public enum Hand {
   MAIN_HAND,
   OFF_HAND;
}
