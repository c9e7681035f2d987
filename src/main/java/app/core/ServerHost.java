/*
 * Static pass-throughs to JDK calls such as Collections.singleton, Files.deleteIfExists,
 * Files.copy and Runtime.getRuntime, plus boxing helpers. The extra int, short or char arguments
 * play no part in the result, except in gcOrYield. The class also holds a replaceable List that
 * starts as an ItemList.
 */
package app.core;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class ServerHost {

   public static Set singleton(Object value, int i) {
      return Collections.singleton(value);
   }

   public static boolean deleteIfExists(Path path, short i) throws IOException {
      return Files.deleteIfExists(path);
   }

   public static void gcOrYield(char c) {
      // A char of value 2 triggers System.gc; every other value only yields the current thread.
      switch(c) {
      case 2:
         java.lang.System.gc();
         break;
      default:
         Thread.yield();
      }

   }

   public static Double boxDouble(double f, char c) {
      // Autoboxing turns the primitive into a Double; boxLong does the same for Long.
      return f;
   }

   public static Runtime runtime(short i) {
      return Runtime.getRuntime();
   }

   public void setList(ArrayList list) {
      this.list = list;
   }

   public static Path copyFile(Path source, Path target, CopyOption[] options, int i) throws IOException {
      return Files.copy(source, target, options);
   }

   public static Long boxLong(long l, int i) {
      return l;
   }

   public List list = new ItemList();

   public List getList() {
      return this.list;
   }
}
