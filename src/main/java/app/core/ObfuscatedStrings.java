// The client's record of the last failure around its hidden strings, and its pause helper.
package app.core;

public class ObfuscatedStrings {
   public static Throwable failure;

   public static void sleep(long millis, char mode) throws InterruptedException {
      Thread.sleep(millis);
   }
}
