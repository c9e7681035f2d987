/*
 * Drives a paged nine-slot menu over a DataSource's item list. getSlot maps a slot and the page
 * offset to an item or a navigation entry, select moves the selection or activates an already
 * selected item, and setState saves a snapshot of the current view into history before switching
 * source and resetting to no selection on the first page.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;

import java.util.List;

public class StateHistory
{
    private static final ItemUseAccess CLOSE = new CloseSpectatorItem();
    private static final ItemUseAccess PREV_PAGE = new SpectatorPageItem(-1, true);
    private static final ItemUseAccess NEXT_PAGE = new SpectatorPageItem(1, true);
    private static final ItemUseAccess NEXT_PAGE_DISABLED = new SpectatorPageItem(1, false);
    public static final ItemUseAccess EMPTY = new EmptySlot();
    private final HistoryListener owner;
    private final List<StackList> history = Lists.<StackList>newArrayList();
    private DataSource state= new SpectatorMenuRoot();
    private int index= -1;
    int offset;

    public StateHistory(HistoryListener owner)
    {
        this.owner = owner;
    }

    public ItemUseAccess getSlot(int slot)
    {
        // six item slots per page; slot 0 turns back on later pages, 7 and 8 are navigation
        int i = slot + this.offset * 6;

        if (this.offset > 0 && slot == 0)
        {
            return PREV_PAGE;
        }
        else if (slot == 7)
        {
            // Index i here is the first item of the next page: at offset 0 it is 7, so 7 items
            // disable the button and 8 enable it.
            return i < this.state.getItems().size() ? NEXT_PAGE : NEXT_PAGE_DISABLED;
        }
        else if (slot == 8)
        {
            return CLOSE;
        }
        else
        {
            // Out-of-range indexes and null entries both yield EMPTY; for example offset 1, slot 3
            // reads item 9.
            return i >= 0 && i < this.state.getItems().size() ? (ItemUseAccess)MoreObjects.firstNonNull(this.state.getItems().get(i), EMPTY) : EMPTY;
        }
    }

    public List<ItemUseAccess> getSlots()
    {
        List<ItemUseAccess> list = Lists.<ItemUseAccess>newArrayList();

        for (int i = 0; i <= 8; ++i)
        {
            list.add(this.getSlot(i));
        }

        return list;
    }

    public ItemUseAccess getCurrent()
    {
        // After setState the index is -1, which at offset 0 gives a negative item index and so
        // EMPTY.
        return this.getSlot(this.index);
    }

    public DataSource getState()
    {
        return this.state;
    }

    public void select(int slot)
    {
        ItemUseAccess com = this.getSlot(slot);

        if (com != EMPTY)
        {
            // A second select on the same active slot invokes it through setHistory; any other
            // non-empty slot only becomes the selection.
            if (this.index == slot && com.isActive())
            {
                com.setHistory(this);
            }
            else
            {
                this.index = slot;
            }
        }
    }

    public void refresh()
    {
        this.owner.onRefresh(this);
    }

    public int getIndex()
    {
        return this.index;
    }

    public void setState(DataSource category)
    {
        // The snapshot is taken before state changes so history records the view being left.
        this.history.add(this.snapshot());
        this.state = category;
        this.index= -1;
        this.offset = 0;
    }

    public StackList snapshot()
    {
        return new StackList(this.state, this.getSlots(), this.index);
    }

}
