// Stand-in for the game's screen of the online-realms connect dialog, which the connect task reports to.
package app.core;

public class GuiScreenBase extends BaseScreen {
}
