/*
 * Reports conversion progress to the server logger, at most one "Converting... N%" line per
 * second; every other sink callback does nothing.
 */
package app.core;

public class ConversionProgressListener implements LogSink2 {
   private long lastLogTime;
   final MinecraftServer2 owner;

   ConversionProgressListener(MinecraftServer2 owner) {
      this.owner = owner;
      this.lastLogTime = System.currentTimeMillis();
   }

   @Override
   public void writeLine(String message) {
   }

   @Override
   public void writeError(String message) {
   }

   @Override
   public void setLevel(int percent) {
      // lastLogTime starts at construction time, so even the first progress report is dropped
      // until a full second has passed.
      if (System.currentTimeMillis() - this.lastLogTime >= 1000L) {
         this.lastLogTime = System.currentTimeMillis();
         MinecraftServer2.LOGGER.info("Converting... {}%", new Object[]{Integer.valueOf(percent)});
      }

   }

   @Override
   public void flush() {
   }

   @Override
   public void writeTitle(String message) {
   }
}
