// Stand-in for the game's metadata-section marker interface.
package app.core;

public interface Marker2 {
}
