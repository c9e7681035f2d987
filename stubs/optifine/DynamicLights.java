// Stand-in for the renderer's DynamicLights.
package optifine;

public class DynamicLights {
}
