// Stand-in for the game's command minecart editing screen.
package app.core;

public class CommandBlockScreen extends BaseScreen {
   private final CommandSenderBase sender;

   public CommandBlockScreen(CommandSenderBase sender) {
      this.sender = sender;
   }
}
