/*
 * Contract for launching a projectile from a point with a given velocity and inaccuracy.
 */
package app.core;

public interface ProjectileLauncher
{
    void launch(double x, double y, double z, float velocity,
	    float inaccuracy);
}
