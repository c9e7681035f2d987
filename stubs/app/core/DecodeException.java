// Stand-in for the game's save error, thrown when the save files are in use or cannot be written.
package app.core;

public class DecodeException extends Exception {
   public DecodeException(String message) {
      super(message);
   }
}
