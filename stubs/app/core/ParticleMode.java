// Stand-in for the game's popup visibility: still showing, or to be hidden.
package app.core;

public enum ParticleMode {
   SHOW,
   HIDE
}
