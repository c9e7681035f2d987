// Stand-in for the game's client-wide flags: whether the client is connected to a realm.
package app.core;

public class ClientUtils {
   private static boolean realmsConnected;

   public static void setRealmsConnected(boolean connected) {
      realmsConnected = connected;
   }

   public static boolean isRealmsConnected() {
      return realmsConnected;
   }
}
