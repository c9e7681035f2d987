// Stand-in for the game's block-state-to-model mapper interface.
package app.core;

import java.util.Map;

public interface StateMapper {
   Map<BlockState, ModelResourceLocation> putStateModels(Block block);
}
