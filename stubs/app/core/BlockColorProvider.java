// Stand-in for the game's block colour provider: the tint of a block state, where it stands if known.
package app.core;

import javax.annotation.Nullable;

public interface BlockColorProvider {
   int colorMultiplier(BlockState state, @Nullable BlockAccess world, @Nullable BlockPos pos, int tintIndex);
}
