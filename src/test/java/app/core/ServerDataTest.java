/*
 * Checks that a server-list entry reads its address from the ip key into address and writes it
 * back under the same key.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServerDataTest {
   @Test
   public void aServerListEntryKeepsItsAddressUnderIp() {
      CompoundTag saved = new CompoundTag();
      saved.putString("name", "Home");
      saved.putString("ip", "example.org:25565");
      ServerData entry = ServerData.fromNbt(saved);
      assertEquals("example.org:25565", entry.address);
      assertEquals("example.org:25565", entry.toNbt().getString("ip"));
   }
}
