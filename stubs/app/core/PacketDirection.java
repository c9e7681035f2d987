// Stand-in for the game's packet direction: to the server or to the client.
package app.core;

public enum PacketDirection {
   SERVERBOUND,
   CLIENTBOUND;
}
