// Stand-in for the game's GL allocation helpers: direct buffers in native order, and display list
// ids handed out from a counter (no GL).
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class BufferUtil {
   private static int nextId = 1;

   public static FloatBuffer createDirectFloatBuffer(int count) {
      return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
   }

   public static FloatBuffer createFloatBuffer(int count) {
      return createDirectFloatBuffer(count);
   }

   public static synchronized int generateDisplayLists(int range) {
      int id = nextId;
      nextId += range;
      return id;
   }

   public static int allocateRange(int range) {
      return generateDisplayLists(range);
   }

   public static void deleteDisplayLists(int list) {
   }

   public static void freeRange(int list, int range) {
   }
}
