// Stand-in for the game's command error: a language key and its arguments.
package app.core;

public class TranslatableException extends Exception {
   private final Object[] args;

   public TranslatableException(String message, Object... args) {
      super(message);
      this.args = args;
   }

   public Object[] getArgs() {
      return this.args;
   }
}
