// Stand-in for the game's wrong-usage command error: a usage key and its arguments.
package app.core;

public class FormattedException extends TranslatableException {
   public FormattedException(String message, Object... args) {
      super(message, args);
   }
}
