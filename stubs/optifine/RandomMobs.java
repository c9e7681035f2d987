// Stand-in for the renderer's RandomMobs.
package optifine;

public class RandomMobs {
}
