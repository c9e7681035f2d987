// Stand-in for the renderer's ListQuadsOverlay.
package optifine;

public class ListQuadsOverlay {
}
