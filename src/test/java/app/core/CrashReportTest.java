/*
 * Checks that a crash exception takes its message, cause and report from the crash report it
 * wraps. It also checks the crash report's memory line: free, total and maximum memory, each given
 * in bytes and in whole megabytes.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CrashReportTest {
   @Test
   public void crashExceptionSpeaksForItsReport() {
      IllegalStateException cause = new IllegalStateException("bad tick");
      CrashReport report = new CrashReport("Ticking world", cause);
      CrashException e = new CrashException(report);
      assertEquals("Ticking world", e.getMessage());
      assertSame(cause, e.getCause());
      assertSame(report, e.getReport());
   }

   @Test
   public void memoryLineGivesFreeTotalAndMaximumInBytesAndWholeMegabytes() {
      String line = new MemoryUsageReport(new CrashReport("x", new RuntimeException())).call();
      assertTrue(line, line.matches("\\d+ bytes \\(\\d+ MB\\) / \\d+ bytes \\(\\d+ MB\\) up to \\d+ bytes \\(\\d+ MB\\)"));
      // The maximum lies between "up to " (six characters, hence + 6) and the last " bytes". Its
      // megabytes lie between the last '(' and the last " MB".
      long max = Long.parseLong(line.substring(line.indexOf("up to ") + 6, line.lastIndexOf(" bytes")));
      long maxMb = Long.parseLong(line.substring(line.lastIndexOf('(') + 1, line.lastIndexOf(" MB")));
      // Whole megabytes come from integer division by 1024 twice, so 2147483648 bytes gives 2048
      // MB and 1048575 bytes gives 0.
      assertEquals(max / 1024L / 1024L, maxMb);
   }
}
