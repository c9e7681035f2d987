// Stand-in for the renderer's CustomSky.
package optifine;

public class CustomSky {
}
