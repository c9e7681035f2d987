/*
 * Merges several WorldAccess2 delegates, each paired with a predicate on BlockState, into one.
 * getEntities gathers the lists of every delegate whose predicate accepts the given state. The
 * other properties come from a single delegate, read once at construction.
 */
package app.core;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class CompositeGenerator implements WorldAccess2 {
    private final Map<Predicate<BlockState>, WorldAccess2> generators;
    protected final boolean hasStructures;
    protected final boolean hasCaves;
    protected final TextureAtlasSprite settings;
    protected final ItemTransforms scale;
    protected final RuleChain options;

    /**
     * The map must be non-empty, because iterator().next() throws NoSuchElementException on an
     * empty map. The delegate whose properties are copied is whichever the map's iteration order
     * yields first.
     */
    public CompositeGenerator(Map<Predicate<BlockState>, WorldAccess2> generatorsIn) {
        this.generators = generatorsIn;
        WorldAccess2 ibm = generatorsIn.values().iterator().next();
        this.hasStructures = ibm.isRaining();
        this.hasCaves = ibm.isThundering();
        this.settings = ibm.getWorldBorder();
        this.scale = ibm.getScoreboard();
        this.options = ibm.getSpawnPoint();
    }

    @Override
    public List<BakedQuadData> getEntities(@Nullable BlockState state, @Nullable Direction face, long rand) {
        // A null state gives an empty list. Matching delegates append their results in the map's
        // iteration order.
        List<BakedQuadData> list = Lists.newArrayList();

        if (state != null) {
            for (Map.Entry<Predicate<BlockState>, WorldAccess2> entry : this.generators.entrySet()) {
                if (entry.getKey().apply(state)) {
                    // rand++ gives each matching delegate its own seed. With rand 7 and two
                    // matches, the first gets 7 and the second gets 8.
                    list.addAll(entry.getValue().getEntities(state, face, rand++));
                }
            }
        }

        return list;
    }

    @Override
    public boolean isRaining() {
        return this.hasStructures;
    }

    @Override
    public boolean isThundering() {
        return this.hasCaves;
    }

    @Override
    public boolean isHardcore() {
        // Returns false whatever the delegates report.
        return false;
    }

    @Override
    public TextureAtlasSprite getWorldBorder() {
        return this.settings;
    }

    @Override
    public ItemTransforms getScoreboard() {
        return this.scale;
    }

    @Override
    public RuleChain getSpawnPoint() {
        return this.options;
    }
}
