// Stand-in for the game's command error raised when no entity matches.
package app.core;

public class EntityNotFoundException extends TranslatableException {
   public EntityNotFoundException(String message, Object... args) {
      super(message, args);
   }
}
