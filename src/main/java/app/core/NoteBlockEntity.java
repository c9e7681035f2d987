/*
 * Holds a note block's pitch (0 to 24) and powered flag and writes both to NBT. cycleNote steps
 * the pitch and wraps it around. triggerInstrument only acts when the block above is air. It picks
 * an instrument index from the block below and queues a block event that carries that index and
 * the current pitch.
 */
package app.core;

import net.minecraft.world.World;

public class NoteBlockEntity extends BlockEntity
{
    public byte note;
    public boolean powered;

    @Override
    public CompoundTag writeToNbt(CompoundTag compound)
    {
        super.writeToNbt(compound);
        compound.putByte("note", this.note);
        compound.putBoolean("powered", this.powered);
        return compound;
    }

    @Override
    public void readFromNbt(CompoundTag compound)
    {
        super.readFromNbt(compound);
        this.note = compound.getByte("note");
        // Out-of-range saved values are pulled back into range. For example, a stored 30 loads as
        // 24 and -3 loads as 0.
        this.note = (byte)MathHelper.clamp(this.note, 0, 24);
        this.powered = compound.getBoolean("powered");
    }

    public void cycleNote()
    {
        // Wraps after the top pitch: 24 becomes (24 + 1) % 25 = 0.
        this.note = (byte)((this.note + 1) % 25);
        this.refreshBlock();
    }

    public void triggerInstrument(World worldObj, BlockPos pos)
    {
        if (worldObj.getBlockState(pos.up()).getMaterialType() == Material.AIR)
        {
            BlockState iblockstate = worldObj.getBlockState(pos.down());
            Material material = iblockstate.getMaterialType();
            // The index stays 0 when the block below matches none of the checks.
            int i = 0;

            if (material == Material.ROCK)
            {
                i = 1;
            }

            if (material == Material.SAND)
            {
                i = 2;
            }

            if (material == Material.GLASS)
            {
                i = 3;
            }

            if (material == Material.WOOD)
            {
                i = 4;
            }
            
            // The block checks run after the material checks, so a block match overrides a
            // material match. For example, INSTRUMENT_BLOCK_6 on a wood material gives 6, not 4.
            Block block = iblockstate.getBlock();

            if (block == Blocks.INSTRUMENT_BLOCK_5)
            {
                i = 5;
            }

            if (block == Blocks.INSTRUMENT_BLOCK_6)
            {
                i = 6;
            }

            if (block == Blocks.INSTRUMENT_BLOCK_7)
            {
                i = 7;
            }

            if (block == Blocks.INSTRUMENT_BLOCK_8)
            {
                i = 8;
            }

            if (block == Blocks.INSTRUMENT_BLOCK_9)
            {
                i = 9;
            }

            // The instrument index and pitch travel as the two event parameters.
            worldObj.addBlockEvent(pos, Blocks.NOTE_BLOCK, i, this.note);
        }
    }
}
