/*
 * Starts a connection on a separately named thread and keeps it serviced: connect sets the
 * realms-connected flag and starts ConnectThread with this object, abort marks the attempt aborted
 * and closes any open connection, and tick, called repeatedly, flushes an open connection or
 * handles its closure.
 */
package app.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RealmsConnect {
   static final Logger LOGGER = LogManager.getLogger();
   final GuiScreenBase client;
   /**
    * Volatile, so the write in abort is visible to other threads without locking.
    */
   volatile boolean aborted;
   NetworkConnection connection;

   public RealmsConnect(GuiScreenBase client) {
      this.client = client;
   }

   public void connect(String ip, int port) {
      ClientUtils.setRealmsConnected(true);
      (new ConnectThread(this, "Realms-connect-task", ip, port)).start();
   }

   public void abort() {
      this.aborted = true;
      if (this.connection != null && this.connection.isChannelOpen()) {
         this.connection.disconnect(new TranslatableText("disconnect.genericReason"));
         this.connection.handleDisconnection2();
      }

   }

   public void tick() {
      if (this.connection != null) {
         if (this.connection.isChannelOpen()) {
            this.connection.flush();
         } else {
            // Runs on every tick while the channel is closed and connection stays non-null.
            this.connection.handleDisconnection2();
         }
      }

   }
}
