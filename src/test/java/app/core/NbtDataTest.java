/*
 * Checks NBT tags: a compound holding a long array, a double and an int survives a compressed
 * write and read, and a long array whose claimed length is too large is refused before it is
 * built.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class NbtDataTest {
   @Test
   public void tagsWrittenToAFileAreReadBackTheSame() throws IOException {
      CompoundTag tag = new CompoundTag();
      tag.put("longs", new LongArrayTag(new long[]{1L, -2L, Long.MAX_VALUE}));
      tag.put("double", new DoubleTag(2.5D));
      tag.put("int", new IntTag(-7));
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      NbtIo.writeCompressed(tag, out);
      CompoundTag read = NbtIo.readCompressed(new ByteArrayInputStream(out.toByteArray()));
      // Equality covers the whole compound, including the long array with its extreme values.
      assertEquals(tag, read);
      assertEquals(2.5D, read.getDouble("double"), 0.0D);
      assertEquals(-7, read.getInt("int"));
   }

   // The claimed length is charged to the read budget before the array is made.
   @Test(expected = RuntimeException.class)
   public void aLongArrayClaimingMoreThanTheReadBudgetIsRefused() throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Only the length, 10,000,000, is written, far over the 2,097,152 budget, and no elements
      // follow. Running out of input would throw an EOFException, which is an IOException and not
      // the expected RuntimeException, so the test passes only if the refusal comes first.
      new DataOutputStream(bytes).writeInt(10000000);
      new LongArrayTag().read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), 0, new NbtSizeTracker(2097152L));
   }
}
