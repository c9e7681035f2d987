package app.core;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/**
 * Matches non-null block states whose material is one of two materials.
 */
public final class StateMaterialPredicate implements Predicate<BlockState> {

    /**
     * Package-private, so instances are created only within app.core.
     */
    StateMaterialPredicate () {

    }

    @Override
    public boolean apply(@Nullable BlockState state) {
        // A null state returns false rather than throwing.
        return state != null && (state.getBlock() == Blocks.MATCHED_MATERIAL
                || state.getBlock() == Blocks.ALTERNATE_MATERIAL);
    }
}
