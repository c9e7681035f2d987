/*
 * Block entity that holds one record item stack and saves it to NBT. setRecord stores the stack
 * and refreshes the block, and loading goes through it as well.
 */
package app.core;

public class TileEntityRecordPlayer extends BlockEntity {
    private ItemStack record = ItemStack.EMPTY;

    @Override
    public void readFromNbt(CompoundTag compound) {
        super.readFromNbt(compound);
        // Type 10 is a compound tag; when it is absent, a numeric "Record" item id above zero is
        // used instead.
        if (compound.hasTagOfType("RecordItem", 10)) {
            this.setRecord(new ItemStack(compound.getCompound("RecordItem")));
        } else if (compound.getInt("Record") > 0) {
            this.setRecord(new ItemStack(Item.getItemById(compound.getInt("Record"))));
        }
    }

    @Override
    public CompoundTag writeToNbt(CompoundTag compound) {
        super.writeToNbt(compound);
        // An empty stack writes no key, so reading that tag back calls setRecord on neither
        // branch.
        if (!this.getRecord().isEmpty()) {
            compound.put("RecordItem", this.getRecord().save(new CompoundTag()));
        }

        return compound;
    }

    public ItemStack getRecord() {
        return this.record;
    }

    public void setRecord(ItemStack recordStack) {
        this.record = recordStack;
        this.refreshBlock();
    }
}
