// Stand-in for the game's signal that a packet was handed to the main thread and handling stops here.
package app.core;

public final class ThreadQuickExitException extends RuntimeException {
   public ThreadQuickExitException() {
      super(null, null, false, false);
   }
}
