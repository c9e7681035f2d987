/*
 * Shows a crafting-grid container screen with a recipe book panel beside it. The book is set up in
 * initGui from the screen size and the container's gridInventory, and the book's layout then
 * decides guiLeft. Clicks and key presses go to the recipe book first and reach the base screen
 * only if the book does not consume them. The book also draws around the container and ticks with
 * the screen. A narrow flag makes an open book cover the container, so container drawing and slot
 * hits are suppressed then.
 */
package app.core;

import java.io.IOException;

import net.minecraft.world.World;

public class CraftingRecipeBookGui extends ContainerGuiBase implements InventoryHolder
{
    private static final ResourceLocation CRAFTING_TABLE_TEXTURE = new ResourceLocation("textures/gui/container/crafting_table.png");
    private ImageButton recipeBookButton;
    private final GuiRecipeBook recipeBook = new GuiRecipeBook();
    private boolean narrow;

    public CraftingRecipeBookGui(PlayerInventory playerInventory, World worldIn)
    {
        this(playerInventory, worldIn, BlockPos.ZERO);
    }

    public CraftingRecipeBookGui(PlayerInventory playerInventory, World worldIn, BlockPos posIn)
    {
        super(new DispenserContainer(playerInventory, worldIn, posIn));
    }

    @Override
    public void initGui()
    {
        super.initGui();
        // Below 379 pixels there is no room for the book and container side by side; for example,
        // width 320 sets narrow, so an open book replaces the container view.
        this.narrow = this.width < 379;
        this.recipeBook.init(this.width, this.height, this.mc, this.narrow, ((DispenserContainer)this.container).gridInventory);
        // guiLeft is set only after init, because the book's open state and the narrow flag decide
        // how far the container shifts.
        this.guiLeft = this.recipeBook.getLeftPos(this.narrow, this.width, this.xSize);
        // Id 10 is the value actionPerformed checks to toggle the book.
        this.recipeBookButton = new ImageButton(10, this.guiLeft + 5, this.height / 2 - 49, 20, 18, 0, 168, 19, CRAFTING_TABLE_TEXTURE);
        this.buttons.add(this.recipeBookButton);
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();
        this.recipeBook.tick();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();

        // When narrow and open, only the container background is drawn under the book, so slots
        // and items stay hidden and ghost recipe slots are skipped.
        if (this.recipeBook.isOpen() && this.narrow)
        {
            this.drawBackground(partialTicks, mouseX, mouseY);
            this.recipeBook.drawBackground(mouseX, mouseY, partialTicks);
        }
        else
        {
            this.recipeBook.drawBackground(mouseX, mouseY, partialTicks);
            super.drawScreen(mouseX, mouseY, partialTicks);
            this.recipeBook.renderGhostSlots(this.guiLeft, this.guiTop, true, partialTicks);
        }

        this.drawForeground(mouseX, mouseY);
        this.recipeBook.renderTooltip(this.guiLeft, this.guiTop, mouseX, mouseY);
    }

    @Override
    protected void drawForegroundExtras(int mouseX, int mouseY)
    {
        this.fontRenderer.drawString(I18n2.format("container.crafting"), 28.0F, 6.0F, 4210752);
        this.fontRenderer.drawString(I18n2.format("container.inventory"), 8.0F, this.ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.mc.getTextureManager().bindTexture(CRAFTING_TABLE_TEXTURE);
        int i = this.guiLeft;
        // The top edge is centred from height rather than read from guiTop.
        int j = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(i, j, 0, 0, this.xSize, this.ySize);
    }

    @Override
    protected boolean isPointInRegion(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY)
    {
        // Reports no slot under the cursor while an open book covers the narrow screen, so hover
        // and clicks never reach hidden slots.
        return (!this.narrow || !this.recipeBook.isOpen()) && super.isPointInRegion(rectX, rectY, rectWidth, rectHeight, pointX, pointY);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        // If the book does not consume the click and it covers the container, the click is
        // dropped.
        if (!this.recipeBook.handleMouseClick(mouseX, mouseY, mouseButton))
        {
            if (this.narrow && this.recipeBook.isOpen())
            {
                return;
            }

            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected boolean isHoveringOutside(int mouseX, int mouseY, int guiLeftIn, int guiTopIn)
    {
        boolean flag = mouseX < guiLeftIn || mouseY < guiTopIn || mouseX >= guiLeftIn + this.xSize || mouseY >= guiTopIn + this.ySize;
        // A point counts as outside only when it misses both the container panel and the book, so
        // clicks on the book are not treated as outside.
        return this.recipeBook.isClickOutside(mouseX, mouseY, this.guiLeft, this.guiTop, this.xSize, this.ySize) && flag;
    }

    @Override
    protected void actionPerformed(ButtonWidget button) throws IOException
    {
        if (button.id == 10)
        {
            // Widgets are rebuilt before toggling, then guiLeft and the button follow the new
            // layout.
            this.recipeBook.setupWidgets(this.narrow, ((DispenserContainer)this.container).gridInventory);
            this.recipeBook.toggleRecipeBook();
            this.guiLeft = this.recipeBook.getLeftPos(this.narrow, this.width, this.xSize);
            this.recipeBookButton.setPosition(this.guiLeft + 5, this.height / 2 - 49);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        if (!this.recipeBook.handleKeyTyped(typedChar,keyCode))
        {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    protected void handleMouseClick(ContainerSlot slotIn, int slotId, int mouseButton, ClickType type)
    {
        super.handleMouseClick(slotIn, slotId, mouseButton, type);
        // Runs after the base handling, so the book sees the slot change already applied.
        this.recipeBook.onRecipeChanged(slotIn);
    }

    @Override
    public void refresh()
    {
        this.recipeBook.refreshLayout();
    }

    @Override
    public void onGuiClosed()
    {
        // The book is closed before the base class tears down the screen.
        this.recipeBook.onGuiClosed();
        super.onGuiClosed();
    }

    @Override
    public GuiRecipeBook getInventory()
    {
        return this.recipeBook;
    }
}
