/*
 * Builds the controls list from a sorted copy of the game's key bindings, with a text header entry
 * placed before the first binding of each category. While filling the entries it records the
 * widest translated binding description in maxNameWidth. The overrides report the entry count,
 * return entries by index, and widen the list and shift its scroll bar past the base layout.
 */
package app.core;

import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.apache.commons.lang3.ArrayUtils;

public class GuiKeyBindingList extends EntryList
{
    final ControlsScreen parentScreen;
    final Minecraft mc2;
    private final RegionListener[] entries;
    int maxNameWidth;

    public GuiKeyBindingList(ControlsScreen parent, Minecraft mc)
    {
	super(mc, parent.width + 45, parent.height, 63, parent.height - 32,
		20);
	this.parentScreen = parent;
	this.mc2 = mc;
	// The bindings are cloned, so the sort below leaves the game settings array in its original
	// order.
	KeyBinding[] bindings = (KeyBinding[]) ArrayUtils
		.clone(mc.gameSettings.keyBindings);
	// There is one slot per binding plus one per category for the headers.
	this.entries = new RegionListener[bindings.length
		+ KeyBinding.getKeybindCategories().size()];
	// Headers are added only when the category changes, so after this sort the bindings of one
	// category must sit next to each other: movement A, movement B, misc C gives header, A, B,
	// header, C.
	Arrays.sort(bindings);
	int index = 0;
	String previousCategory = null;
	for (KeyBinding binding : bindings)
	{
	    final String category = binding.getKeyCategory();
	    // a header entry precedes the first binding of each category
	    if (!category.equals(previousCategory))
	    {
		previousCategory = category;
		this.entries[index++] = new TextOverlay(this, category);
	    }
	    final int width = mc.fontRendererObj
		    .getStringWidth(I18n2.format(binding.getKeyDescription()));
	    if (width > this.maxNameWidth)
		this.maxNameWidth = width;
	    this.entries[index++] = new KeyBindingEntry(this, binding);
	}
    }

    @Override
    protected int getSize()
    {
	return this.entries.length;
    }

    @Override
    public RegionListener getEntry(int i)
    {
	return this.entries[i];
    }

    @Override
    protected int getScrollBarX()
    {
	// The scroll bar sits 15 further right than the base position.
	return super.getScrollBarX() + 15;
    }

    @Override
    public int getListWidth()
    {
	// The list is 32 wider than the base width.
	return super.getListWidth() + 32;
    }
}
