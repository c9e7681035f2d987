// Stand-in for the renderer's BlockModelCustomizer.
package optifine;

public class BlockModelCustomizer {
}
