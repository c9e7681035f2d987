// Stand-in for the game's place-recipe packet: fill a crafting window with a recipe, once or as often as possible.
package app.core;

import java.io.IOException;

public class SlotItemPacket implements PacketCodec<PacketHandler2> {
   private int windowId;
   private CraftingRecipe recipe;
   private boolean placeAll;

   public SlotItemPacket() {
   }

   public SlotItemPacket(int windowId, CraftingRecipe recipe, boolean placeAll) {
      this.windowId = windowId;
      this.recipe = recipe;
      this.placeAll = placeAll;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.windowId = buf.readByte();
      this.recipe = RecipeManager.byId(buf.readVarInt());
      this.placeAll = buf.readBoolean();
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeByte(this.windowId);
      buf.writeVarInt(RecipeManager.idOf(this.recipe));
      buf.writeBoolean(this.placeAll);
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processPlaceRecipe(this);
   }
}
