package app.core;

import javax.annotation.Nullable;

public class SpawnPointHolder extends TabCompleter {
   SpawnPointHolder(EditScreen screen, TextInputField textField, boolean enabled) {
      super(textField, enabled);
      owner = screen;
   }

   /**
    * Uses the edited target's spawn position, which may be null.
    */
   @Override
   @Nullable
   public BlockPos createRequest() {
      return owner.target.getSpawnPosition();
   }

   final EditScreen owner;
}
