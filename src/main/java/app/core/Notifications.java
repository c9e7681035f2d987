// The client's pop-up notifications, shown on the console here.
package app.core;

public class Notifications {
   public static void show(String title, String text, int time, NotificationLevel level) {
      System.out.println("[" + level + "] " + title + ": " + text);
   }
}
