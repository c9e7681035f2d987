// Stand-in for the game's sound event listener: told of each sound the sound handler plays.
package app.core;

public interface StateListener {
   void handle(SoundInstance sound, ActionData data);
}
