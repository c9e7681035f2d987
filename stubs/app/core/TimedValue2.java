// Stand-in for a game found on the local network: its message of the day and its address.
package app.core;

public class TimedValue2 {
   private final String name;
   private final String address;
   private long timeLastSeen;

   public TimedValue2(String name, String address) {
      this.name = name;
      this.address = address;
      this.timeLastSeen = System.currentTimeMillis();
   }

   public String getName() {
      return this.name;
   }

   public String getValue() {
      return this.address;
   }

   public void updateLastSeen() {
      this.timeLastSeen = System.currentTimeMillis();
   }

   public long getTimeLastSeen() {
      return this.timeLastSeen;
   }
}
