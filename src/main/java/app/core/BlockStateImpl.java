/*
 * Represents one block state as a map from each property to its current value, plus a table of the
 * states that differ from it in exactly one property. Every instance for a block must exist before
 * buildTable is called on each one with a map from value maps to instances. After that,
 * withProperty answers by table lookup, so changing a property returns an existing instance rather
 * than a new one. Equality is identity and hashing uses the value map. The remaining methods
 * forward to the owning Block with this state as an argument, and the call* methods invoke block
 * methods through Reflector.
 */
package app.core;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import optifine.BlockModelUtils;
import optifine.Reflector;

public class BlockStateImpl extends BlockStateBase
{
    private final Block block;
    /**
     * Each property of the block, mapped to the value this state holds.
     */
    private final ImmutableMap<ValueCodec<?>, Comparable<?>> properties;
    /**
     * Null until buildTable runs, then set once. A row is a property, a column is one of its other
     * allowed values, and the cell is the matching state.
     */
    private ImmutableTable<ValueCodec<?>, Comparable<?>, BlockState> neighbours;

    /**
     * Leaves the neighbour table unset, so buildTable must run before withProperty can change a
     * value.
     */
    BlockStateImpl(Block blockIn, ImmutableMap<ValueCodec<?>, Comparable<?>> propertiesIn)
    {
        this.block = blockIn;
        this.properties = propertiesIn;
    }

    /**
     * Takes a table that is already built; when neighboursIn is non-null, a later buildTable call
     * throws IllegalStateException.
     */
    protected BlockStateImpl(Block blockIn, ImmutableMap<ValueCodec<?>, Comparable<?>> propertiesIn, ImmutableTable<ValueCodec<?>, Comparable<?>, BlockState> neighboursIn)
    {
        this.block = blockIn;
        this.properties = propertiesIn;
        this.neighbours = neighboursIn;
    }

    @Override
    public Collection<ValueCodec<?>> getProperties()
    {
        // Read-only view of the property keys, so callers cannot add or remove properties through
        // it.
        return Collections.unmodifiableCollection(this.properties.keySet());
    }

    @Override
    public <T extends Comparable<T>> T getValue(ValueCodec<T> property)
    {
        Comparable<?> comparable = this.properties.get(property);

        // Asking for a property the block does not define raises IllegalArgumentException instead
        // of returning null.
        if (comparable == null)
        {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.block.getStateContainer());
        }
        else
        {
            // The cast through the property's value class turns the stored wildcard value back
            // into T.
            return property.getValueClass().cast(comparable);
        }
    }

    @Override
    public <T extends Comparable<T>, V extends T> BlockState withProperty(ValueCodec<T> property, V value)
    {
        // Has three outcomes: an unknown property throws, the very same value object returns this
        // unchanged, and any other value is looked up in the neighbour table.
        Comparable<?> comparable = this.properties.get(property);

        if (comparable == null)
        {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.block.getStateContainer());
        }
        else if (comparable == value)
        {
            return this;
        }
        else
        {
            // The table is null until buildTable has run, so this lookup depends on that call
            // having happened first.
            BlockState blockstate = this.neighbours.get(property, value);

            if (blockstate == null)
            {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + Block.REGISTRY.getKey(this.block) + ", it is not an allowed value");
            }
            else
            {
                return blockstate;
            }
        }
    }

    @Override
    public ImmutableMap<ValueCodec<?>, Comparable<?>> getValues()
    {
        // Returns the stored ImmutableMap itself; callers cannot modify it.
        return this.properties;
    }

    @Override
    public Block getBlock()
    {
        return this.block;
    }

    /**
     * Identity equality: two states are equal only when they are the same instance. withProperty
     * keeps this workable because it returns the instances held in the neighbour table instead of
     * building new ones.
     */
    @Override
    public boolean equals(Object other)
    {
        return this == other;
    }

    /**
     * Hash of the value map; a given instance always hashes the same, which keeps it consistent
     * with identity equality.
     */
    @Override
    public int hashCode()
    {
        return this.properties.hashCode();
    }

    /**
     * Runs once per instance; a second call, or a call on a state built with a table, throws
     * IllegalStateException. For each property and each allowed value other than the current one,
     * it finds the state whose value map differs only there. For a state whose only property is
     * BlockCauldron.LEVEL at 1, this adds the cells (LEVEL, 0), (LEVEL, 2) and (LEVEL, 3).
     */
    public void buildTable(Map<Map<ValueCodec<?>, Comparable<?>>, BlockStateImpl> mapStateProperties)
    {
        if (this.neighbours != null)
        {
            throw new IllegalStateException();
        }
        else
        {
            Table<ValueCodec<?>, Comparable<?>, BlockState> table = HashBasedTable.<ValueCodec<?>, Comparable<?>, BlockState>create();

            for (Map.Entry<ValueCodec<?>, Comparable<?>> entry : this.properties.entrySet())
            {
                ValueCodec<?> PropertyCodec = entry.getKey();

                for (Comparable<?> comparable : PropertyCodec.getAllowedValues())
                {
                    // The value already held is skipped, so the table does not map a state to
                    // itself.
                    if (comparable != entry.getValue())
                    {
                        // The lookup key is a fresh HashMap, yet it still matches the keys of
                        // mapStateProperties because Map equality and hash codes depend only on
                        // the entries, not on the Map class.
                        table.put(PropertyCodec, comparable, mapStateProperties.get(this.copyWith(PropertyCodec, comparable)));
                    }
                }
            }

            // Copied into an ImmutableTable, so readers of getPropertyTable cannot alter it.
            this.neighbours = ImmutableTable.copyOf(table);
        }
    }

    /**
     * Copy of this state's value map with one property replaced; this state's own map is left
     * untouched.
     */
    private Map<ValueCodec<?>, Comparable<?>> copyWith(ValueCodec<?> property, Comparable<?> value)
    {
        Map<ValueCodec<?>, Comparable<?>> map = Maps.newHashMap(this.properties);
        map.put(property, value);
        return map;
    }

    @Override
    public Material getMaterialInfo()
    {
        return this.block.getMaterialFor(this);
    }

    @Override
    public boolean isTransparentBlock()
    {
        return this.block.isTransparent(this);
    }

    @Override
    public boolean canEntityDestroy(Entity entityIn)
    {
        return this.block.canEntityDestroy(this, entityIn);
    }

    @Override
    public int getLightOpacity()
    {
        return this.block.getLightOpacity(this);
    }

    @Override
    public int getLightValue()
    {
        return this.block.getLightValue(this);
    }

    @Override
    public boolean isFullCube()
    {
        return this.block.isFullBlock(this);
    }

    @Override
    public boolean isReplaceable()
    {
        return this.block.isReplaceable(this);
    }

    /**
     * Answers with the block's map color for this state at the position.
     */
    @Override
    public MapColor getBoundingBox(BlockAccess source, BlockPos pos)
    {
        return this.block.getMapColor(this, source, pos);
    }

    @Override
    public BlockState withRotation(Rotation rot)
    {
        return this.block.withRotation(this, rot);
    }

    @Override
    public BlockState withMirror(Mirror mirrorIn)
    {
        return this.block.withMirror(this, mirrorIn);
    }

    @Override
    public boolean isOpaqueCube()
    {
        return this.block.isOpaqueCube(this);
    }

    @Override
    public boolean isNormalCube()
    {
        return this.block.isNormalCube(this);
    }

    @Override
    public BlockRenderLayer getRenderLayer()
    {
        return this.block.getRenderLayer(this);
    }

    @Override
    public int getPackedLightmapCoords(BlockAccess source, BlockPos pos)
    {
        return this.block.getPackedLightmapCoords(this, source, pos);
    }

    @Override
    public float getSlipperiness()
    {
        return this.block.getSlipperiness(this);
    }

    @Override
    public boolean isSolid()
    {
        return this.block.isSolid(this);
    }

    @Override
    public boolean isAir()
    {
        return this.block.isAir(this);
    }

    @Override
    public boolean canProvidePower()
    {
        return this.block.canProvidePower(this);
    }

    @Override
    public int getWeakPower(BlockAccess blockAccess, BlockPos pos, Direction facing)
    {
        return this.block.getWeakPower(this, blockAccess, pos, facing);
    }

    /**
     * Answers with the block's hasComparatorInputOverride result for this state.
     */
    @Override
    public boolean hasTileEntity()
    {
        return this.block.hasComparatorInputOverride(this);
    }

    /**
     * Answers with the block's comparator input override for this state at the position.
     */
    @Override
    public int getLightLevel(World worldIn, BlockPos pos)
    {
        return this.block.getComparatorInputOverride(this, worldIn, pos);
    }

    @Override
    public float getBlockHardness(World worldIn, BlockPos pos)
    {
        return this.block.getBlockHardness(this, worldIn, pos);
    }

    @Override
    public float getPlayerRelativeBlockHardness(AbstractPlayer player, World worldIn, BlockPos pos)
    {
        return this.block.getPlayerRelativeBlockHardness(this, player, worldIn, pos);
    }

    @Override
    public int getStrongPower(BlockAccess blockAccess, BlockPos pos, Direction facing)
    {
        return this.block.getStrongPower(this, blockAccess, pos, facing);
    }

    @Override
    public EnumBlockRenderType getBlockRenderType()
    {
        return this.block.getBlockRenderType(this);
    }

    @Override
    public BlockState getActualState(BlockAccess blockAccess, BlockPos pos)
    {
        return this.block.getActualState(this, blockAccess, pos);
    }

    @Override
    public AxisAlignedBox getSelectedBoundingBox(World worldIn, BlockPos pos)
    {
        return this.block.getSelectedBoundingBox(this, worldIn, pos);
    }

    /**
     * Answers with the block's shouldSideBeRendered result for this state and side.
     */
    @Override
    public boolean canPlaceBlockOnSide(BlockAccess worldIn, BlockPos pos, Direction side)
    {
        return this.block.shouldSideBeRendered(this, worldIn, pos, side);
    }

    /**
     * Answers with the block's isFullCube result for this state.
     */
    @Override
    public boolean isSideSolid()
    {
        return this.block.isFullCube(this);
    }

    @Override
    @Nullable
    public AxisAlignedBox getCollisionBox(BlockAccess source, BlockPos pos)
    {
        return this.block.getCollisionBox(this, source, pos);
    }

    @Override
    public void addCollisionBoxes(World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
    {
        this.block.addCollisionBoxes(this, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
    }

    /**
     * Returns the block's bounding box as is when the block's offset type is NONE or the block is
     * a FlowerBlock. For any other offset type, the box is passed with that type and the position
     * to BlockModelUtils.getOffsetBoundingBox, and that result is returned.
     */
    @Override
    public AxisAlignedBox getCollisionBoundingBox(BlockAccess worldIn, BlockPos pos)
    {
        OffsetType enumoffsettype = this.block.getRenderType();
        if(enumoffsettype == OffsetType.NONE || this.block instanceof FlowerBlock)
        {
            return this.block.getBoundingBox(this, worldIn, pos);
        }

        AxisAlignedBox axisalignedbb = this.block.getBoundingBox(this, worldIn, pos);
        axisalignedbb = BlockModelUtils.getOffsetBoundingBox(axisalignedbb, enumoffsettype, pos);
        return axisalignedbb;
    }

    @Override
    public HitResult collisionRayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end)
    {
        return this.block.collisionRayTrace(this, worldIn, pos, start, end);
    }

    @Override
    public boolean isNormalCubeFullBlock()
    {
        return this.block.isNormalCubeFullBlock(this);
    }

    @Override
    public Vec3 getOffset(BlockAccess worldIn, BlockPos pos)
    {
        return this.block.getOffset(this, worldIn, pos);
    }

    @Override
    public boolean canPlace(World worldIn, BlockPos pos, int x, int size)
    {
        return this.block.canPlace(this, worldIn, pos, x, size);
    }

    @Override
    public void onPlaced(World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        this.block.onPlaced(this, worldIn, pos, blockIn, fromPos);
    }

    @Override
    public boolean isBurning()
    {
        return this.block.isBurning(this);
    }

    /**
     * Null until buildTable has run.
     */
    @Override
    public ImmutableTable<ValueCodec<?>, Comparable<?>, BlockState> getPropertyTable()
    {
        return this.neighbours;
    }

    /**
     * The call* methods invoke, through Reflector, the block method that the named Reflector field
     * refers to. They pass this state, then the world and position, plus the side where present,
     * and return the result as an int or boolean.
     */
    public int callLightOpacity(BlockAccess world, BlockPos pos)
    {
        return Reflector.callInt(this.block, Reflector.ForgeBlock_getLightOpacity, new Object[] {this, world, pos});
    }

    public int callLightValue(BlockAccess world, BlockPos pos)
    {
        return Reflector.callInt(this.block, Reflector.ForgeBlock_getLightValue, new Object[] {this, world, pos});
    }

    public boolean callIsSideSolid(BlockAccess world, BlockPos pos, Direction side)
    {
        return Reflector.callBoolean(this.block, Reflector.ForgeBlock_isSideSolid, new Object[] {this, world, pos, side});
    }

    public boolean callDoesSideBlockRendering(BlockAccess world, BlockPos pos, Direction side)
    {
        return Reflector.callBoolean(this.block, Reflector.ForgeBlock_doesSideBlockRendering, new Object[] {this, world, pos, side});
    }

    /**
     * The block's method takes the world before the state, so the arguments are reordered here.
     */
    @Override
    public FaceShape getBlockFaceShape(BlockAccess worldIn, BlockPos pos, Direction facing)
    {
        return this.block.getBlockFaceShape(worldIn, this, pos, facing);
    }
}
