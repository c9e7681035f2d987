// Stand-in for the game's block state interface: what BlockStateImpl answers for one block's property values.
package app.core;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface BlockState {
   Collection<ValueCodec<?>> getProperties();

   <T extends Comparable<T>> T getValue(ValueCodec<T> property);

   default <T extends Comparable<T>> T get(ValueCodec<T> property) {
      return this.getValue(property);
   }

   <T extends Comparable<T>, V extends T> BlockState withProperty(ValueCodec<T> property, V value);

   default <T extends Comparable<T>> BlockState withValue(ValueCodec<T> property, T value) {
      return this.withProperty(property, value);
   }

   <T extends Comparable<T>> BlockState cycleProperty(ValueCodec<T> property);

   ImmutableMap<ValueCodec<?>, Comparable<?>> getValues();

   Block getBlock();

   Material getMaterialInfo();

   boolean isTransparentBlock();

   boolean canEntityDestroy(Entity entityIn);

   int getLightOpacity();

   int getLightValue();

   boolean isFullCube();

   // The top face is whole and solid, so things can stand or be placed on it.
   default boolean isTopSolid() {
      // The game asks the block, so top slabs and upside-down stairs count as solid on top; here
      // only the material's blocksLight flag and isFullCube decide.
      return this.getMaterialInfo().blocksLight() && this.isFullCube();
   }

   // The material under the name some files use.
   default Material getMaterialType() {
      return this.getMaterialInfo();
   }

   boolean isReplaceable();

   MapColor getBoundingBox(BlockAccess source, BlockPos pos);

   default MapColor getMapColor(BlockAccess source, BlockPos pos) {
      return this.getBoundingBox(source, pos);
   }

   // The block's outline box in this state.
   default AxisAlignedBox getBox(BlockAccess source, BlockPos pos) {
      return this.getBlock().getBoundingBox(this, source, pos);
   }

   BlockState withRotation(Rotation rot);

   default BlockState applyRotation(Rotation rot) {
      return this.withRotation(rot);
   }

   BlockState withMirror(Mirror mirrorIn);

   boolean isOpaqueCube();

   boolean isNormalCube();

   BlockRenderLayer getRenderLayer();

   int getPackedLightmapCoords(BlockAccess source, BlockPos pos);

   default int getWeakPower(BlockAccess source, BlockPos pos) {
      return this.getPackedLightmapCoords(source, pos);
   }

   float getSlipperiness();

   boolean isSolid();

   boolean isAir();

   boolean canProvidePower();

   int getWeakPower(BlockAccess blockAccess, BlockPos pos, Direction facing);

   boolean hasTileEntity();

   int getLightLevel(World worldIn, BlockPos pos);

   float getBlockHardness(World worldIn, BlockPos pos);

   float getPlayerRelativeBlockHardness(AbstractPlayer player, World worldIn, BlockPos pos);

   int getStrongPower(BlockAccess blockAccess, BlockPos pos, Direction facing);

   EnumBlockRenderType getBlockRenderType();

   default EnumBlockRenderType getRenderType() {
      return this.getBlockRenderType();
   }

   BlockState getActualState(BlockAccess blockAccess, BlockPos pos);

   AxisAlignedBox getSelectedBoundingBox(World worldIn, BlockPos pos);

   boolean canPlaceBlockOnSide(BlockAccess worldIn, BlockPos pos, Direction side);

   boolean isSideSolid();

   @Nullable
   AxisAlignedBox getCollisionBox(BlockAccess source, BlockPos pos);

   void addCollisionBoxes(World worldIn, BlockPos pos, AxisAlignedBox entityBox, List<AxisAlignedBox> collidingBoxes, @Nullable Entity entityIn, boolean isActualState);

   AxisAlignedBox getCollisionBoundingBox(BlockAccess worldIn, BlockPos pos);

   HitResult collisionRayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end);

   boolean isNormalCubeFullBlock();

   Vec3 getOffset(BlockAccess worldIn, BlockPos pos);

   boolean canPlace(World worldIn, BlockPos pos, int x, int size);

   void onPlaced(World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos);

   default void neighborChanged(World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      this.onPlaced(worldIn, pos, blockIn, fromPos);
   }

   default boolean onBlockEventReceived(World worldIn, BlockPos pos, int id, int param) {
      return this.getBlock().onBlockEventReceived(this, worldIn, pos, id, param);
   }

   default PushReaction getPushReaction() {
      return this.getBlock().getPushReaction(this);
   }

   /** This state with its facing property (the property of directions) set to the given facing. */
   @SuppressWarnings("unchecked")
   default BlockState withFacing(Direction facing) {
      for (ValueCodec<?> property : this.getProperties()) {
         if (property.getValueClass() == Direction.class) {
            return this.withValue((ValueCodec<Direction>)property, facing);
         }
      }
      return this;
   }

   boolean isBurning();

   ImmutableTable<ValueCodec<?>, Comparable<?>, BlockState> getPropertyTable();

   FaceShape getBlockFaceShape(BlockAccess worldIn, BlockPos pos, Direction facing);

   default FaceShape getFaceShape(BlockAccess worldIn, BlockPos pos, Direction facing) {
      return this.getBlockFaceShape(worldIn, pos, facing);
   }
}
