// The client's own messages to the player, shown in the chat (the console here).
package app.core;

public class ChatMessenger {
   public static void sendMessage(String message) {
      System.out.println(message);
   }
}
