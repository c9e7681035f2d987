/*
 * Maps a block state to a double-slab model location. The state's variant name plus "_double_slab"
 * names the model, and the seamless flag chooses the model variant: "all" when true, otherwise
 * "normal".
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

public class DoubleSlabMapper extends StateMapperBase {
    final ModelOwner blockType;

    DoubleSlabMapper(ModelOwner blockType) {
        this.blockType = blockType;
    }

    @Override
    protected ModelResourceLocation getModelLocation(BlockState iBlockState) {
        Map<ValueCodec<?>, Comparable<?>> map = Maps.newLinkedHashMap(iBlockState.getValues());
        String s = RedSandstoneBlock.VARIANT.getName((RedSandstoneType) map.remove(RedSandstoneBlock.VARIANT));
        map.remove(RedSandstoneBlock.SEAMLESS);
        String s1 = iBlockState.getValue(RedSandstoneBlock.SEAMLESS).booleanValue() ? "all" : "normal";
        return new ModelResourceLocation(s + "_double_slab", s1);
    }
}
