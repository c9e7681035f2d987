/*
 * A tab completer for a command block screen that uses the position of the screen's target sender
 * as its completion request.
 */
package app.core;

import javax.annotation.Nullable;

public class SpawnPointHolder extends TabCompleter {
   SpawnPointHolder(CommandBlockScreen screen, TextInputField textField, boolean enabled) {
      super(textField, enabled);
      owner = screen;
   }

   @Override
   @Nullable
   public BlockPos createRequest() {
      return owner.target.getSenderPos();
   }

   final CommandBlockScreen owner;
}
