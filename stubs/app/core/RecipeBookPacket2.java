// Stand-in for the game's advancement update packet to the client: whether it replaces everything, the advancements
// added (id, criteria, requirements and how each is shown), the ids removed, and the criteria done per advancement.
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecipeBookPacket2 implements PacketCodec<PacketHandler3> {
   private boolean locked;
   private final Set<ResourceLocation> unlocked = new HashSet<ResourceLocation>();
   private final List<Advancement> slots = new ArrayList<Advancement>();
   private final Map<ResourceLocation, AdvancementProgress> entryMap = new HashMap<ResourceLocation, AdvancementProgress>();

   public RecipeBookPacket2() {
   }

   public RecipeBookPacket2(boolean locked, Collection<Advancement> added, Set<ResourceLocation> removed, Map<ResourceLocation, AdvancementProgress> progress) {
      this.locked = locked;
      this.slots.addAll(added);
      this.unlocked.addAll(removed);
      this.entryMap.putAll(progress);
   }

   public boolean isLocked() {
      return this.locked;
   }

   public Set<ResourceLocation> getUnlocked() {
      return this.unlocked;
   }

   public List<Advancement> getSlots() {
      return this.slots;
   }

   public Map<ResourceLocation, AdvancementProgress> getEntryMap() {
      return this.entryMap;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.locked = buf.readBoolean();
      for (int i = buf.readVarInt(); i > 0; --i) {
         Advancement advancement = new Advancement(buf.readResourceLocation(), null);
         for (int j = buf.readVarInt(); j > 0; --j) {
            advancement.getCriteria().add(buf.readString(32767));
         }
         String[][] requirements = new String[buf.readVarInt()][];
         for (int j = 0; j < requirements.length; ++j) {
            requirements[j] = new String[buf.readVarInt()];
            for (int k = 0; k < requirements[j].length; ++k) {
               requirements[j][k] = buf.readString(32767);
            }
         }
         advancement.setRequirements(requirements);
         if (buf.readBoolean()) {
            ConfigNode title = buf.readTextComponent();
            ConfigNode description = buf.readTextComponent();
            ItemStack icon = buf.readItemStack();
            MapData display = new MapData(icon, title, description, buf.readEnumValue(AdvancementFrame.class), buf.readBoolean(), buf.readBoolean());
            display.setPosition(buf.readFloat(), buf.readFloat());
            advancement.setDisplayInfo(display);
         }
         this.slots.add(advancement);
      }
      for (int i = buf.readVarInt(); i > 0; --i) {
         this.unlocked.add(buf.readResourceLocation());
      }
      for (int i = buf.readVarInt(); i > 0; --i) {
         ResourceLocation id = buf.readResourceLocation();
         AdvancementProgress progress = new AdvancementProgress();
         for (int j = buf.readVarInt(); j > 0; --j) {
            progress.grantCriterion(buf.readString(32767));
         }
         this.entryMap.put(id, progress);
      }
   }

   /**
    * Unlike the game's packet, no parent id, background texture or per-criterion completion time
    * goes over the wire, and the two display flags are written as separate booleans rather than
    * one packed int, so these bytes do not match the game's.
    */
   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeBoolean(this.locked);
      buf.writeVarInt(this.slots.size());
      for (Advancement advancement : this.slots) {
         buf.writeResourceLocation(advancement.getId());
         buf.writeVarInt(advancement.getCriteria().size());
         for (String criterion : advancement.getCriteria()) {
            buf.writeString(criterion);
         }
         buf.writeVarInt(advancement.getRequirements().length);
         for (String[] group : advancement.getRequirements()) {
            buf.writeVarInt(group.length);
            for (String criterion : group) {
               buf.writeString(criterion);
            }
         }
         MapData display = advancement.getDisplayInfo();
         buf.writeBoolean(display != null);
         if (display != null) {
            buf.writeTextComponent(display.getTitle());
            buf.writeTextComponent(display.getDescription());
            buf.writeItemStack(display.getIcon());
            buf.writeEnumValue(display.getFrame());
            buf.writeBoolean(display.shouldShowToast());
            buf.writeBoolean(display.isHidden());
            buf.writeFloat(display.getX());
            buf.writeFloat(display.getY());
         }
      }
      buf.writeVarInt(this.unlocked.size());
      for (ResourceLocation id : this.unlocked) {
         buf.writeResourceLocation(id);
      }
      buf.writeVarInt(this.entryMap.size());
      for (Map.Entry<ResourceLocation, AdvancementProgress> entry : this.entryMap.entrySet()) {
         buf.writeResourceLocation(entry.getKey());
         buf.writeVarInt(entry.getValue().getCompletedCriteria().size());
         for (String criterion : entry.getValue().getCompletedCriteria()) {
            buf.writeString(criterion);
         }
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
