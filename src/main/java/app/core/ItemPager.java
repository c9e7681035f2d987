package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

/**
 * Shows the items in pages of 20 slots, with page buttons and a drag handler for alternative
 * recipes. initLayout must run before setItems, since refreshPage and updateButtons use the player
 * data and the buttons it sets.
 */
public class ItemPager
{
    /**
     * List of the RecipeAlternatesWidget used to display items in this page
     */
    private List<RecipeAlternatesWidget> slots = Lists.<RecipeAlternatesWidget>newArrayListWithCapacity(20);

    /**
     * The currently hovered slot
     */
    private RecipeAlternatesWidget hoveredSlot;

    /**
     * The drag handler used to show alternative recipes
     */
    private RecipeBookGui dragHandler = new RecipeBookGui();

    /**
     * The minecraft instance
     */
    private Minecraft minecraft;

    /**
     * A list of registered listeners (they receive the recipes passed to notifyListeners)
     */
    private List<ListCallback> listeners = Lists.<ListCallback>newArrayList();

    /**
     * A list of all items
     */
    private List<ChunkFilterList> items;

    /**
     * The "next page" button
     */
    private TexturedButton nextButton;

    /**
     * The "previous page" button
     */
    private TexturedButton prevButton;

    /**
     * The total number of pages for the list.
     */
    private int pageCount;

    /**
     * The current page index.
     */
    private int pageIndex;

    /**
     * Data obtained from the player, passed on to the slots and the drag handler
     */
    private BlockFlagSet player;

    /**
     * The clicked recipe
     */
    private CraftingRecipe hoveredStack;

    /**
     * The clicked item
     */
    private ChunkFilterList hoveredItem;

    public ItemPager()
    {
        // The slot count is the page size; it must match the 20 used in setItems and refreshPage.
        for (int i = 0; i < 20; ++i)
        {
            this.slots.add(new RecipeAlternatesWidget());
        }
    }

    /**
     * Adjust the layout of the elements
     */
    public void initLayout(Minecraft mc, int x, int y)
    {
        this.minecraft = mc;
        this.player = mc.player.getInventoryContainer();

        for (int i = 0; i < this.slots.size(); ++i)
        {
            // Lays the slots out as 5 columns by 4 rows, 25 pixels apart. For example, slot 7 goes
            // to column 2, row 1, at (x + 61, y + 56).
            this.slots.get(i).setPosition(x + 11 + 25 * (i % 5), y + 31 + 25 * (i / 5));
        }

        this.nextButton = new TexturedButton(0, x + 93, y + 137, 12, 17, false);
        this.nextButton.setTextureData(1, 208, 13, 18, GuiRecipeBook.recipeBookTexture);
        this.prevButton = new TexturedButton(0, x + 38, y + 137, 12, 17, true);
        this.prevButton.setTextureData(1, 208, 13, 18, GuiRecipeBook.recipeBookTexture);
    }

    /**
     * Add a listener to this pager, moving it to the end if it is already registered
     */
    public void addListener(GuiRecipeBook listener)
    {
        // Removing first keeps each listener registered only once.
        this.listeners.remove(listener);
        this.listeners.add(listener);
    }

    /**
     * Update the list of items
     *
     * @param newItems The items list
     * @param reset Whether the page should be reset
     */
    public void setItems(List<ChunkFilterList> newItems, boolean reset)
    {
        this.items = newItems;
        // Rounds up so that a partial last page counts. For example, 41 items give 3 pages, and an
        // empty list gives 0 pages.
        this.pageCount = (int)Math.ceil((double)newItems.size() / 20.0D);

        // Clamps the index when the list shrinks below the current page. With 0 pages, 0 <= 0 also
        // resets it to 0.
        if (this.pageCount <= this.pageIndex || reset)
        {
            this.pageIndex = 0;
        }

        this.refreshPage();
    }

    /**
     * Refresh the current page items / action buttons
     */
    private void refreshPage()
    {
        int firstIndex = 20 * this.pageIndex;

        for (int i = 0; i < this.slots.size(); ++i)
        {
            RecipeAlternatesWidget slot = this.slots.get(i);

            // On the last page, the slots past the end of the list are hidden.
            if (firstIndex + i < this.items.size())
            {
                ChunkFilterList item = this.items.get(firstIndex + i);
                slot.updateRecipes(item, this, this.player);
                slot.visible = true;
            }
            else
            {
                slot.visible = false;
            }
        }

        this.updateButtons();
    }

    /**
     * Refresh the "next page" and "previous page" buttons state
     */
    private void updateButtons()
    {
        // With 0 or 1 page, both buttons stay hidden.
        this.nextButton.visible = this.pageCount > 1 && this.pageIndex < this.pageCount - 1;
        this.prevButton.visible = this.pageCount > 1 && this.pageIndex > 0;
    }

    /**
     * Render the Pager elements
     */
    public void render(int x, int y, int mouseX, int mouseY, float partialTicks)
    {
        if (this.pageCount > 1)
        {
            // The page number is shown 1-based, for example "2/3", and only when there is more
            // than one page.
            String pageText = this.pageIndex + 1 + "/" + this.pageCount;
            int textWidth = this.minecraft.fontRendererObj.getStringWidth(pageText);
            this.minecraft.fontRendererObj.drawString(pageText, x - textWidth / 2 + 73, y + 141, -1);
        }

        LightingHelper.disableStandardItemLighting();
        // This is recomputed every frame, and the last hovered visible slot wins. handleDrop reads
        // the value left by the latest render.
        this.hoveredSlot = null;

        for (RecipeAlternatesWidget slot : this.slots)
        {
            slot.drawButton(this.minecraft, mouseX, mouseY, partialTicks);

            if (slot.visible && slot.isHovered())
            {
                this.hoveredSlot = slot;
            }
        }

        this.prevButton.drawButton(this.minecraft, mouseX, mouseY, partialTicks);
        this.nextButton.drawButton(this.minecraft, mouseX, mouseY, partialTicks);
        this.dragHandler.render(mouseX, mouseY, partialTicks);
    }

    /**
     * Draw the tooltip of the hovered slot on the current screen, unless the drag handler is shown
     */
    public void handleDrop(int mouseX, int mouseY)
    {
        // The tooltip is suppressed while the drag handler is open.
        if (this.minecraft.currentScreen != null && this.hoveredSlot != null && !this.dragHandler.isVisible())
        {
            this.minecraft.currentScreen.drawTooltip(this.hoveredSlot.getTooltip(this.minecraft.currentScreen), mouseX, mouseY);
        }
    }

    /**
     * Return the recipe clicked last
     */
    @Nullable
    public CraftingRecipe getHoveredStack()
    {
        return this.hoveredStack;
    }

    /**
     * @return The item clicked last
     */
    @Nullable
    public ChunkFilterList getHoveredItem()
    {
        return this.hoveredItem;
    }

    public void cancelDrag()
    {
        this.dragHandler.setVisible(false);
    }

    /**
     * Handle a mouse click on the drag handler, the page buttons or a slot
     *
     * @return Whether the click was consumed
     */
    public boolean handleClick(int mouseX, int mouseY, int button, int x, int y, int width, int height)
    {
        // These are cleared on every click, so the getters report only the latest click.
        this.hoveredStack = null;
        this.hoveredItem = null;

        // While the drag handler is open, it takes every click. A click it does not handle closes
        // it, and the click is consumed either way.
        if (this.dragHandler.isVisible())
        {
            if (this.dragHandler.mouseClicked(mouseX, mouseY, button))
            {
                this.hoveredStack = this.dragHandler.getLastClickedRecipe();
                this.hoveredItem = this.dragHandler.getRecipeBook();
            }
            else
            {
                this.dragHandler.setVisible(false);
            }

            return true;
        }
        else if (this.nextButton.mousePressed(this.minecraft, mouseX, mouseY) && button == 0)
        {
            this.nextButton.playPressSound(this.minecraft.getSoundHandler());
            ++this.pageIndex;
            this.refreshPage();
            return true;
        }
        else if (this.prevButton.mousePressed(this.minecraft, mouseX, mouseY) && button == 0)
        {
            this.prevButton.playPressSound(this.minecraft.getSoundHandler());
            --this.pageIndex;
            this.refreshPage();
            return true;
        }
        else
        {
            for (RecipeAlternatesWidget slot : slots)
            {
                if (slot.mousePressed(this.minecraft, mouseX, mouseY))
                {
                    slot.playPressSound(this.minecraft.getSoundHandler());

                    // A left click selects the slot's current recipe. Any other button opens the
                    // drag handler, but only when the slot has more than one recipe and the
                    // handler is closed.
                    if (button == 0)
                    {
                        this.hoveredStack = slot.getCurrentRecipe();
                        this.hoveredItem = slot.getRecipeBook();
                    }
                    else if (!this.dragHandler.isVisible() && !slot.hasSingleRecipe())
                    {
                        this.dragHandler.init(this.minecraft, slot.getRecipeBook(), slot.xPosition, slot.yPosition, x + width / 2, y + 13 + height / 2, slot.getWidth(), this.player);
                    }

                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Pass the provided recipes to every listener
     */
    public void notifyListeners(List<CraftingRecipe> recipes)
    {
        for (ListCallback listener : this.listeners)
        {
            listener.accept(recipes);
        }
    }
}
