/*
 * Tests PlayerList's op, whitelist and ban lists. Entries added on one server are written to files
 * and read back by a new server, and a ban whose end has passed is dropped when it is checked at
 * login. PlayerList keeps these files at fixed static paths in the working folder, so removeLists
 * deletes them after each test to keep one test's entries out of the next. profile derives the
 * UUID from the name, so the same name always gives the same identity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerListsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   /**
    * The login address for players who are not IP banned.
    */
   private final InetSocketAddress home = new InetSocketAddress("127.0.0.1", 25565);

   // The player list keeps its lists in the working folder.
   @After
   public void removeLists() {
      for (File file : new File[]{PlayerList.opsFile, PlayerList.whitelistFile, PlayerList.bannedPlayersFile, PlayerList.bannedIpsFile}) {
         file.delete();
      }
   }

   @Test
   public void opsWhitelistAndBansWrittenToTheirFilesAreReadBackByAFreshServer() throws IOException {
      GameProfile op = this.profile("Alice");
      GameProfile listed = this.profile("Bob");
      GameProfile banned = this.profile("Carol");
      // Each server gets its own new folder, so the second server can only learn the lists from
      // the shared list files.
      PlayerList first = new TestServer(this.folder.newFolder()).getPlayerList();
      first.addOp(op);
      first.addToWhitelist(listed);
      first.getBannedPlayers().add(new UserProfileEntry(banned, "griefing", null));
      first.getBannedIps().add(new IpBanEntry("127.0.0.7", "spam", null));

      PlayerList fresh = new TestServer(this.folder.newFolder()).getPlayerList();
      // The whitelist is switched on only for the fresh server, so an unlisted profile is refused.
      fresh.setWhitelistEnabled(true);
      assertTrue(fresh.isOp(op));
      // A null result from checkLogin means the login is let through.
      assertNull(fresh.checkLogin(this.home, listed));
      assertEquals("You are not white-listed on this server!", fresh.checkLogin(this.home, this.profile("Dave")));
      assertEquals("You are banned from this server!\nReason: griefing", fresh.checkLogin(this.home, banned));
      assertTrue(fresh.checkLogin(new InetSocketAddress("127.0.0.7", 25565), listed).startsWith("Your IP address is banned"));
   }

   @Test
   public void aBanWhoseEndHasPassedIsDroppedAndThePlayerGetsIn() {
      PlayerList players = new TestServer(this.folder.getRoot()).getPlayerList();
      // The first player ban and the IP ban end before the test runs; the second player ban ends
      // long after.
      players.getBannedPlayers().add(new UserProfileEntry(this.profile("Alice"), "griefing", new Date(1500000000000L)));
      players.getBannedPlayers().add(new UserProfileEntry(this.profile("Bob"), "spam", new Date(4000000000000L)));
      players.getBannedIps().add(new IpBanEntry("127.0.0.7", "spam", new Date(1500000000000L)));
      // Both expired bans let this login through, and the check removes the expired player entry.
      assertNull(players.checkLogin(new InetSocketAddress("127.0.0.7", 25565), this.profile("Alice")));
      assertNull(players.getBannedPlayers().get(this.profile("Alice")));
      assertTrue(players.checkLogin(this.home, this.profile("Bob")).startsWith("You are banned from this server!\nReason: spam\nYour ban will be removed on "));
   }

   private GameProfile profile(String name) {
      return new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
   }
}
