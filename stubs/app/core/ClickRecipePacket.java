// Stand-in for the game's recipe-seen packet: the recipe the player has looked at in the recipe book.
package app.core;

import java.io.IOException;

public class ClickRecipePacket implements PacketCodec<PacketHandler2> {
   private CraftingRecipe recipe;

   public ClickRecipePacket() {
   }

   public ClickRecipePacket(CraftingRecipe recipe) {
      this.recipe = recipe;
   }

   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.recipe = RecipeManager.byId(buf.readVarInt());
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeVarInt(RecipeManager.idOf(this.recipe));
   }

   @Override
   public void setTarget(PacketHandler2 handler) {
      handler.processRecipeInfo(this);
   }
}
