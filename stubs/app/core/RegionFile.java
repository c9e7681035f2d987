// Stand-in for the game's region file of 32x32 chunks: keeps each chunk's saved bytes in memory,
// under the file it is named after, and hands them back as streams.
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class RegionFile {
   private final File file;
   private final byte[][] chunks = new byte[1024][];

   public RegionFile(File file) {
      this.file = file;
   }

   public File getFile() {
      return this.file;
   }

   /** The saved chunk at the local coordinates (0 to 31), or null when there is none. */
   public DataInputStream getChunkInputStream(int x, int z) {
      byte[] data = this.chunks[x + z * 32];
      return data == null ? null : new DataInputStream(new ByteArrayInputStream(data));
   }

   /** A stream whose bytes become the chunk's saved data when it is closed. */
   public DataOutputStream getChunkOutputStream(final int x, final int z) {
      return new DataOutputStream(new ByteArrayOutputStream() {
         @Override
         public void close() throws IOException {
            super.close();
            RegionFile.this.chunks[x + z * 32] = this.toByteArray();
         }
      });
   }

   public boolean hasChunk(int x, int z) {
      return this.chunks[x + z * 32] != null;
   }

   public void close() throws IOException {
   }
}
