// Stand-in for the game's spawn group data: what one mob's initial spawn hands on to the next of its group.
package app.core;

public interface Marker7 {
}
