/*
 * Tab completer for a text field that prints several candidates to chat as one comma-separated
 * line and offers the block under the crosshair as its request position.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

public class NameListOverlay extends TabCompleter {
   private final Minecraft minecraft = Minecraft.getMinecraft();

   public NameListOverlay(TextInputField textField) {
      super(textField, false);
   }

   @Override
   public void tabComplete() {
      super.tabComplete();
      // A single match prints nothing; matches "ab" and "ac" print "ab, ac" with chat message id
      // 1.
      if (this.completions.size() > 1) {
         StringBuilder stringbuilder = new StringBuilder();

         for(String s : this.completions) {
            if (stringbuilder.length() > 0) {
               stringbuilder.append(", ");
            }

            stringbuilder.append(s);
         }

         this.minecraft.ingameGUI.getChatGui().printMessageWithId(new TextComponent(stringbuilder.toString()), 1);
      }

   }

   @Override
   @Nullable
   public BlockPos createRequest() {
      BlockPos blockpos = null;
      // Returns null when nothing is targeted or the hit is not a block, such as an entity.
      if (this.minecraft.objectMouseOver != null && this.minecraft.objectMouseOver.type == HitResultType.BLOCK) {
         blockpos = this.minecraft.objectMouseOver.getBlockPos();
      }

      return blockpos;
   }
}
