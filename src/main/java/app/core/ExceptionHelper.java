// The client's helper that hands a caught throwable back to be thrown again.
package app.core;

public class ExceptionHelper {
   public static Throwable rethrow(Throwable thrown) {
      return thrown;
   }

   public static Throwable wrap(Throwable thrown) {
      return thrown;
   }
}
