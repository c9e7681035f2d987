// Stand-in for the game's command minecart editing screen.
package app.core;

public class CommandBlockScreen extends BaseScreen {
   // The command logic being edited; tab completion of coordinates starts at its position.
   final CommandSenderBase target;

   public CommandBlockScreen(CommandSenderBase sender) {
      this.target = sender;
   }
}
