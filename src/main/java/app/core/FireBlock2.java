/*
 * Defines a rock-material block that emits light, ticks randomly and deals HOT_FLOOR damage to
 * living entities that collide with it. An entity is spared when wst() is true for it or when it
 * has a water enchantment. On each randomDisplayTick it also removes water or flowing water
 * directly above, with an extinguish sound and, on a World2, smoke.
 */
package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FireBlock2 extends Block
{
    public FireBlock2()
    {
        super(Material.ROCK);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
        this.setLightLevel(0.2F);
        this.setTickRandomly(true);
    }
    @Override
    public MapColor getRenderType(final BlockState state, final BlockAccess blockAccess, final BlockPos blockPos) {
        return MapColor.NETHER;
    }

    /**
     * Hurts living entities touching the block unless they are protected.
     */
    @Override
    public void onEntityCollided(World worldIn, BlockPos pos, Entity entityIn)
    {
        // Damage needs both wst() false and a BaseLivingEntity; only then is the enchantment
        // checked.
        if (!entityIn.wst() && entityIn instanceof BaseLivingEntity)
        {
            if (!EnchantmentUtil.hasWaterEnchantment((BaseLivingEntity)entityIn))
            {
                entityIn.fEn(DamageSource.HOT_FLOOR, 1.0F);
            }
        }

        super.onEntityCollided(worldIn, pos, entityIn);
    }

    @Override
    public int getPackedLightmapCoords(BlockState state, BlockAccess source, BlockPos pos)
    {
        return 15728880;
    }

    @Override
    public void randomDisplayTick(World worldIn, BlockPos pos, BlockState stateIn, Random rand)
    {
        BlockPos blockpos = pos.up();
        BlockState iblockstate = worldIn.getBlockState(blockpos);
        if (iblockstate.getBlock() == Blocks.WATER || iblockstate.getBlock() == Blocks.FLOWING_WATER)
        {
            worldIn.setBlockToAir(blockpos);
            // Pitch is 2.6 plus up to ±0.8: the difference of two nextFloat values lies between -1
            // and 1, so pitch ranges from 1.8 to 3.4.
            worldIn.playSound((AbstractPlayer)null, pos, SoundEvents.BLOCK_FIRE_EXTINGUISH, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.rand.nextFloat() - worldIn.rand.nextFloat()) * 0.8F);

            // Smoke is spawned only on a ServerWorld; other worlds get just the sound and the
            // setBlockToAir call.
            if (worldIn instanceof core.World2) {
                ((core.World2)worldIn).spawnParticles(EnumParticleTypes.SMOKE_LARGE, blockpos.getX() + 0.5D, blockpos.getY() + 0.25D, blockpos.getZ() + 0.5D, 8, 0.5D, 0.25D, 0.5D, 0.0D);
            }

        }
    }

    @Override
    public boolean ignoresEntity(BlockState state, Entity entityIn){
        // Uses the same wst() test that spares an entity from damage in onEntityCollided.
        return entityIn.wst();
    }
}
