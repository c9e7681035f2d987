/*
 * Answers a confirm prompt about moving a list entry by reopening the entry's screen and, only
 * when confirmed, moving the entry to a stored position.
 */
package app.core;

import java.util.List;

public class ConfirmMoveCallback implements ConfirmClickCallback {

    final int index;
    final ListEntry entry;

    ConfirmMoveCallback(ListEntry entry, int index) {
        this.entry = entry;
        this.index = index;
    }

    @Override
    public void confirmClicked(boolean confirmed, int id) {
        List<ListEntry> list = this.entry.screen.getListFor(this.entry);
        this.entry.minecraft.displayGuiScreen(this.entry.screen);
        if (confirmed) {
            // Removal comes before insertion, so if both lists are the same, index counts
            // positions after the entry has left; an index past the list size makes add throw.
            list.remove(this.entry);
            this.entry.screen.getEntries().add(this.index, this.entry);
        }
    }
}
