// Stand-in for the game's mount that its rider can make jump: jump strength, whether it can jump, start and stop.
package app.core;

public interface StatusListener {
   void setLevel(int power);

   boolean isActive();

   void setTimer(int power);

   void reset();
}
