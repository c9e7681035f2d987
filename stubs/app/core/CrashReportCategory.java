// Stand-in: the game's crash report section under its other name (joined to CrashReport2).
package app.core;

public class CrashReportCategory extends CrashReport2 {
   public CrashReportCategory(String name) {
      super(name);
   }

   public static void addBlockDetails(CrashReportCategory category, BlockPos pos, Block block, int meta) {
      category.addDetailValue("Block type", block);
      category.addDetailValue("Block data value", meta);
      category.addDetailValue("Block location", describeWorldPosition(pos.getX(), pos.getY(), pos.getZ()));
   }
}
