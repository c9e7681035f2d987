// Stand-in for the game's NBT file reader and writer: a nameless root compound, plain or gzipped.
package app.core;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
   public static CompoundTag readCompressed(InputStream input) throws IOException {
      DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(input)));
      try {
         return read(in);
      } finally {
         in.close();
      }
   }

   public static void writeCompressed(CompoundTag tag, OutputStream output) throws IOException {
      DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(output)));
      try {
         write(tag, out);
      } finally {
         out.close();
      }
   }

   public static CompoundTag read(DataInput input) throws IOException {
      if (input.readByte() != 10) {
         throw new IOException("Root tag must be a named compound tag");
      }

      input.readUTF();
      CompoundTag tag = new CompoundTag();
      // Caps every read at 2097152 in the tracker's count; the game reads files without a limit.
      tag.read(input, 0, new NbtSizeTracker(2097152L));
      return tag;
   }

   public static void write(CompoundTag tag, DataOutput output) throws IOException {
      output.writeByte(tag.getId());
      output.writeUTF("");
      tag.write(output);
   }
}
