// Stand-in for the game's particle kinds that the client's code names.
package app.core;

public enum ParticleType2 {
   CRIT,
   CRIT_MAGIC,
   FLAME;
}
