// Stand-in for the profiler's result line: a section name with its share of the parent and of the
// root, ordered by the larger share first.
package app.core;

public class RankedName implements Comparable<RankedName> {
   public double usePercentage;
   public double totalUsePercentage;
   public String name;

   public RankedName(String name, double usePercentage, double totalUsePercentage) {
      this.name = name;
      this.usePercentage = usePercentage;
      this.totalUsePercentage = totalUsePercentage;
   }

   @Override
   public int compareTo(RankedName other) {
      if (other.usePercentage != this.usePercentage) {
         return other.usePercentage < this.usePercentage ? -1 : 1;
      }
      return other.name.compareTo(this.name);
   }
}
