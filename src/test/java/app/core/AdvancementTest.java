/*
 * Checks the client advancement manager against one update packet that both removes and re-adds an
 * advancement, carries its progress, and carries progress for an id the manager never learned. A
 * recording listener turns every callback into a string, so the test can check three things: the
 * order of tab and progress notices, that reselecting the same tab is heard once, and that a
 * listener set later is replayed the current progress and then the selected tab.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Test;

public class AdvancementTest {
   /**
    * Each callback becomes one string in heard, so a whole sequence is compared with a single
    * assertEquals on the list's toString.
    */
   private static class Recorder implements PacketListener {
      final List<String> heard = new ArrayList<String>();

      @Override
      public void onPacketReceived(Advancement advancement, AdvancementProgress progress) {
         this.heard.add("progress " + advancement.getId() + " " + progress.isDone("crafted"));
      }

      @Override
      public void onPacketSent(Advancement selectedTab) {
         this.heard.add("tab " + (selectedTab == null ? null : selectedTab.getId()));
      }
   }

   @Test
   public void updateKeepsProgressOfKnownAdvancementsAndReplaysItToANewListener() {
      AdvancementManager manager = new AdvancementManager(new Minecraft());
      Recorder first = new Recorder();
      manager.setListener(first);

      ResourceLocation rootId = new ResourceLocation("story/root");
      Advancement root = new Advancement(rootId, null);
      root.getCriteria().add("crafted");
      root.setRequirements(new String[][] {{"crafted"}, {"mined"}});
      AdvancementProgress progress = new AdvancementProgress();
      progress.grantCriterion("crafted");

      RecipeBookPacket2 packet = new RecipeBookPacket2();
      // Removed and added in the same packet: the advancement stays.
      packet.getUnlocked().add(rootId);
      packet.getSlots().add(root);
      packet.getEntryMap().put(rootId, progress);
      // Progress for an id with no advancement is expected to be dropped: the size check finds one
      // advancement, and the listener hears only root's progress.
      packet.getEntryMap().put(new ResourceLocation("story/unknown"), new AdvancementProgress());
      manager.handleUpdate(packet);

      assertSame(root, manager.getAdvancements().getAdvancement(rootId));
      assertEquals(1, manager.getAdvancements().getAdvancements().size());
      assertEquals("[tab null, progress minecraft:story/root true]", first.heard.toString());

      // Selecting the tab that is already selected adds nothing: two calls leave heard at three
      // entries, the two from the update plus one tab notice.
      manager.selectTab(root, false);
      manager.selectTab(root, false);
      assertEquals("tab minecraft:story/root", first.heard.get(first.heard.size() - 1));
      assertEquals(3, first.heard.size());

      Recorder second = new Recorder();
      manager.setListener(second);
      assertEquals("[progress minecraft:story/root true, tab minecraft:story/root]", second.heard.toString());
   }
}
