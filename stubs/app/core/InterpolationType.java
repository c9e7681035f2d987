// Stand-in for the game's sound attenuation: none, or fading with distance.
package app.core;

public enum InterpolationType {
   NONE,
   LINEAR;
}
