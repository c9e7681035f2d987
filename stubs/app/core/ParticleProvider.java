// Stand-in: the game's particle factory interface under another name (joined to IParticleFactory).
package app.core;

public interface ParticleProvider extends IParticleFactory {
}
