// The client's boxing helper.
package app.core;

public class MiscUtils2 {
   public static Double boxDouble(double value, char mode) {
      return value;
   }
}
