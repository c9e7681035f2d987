// Stand-in for the renderer's BlockPosM.
package optifine;

public class BlockPosM {
}
