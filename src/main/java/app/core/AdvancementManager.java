/*
 * Keeps the client's copy of advancements and their progress in step with server update packets,
 * and tracks the selected advancement tab. handleUpdate edits the shared list and progressMap,
 * then pushes each applied progress to the optional listener and may queue a toast. setListener
 * replays all stored progress and the current tab, so a listener attached late starts in the same
 * state as one attached earlier.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AdvancementManager {
   private static final Logger LOGGER = LogManager.getLogger();
   private final Minecraft client;
   private final AdvancementList advancements = new AdvancementList();
   /**
    * Last applied progress per advancement; emptied only by a reset packet and replayed to each
    * newly set listener.
    */
   private final Map<Advancement, AdvancementProgress> progressMap = Maps.newHashMap();
   @Nullable
   private PacketListener listener;
   @Nullable
   private Advancement selectedTab;

   public AdvancementManager(Minecraft client) {
      this.client = client;
   }

   public void handleUpdate(RecipeBookPacket2 packetIn) {
      // A reset packet wipes both the list and the progress first, so the rest of the packet then
      // describes the whole state.
      if (packetIn.isLocked()) {
         this.advancements.clear();
         this.progressMap.clear();
      }

      // Removals and additions come before the progress loop so that progress can name
      // advancements added by this same packet.
      this.advancements.removeAll(packetIn.getUnlocked());
      this.advancements.addAll(packetIn.getSlots());

      for(Map.Entry<ResourceLocation, AdvancementProgress> entry : packetIn.getEntryMap().entrySet()) {
         Advancement advancement = this.advancements.getAdvancement(entry.getKey());
         if (advancement != null) {
            AdvancementProgress advancementprogress = entry.getValue();
            advancementprogress.update(advancement.getCriteria(), advancement.getRequirements());
            this.progressMap.put(advancement, advancementprogress);
            if (this.listener != null) {
               this.listener.onPacketReceived(advancement, advancementprogress);
            }

            // No toast on a reset packet, so a full resync of already finished advancements does
            // not show them again.
            if (!packetIn.isLocked() && advancementprogress.areRequirementsMet() && advancement.getDisplayInfo() != null && advancement.getDisplayInfo().shouldShowToast()) {
               this.client.func_193033_an().add(new AdvancementToast(advancement));
            }
         } else {
            LOGGER.warn("Server informed client about progress for unknown advancement " + entry.getKey());
         }
      }

   }

   public AdvancementList getAdvancements() {
      return this.advancements;
   }

   public void selectTab(@Nullable Advancement advancementIn, boolean tellServer) {
      NetHandler netHandlerPlayClient = this.client.getConnection();
      if (netHandlerPlayClient != null && advancementIn != null && tellServer) {
         netHandlerPlayClient.sendPacket(OpenScreenPacket.openTab(advancementIn));
      }

      // The server hears of every non-null pick when asked, but the listener only of a real
      // change; picking the same tab twice sends twice and notifies once.
      if (this.selectedTab != advancementIn) {
         this.selectedTab = advancementIn;
         if (this.listener != null) {
            this.listener.onPacketSent(advancementIn);
         }
      }

   }

   public void setListener(@Nullable PacketListener listenerIn) {
      this.listener = listenerIn;
      this.advancements.setListener(listenerIn);
      if (listenerIn != null) {
         for(Map.Entry<Advancement, AdvancementProgress> entry : this.progressMap.entrySet()) {
            listenerIn.onPacketReceived(entry.getKey(), entry.getValue());
         }

         listenerIn.onPacketSent(this.selectedTab);
      }

   }
}
