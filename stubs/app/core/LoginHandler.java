// Stand-in for the game's server-side login handler.
package app.core;

public interface LoginHandler extends DebuggerDetector2 {
   void handleLoginStart(LoginStartPacket packet);
}
