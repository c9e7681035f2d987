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

   default <T extends Comparable<T>, V extends T> BlockState withValue(ValueCodec<T> property, V value) {
      return this.withProperty(property, value);
   }

   <T extends Comparable<T>> BlockState cycleProperty(ValueCodec<T> property);

   ImmutableMap<ValueCodec<?>, Comparable<?>> getValues();

   Block getMaterial();

   default Block getBlock() {
      return this.getMaterial();
   }

   Material getMaterialInfo();

   boolean isTransparentBlock();

   boolean canEntityDestroy(Entity entityIn);

   int getLightOpacity();

   int getLightValue();

   boolean isFullCube();

   boolean isReplaceable();

   MapColor getBoundingBox(BlockAccess source, BlockPos pos);

   BlockState withRotation(Rotation rot);

   default BlockState withRotation(Rotation2 rot) {
      return this.getMaterial().withRotation(this, rot);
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

   boolean isBurning();

   ImmutableTable<ValueCodec<?>, Comparable<?>, BlockState> getPropertyTable();

   FaceShape getBlockFaceShape(BlockAccess worldIn, BlockPos pos, Direction facing);

   default FaceShape getFaceShape(BlockAccess worldIn, BlockPos pos, Direction facing) {
      return this.getBlockFaceShape(worldIn, pos, facing);
   }
}
