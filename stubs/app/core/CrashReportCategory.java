// Stand-in: the game's crash report section under its other name (joined to CrashReport2).
package app.core;

public class CrashReportCategory extends CrashReport2 {
   public CrashReportCategory(String name) {
      super(name);
   }
}
