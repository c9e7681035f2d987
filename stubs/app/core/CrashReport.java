// Stand-in for the game's crash report: a description, its cause and named detail sections.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
   private final String description;
   private final Throwable cause;
   private final List<CrashReport2> categories = new ArrayList<>();

   /**
    * Keeps only the description and cause; the game's report also fills a system details section
    * when it is built.
    */
   public CrashReport(String description, Throwable cause) {
      this.description = description;
      this.cause = cause;
   }

   public static CrashReport forThrowable(Throwable cause, String description) {
      return new CrashReport(description, cause);
   }

   public static CrashReport makeCrashReport(Throwable cause, String description) {
      return new CrashReport(description, cause);
   }

   public static CrashReport createCrashReport(Throwable cause, String description) {
      return new CrashReport(description, cause);
   }

   public CrashReportCategory addCategory(String name) {
      CrashReportCategory category = new CrashReportCategory(name);
      this.categories.add(category);
      return category;
   }

   public CrashReportCategory makeCategory(String name) {
      return this.addCategory(name);
   }

   public List<CrashReport2> getCategories() {
      return this.categories;
   }

   public String getDescription() {
      return this.description;
   }

   public Throwable getCrashCause() {
      return this.cause;
   }
}
