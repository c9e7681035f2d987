// Stand-in for the game's string length limits in packets.
package app.core;

public final class PacketStrings {
   public static final int NAME_MAX = 16;
}
