// Stand-in for the game's command-running logic shared by command blocks and command minecarts.
package app.core;

public abstract class CommandSenderBase {
}
