// Stand-in: the game's particle factory interface under another name (joined to IParticleFactory).
package app.core;

public interface ParticleFactory15 extends IParticleFactory {
}
