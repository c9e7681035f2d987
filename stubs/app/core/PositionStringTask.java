// Stand-in for the crash report detail naming where a particle was being added.
package app.core;

import java.util.concurrent.Callable;

public class PositionStringTask implements Callable<String> {
   private final double x;
   private final double y;
   private final double z;

   public PositionStringTask(RenderGlobal renderGlobal, double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public String call() {
      return CrashReport2.describeCoordinates(this.x, this.y, this.z);
   }
}
