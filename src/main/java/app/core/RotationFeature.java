// The client's feature that keeps the rotation that features sent instead of restoring the player's own.
package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class RotationFeature extends Feature {
   public RotationFeature() {
      super("Rotation", "Keeps the rotation sent to the server", ModuleCategory.PLAYER);
   }
}
