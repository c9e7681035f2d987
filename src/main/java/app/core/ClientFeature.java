// The client's feature whose third setting keeps blocks from pushing the player out.
package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class ClientFeature extends Feature {
   public static LabeledWidget tertiarySetting = new LabeledWidget("No push", true, true);

   public ClientFeature() {
      super("Client", "Client options", ModuleCategory.MISC);
      this.addSetting(tertiarySetting);
   }
}
