package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public final class EffectMatchPredicate implements Predicate<CachedBlock> {
    EffectMatchPredicate() {
    }

    @Override
    public boolean apply(@Nullable CachedBlock block) {
        return block.getState() != null && block.getState().getBlock() == Blocks.SKULL && block.getTileEntity() instanceof TileEntitySkull && ((TileEntitySkull)block.getTileEntity()).getSkullType() == 1;
    }
}
