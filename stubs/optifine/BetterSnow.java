// Stand-in for the renderer's BetterSnow.
package optifine;

public class BetterSnow {
}
