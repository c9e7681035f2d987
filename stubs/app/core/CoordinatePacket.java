// Stand-in for one of the game's packets to the client, as the client handler names it.
package app.core;

public class CoordinatePacket {
}
