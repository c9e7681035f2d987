// Stand-in for the game's criterion condition that always holds: the criterion is met whenever its trigger fires.
package app.core;

public class SimpleBlock {
}
