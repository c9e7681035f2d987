/*
 * Checks three lists, each saved to its own JSON file in a temporary folder: the whitelist matches
 * profiles by id and looks names up in any case, the op list gives each profile a level and a
 * player-limit bypass flag that default to 0 and false, and the IP ban list matches an address
 * whole, ignoring the port.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserListsTest {
   // The lists save themselves on every change, so their files go to a temporary folder.
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   /**
    * Fixed ids, so the two profiles differ only in id and name.
    */
   private final GameProfile alice = new GameProfile(UUID.fromString("00000000-0000-0000-0000-00000000000a"), "Alice");
   private final GameProfile bob = new GameProfile(UUID.fromString("00000000-0000-0000-0000-00000000000b"), "Bob");

   @Test
   public void whitelistIsKeyedByIdAndFindsNamesIgnoringCase() {
      ProfileWhitelist whitelist = new ProfileWhitelist(new File(this.folder.getRoot(), "whitelist.json"));
      whitelist.add(new UserProfileEntry(this.alice));
      assertTrue(whitelist.isWhitelisted(this.alice));
      // Same id under a new name still counts: only the id is the key.
      assertTrue(whitelist.isWhitelisted(new GameProfile(this.alice.getId(), "Alicia")));
      assertFalse(whitelist.isWhitelisted(this.bob));
      // Keys come out as names, one per entry.
      assertArrayEquals(new String[]{"Alice"}, whitelist.getKeys());
      // assertSame: the lookup returns the stored profile object itself, whatever the case of the
      // name asked for.
      assertSame(this.alice, whitelist.getProfileByName("aLiCe"));
      assertNull(whitelist.getProfileByName("Bob"));
      whitelist.remove(this.alice);
      assertFalse(whitelist.isWhitelisted(this.alice));
   }

   @Test
   public void opLevelsAndPlayerLimitBypassDefaultToNone() {
      OpList ops = new OpList(new File(this.folder.getRoot(), "ops.json"));
      ops.add(new OpEntry(this.alice, 3, true));
      assertEquals(3, ops.getOpPermissionLevel(this.alice));
      assertTrue(ops.bypassesPlayerLimit(this.alice));
      // A profile never added reads as level 0 with no bypass.
      assertEquals(0, ops.getOpPermissionLevel(this.bob));
      assertFalse(ops.bypassesPlayerLimit(this.bob));
      assertArrayEquals(new String[]{"Alice"}, ops.getKeys());
      assertSame(this.alice, ops.getProfileByName("ALICE"));
   }

   @Test
   public void ipBansMatchTheAddressWithoutHostOrPort() {
      IpBanList bans = new IpBanList(new File(this.folder.getRoot(), "banned-ips.json"));
      bans.add(new IpBanEntry("127.0.0.7", "spam", null));
      // The port plays no part in the match.
      InetSocketAddress banned = new InetSocketAddress("127.0.0.7", 25565);
      assertTrue(bans.isBanned(banned));
      assertEquals("spam", bans.getEntry(banned).getReason());
      assertFalse(bans.isBanned(new InetSocketAddress("127.0.0.70", 25565)));
   }
}
