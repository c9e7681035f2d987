// Stand-in for the game's server-side handler of a connection before play: the handshake, then the login.
package app.core;

public interface LoginHandler extends DebuggerDetector2 {
   void handleHandshake(HandshakePacket packet);

   void handleLoginStart(LoginStartPacket packet);
}
