// Stand-in for the game's named value: an enum constant that gives its lower-case name.
package app.core;

public interface Named {
   String getName();
}
