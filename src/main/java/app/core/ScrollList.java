/*
 * Abstract vertical list widget that draws a scrolled column of fixed-height rows, an optional
 * header, dark bands above and below, edge shadows and a scroll bar, and turns mouse and button
 * input into scrolling and row clicks. Subclasses supply the row count, the selection test, row
 * drawing and click handling. drawScreen must run before handleMouseInput, because it stores the
 * mouse position that the input code reads. It also clamps scrollAmount, which wheel and drag
 * input change without clamping. Every row hit test uses one offset: y minus top, minus header
 * height, plus scroll, minus 4 pixels of top padding.
 */
package app.core;

import java.awt.Color;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollList {
    protected final Minecraft mc;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int right;
    protected int left;
    protected final int slotHeight;
    private int upKey;
    private int downKey;
    protected int mouseX;
    protected int mouseY;
    protected boolean scrollEnabled = true;
    // -1: mouse released, -2: dragging blocked until release, >= 0: last dragged mouse Y
    protected int dragStart = -2;
    /**
     * Multiplier applied to vertical mouse movement while dragging. It is 1 when the drag starts
     * on the list body and a negative ratio when it starts on the scroll bar.
     */
    protected float dragScale;
    /**
     * Pixel offset of the content. clampScroll keeps it between 0 and getMaxScroll.
     */
    protected float scrollAmount;
    /**
     * Slot chosen by the most recent click, or -1. Together with lastClickTime it detects double
     * clicks.
     */
    protected int selectedIndex = -1;
    protected long lastClickTime;
    protected boolean visible = true;
    protected boolean selectionVisible = true;
    protected boolean hasHeader;
    protected int headerHeight;
    private boolean mouseEnabled = true;

    public ScrollList(Minecraft mcIn, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mcIn;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    public void setDimensions(int width, int height, int top, int bottom) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.left = 0;
        this.right = width;
    }

    public void setShowSelection(boolean showSelection) {
        this.selectionVisible = showSelection;
    }

    /**
     * Forcing headerHeight to 0 without a header keeps the header term out of getContentHeight and
     * every hit test.
     */
    protected void setHeader(boolean hasHeaderIn, int headerHeightIn) {
        this.hasHeader = hasHeaderIn;
        this.headerHeight = headerHeightIn;

        if (!hasHeaderIn) {
            this.headerHeight = 0;
        }
    }

    protected abstract int getSize();

    protected abstract void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int slotIndex);

    /**
     * For example, 10 slots of height 36 with no header give 360.
     */
    protected int getContentHeight() {
        return this.getSize() * this.slotHeight + this.headerHeight;
    }

    protected abstract void drawBackground();

    protected void drawSlotBackground(int entryID, int x, int y, float partialTicks) {
    }

    /**
     * drawSlots calls this for each row whose top lies between one slot height above top and
     * bottom. It passes slotHeight minus 4 as the row's content height.
     */
    protected abstract void func_192637_a(int slotIndex, int x, int y, int slotHeightIn, int mouseXIn, int mouseYIn, float partialTicks);

    protected void drawHeader(int x, int y, SharedBuffers tessellatorIn) {
    }

    protected void clickHeader(int x, int y) {
    }

    protected void drawOverlay(int mouseX, int mouseY) {
    }

    /**
     * Example: top 32, no header, scroll 50, y 100 gives k = 100 - 32 + 50 - 4 = 114, so slot 3
     * for slotHeight 36. The k >= 0 test is needed because integer division truncates toward zero,
     * so k from -35 to -1 would also give slot 0. x must lie inside the centered column and left
     * of the scroll bar.
     */
    public int getSlotAtPosition(int x, int y) {
        int listLeft = this.left + this.width / 2 - this.getListWidth() / 2;
        int listRight = this.left + this.width / 2 + this.getListWidth() / 2;
        int k = y - this.top - this.headerHeight + (int) this.scrollAmount - 4;
        int slotIndex = k / this.slotHeight;
        return x < this.getScrollBarX() && x >= listLeft && x <= listRight && slotIndex >= 0 && k >= 0 && slotIndex < this.getSize() ? slotIndex : -1;
    }

    public void setUpDownKeys(int upKeyIn, int downKeyIn) {
        this.upKey = upKeyIn;
        this.downKey = downKeyIn;
    }

    protected void clampScroll() {
        this.scrollAmount = MathHelper.clamp(this.scrollAmount, 0.0F, this.getMaxScroll());
    }

    /**
     * Visible height is bottom - top less 4 pixels of padding. Content of 360 in a 200-pixel area
     * gives 360 - 196 = 164. Content that fits gives 0.
     */
    public int getMaxScroll() {
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    public int getScrollAmount() {
        return (int) this.scrollAmount;
    }

    /**
     * Only y comes from the argument. The horizontal test reads the stored mouseX, so it reflects
     * the position from the last drawScreen.
     */
    public boolean isOverList(int y) {
        return y >= this.top && y <= this.bottom && mouseX >= this.left && mouseX <= this.right;
    }

    /**
     * Setting dragStart to -2 stops a drag in progress from moving the list again until the button
     * is released.
     */
    public void scrollBy(int amount) {
        this.scrollAmount += (float) amount;
        this.clampScroll();
        this.dragStart = -2;
    }

    /**
     * Each step is two thirds of a slot in integer math, so slotHeight 36 moves 24 pixels.
     * Disabled buttons and other ids are ignored.
     */
    public void handleKeyInput(ButtonWidget buttonIn) {
        if (buttonIn.enabled) {
            if (buttonIn.id == this.upKey) {
                this.scrollAmount -= (float) (this.slotHeight * 2 / 3);
                this.dragStart = -2;
                this.clampScroll();
            } else if (buttonIn.id == this.downKey) {
                this.scrollAmount += (float) (this.slotHeight * 2 / 3);
                this.dragStart = -2;
                this.clampScroll();
            }
        }
    }

    public void drawScreen(int mouseXIn, int mouseYIn, float partialTicks) {
        if (this.visible) {
            // Mouse coordinates are saved here first because isOverList and handleMouseInput read
            // these fields rather than fresh values.
            GL11.glScissor(this.left, this.top, this.width, this.height);
            this.mouseX = mouseXIn;
            this.mouseY = mouseYIn;
            this.drawBackground();
            int scrollBarX = this.getScrollBarX();
            int scrollBarRight = scrollBarX + 6;
            // Clamping before any drawing brings wheel and drag changes from handleMouseInput back
            // into range before rows are placed.
            this.clampScroll();
            GlStateManager.disableLighting();
            GlStateManager.disableFog();
            SharedBuffers tessellator = SharedBuffers.getInstance();
            BufferBuilder buffer = tessellator.getBuffer();
            // The column is centered in width, with a 2-pixel inset. Rows start 4 pixels below
            // top, shifted up by the scroll.
            int listX = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
            int listY = this.top + 4 - (int) this.scrollAmount;

            if (this.hasHeader) {
                this.drawHeader(listX, listY, tessellator);
            }

            this.drawSlots(listX, listY, mouseXIn, mouseYIn, partialTicks);

            GlStateManager.enableDepthTest();
            // The bands are painted after the rows so they cover rows that have scrolled above top
            // or below bottom.
            drawSeparator(0, this.top);
            drawSeparator(this.bottom, this.height);
            GlStateManager.enableBlend();

            GlStateManager.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ZERO, DestFactor.ONE);
            GlStateManager.disableAlphaTest();
            GlStateManager.shadeModel(7425);
            GlStateManager.disableTexture2D();

            int padding = 4;
            // Two 4-pixel strips fade from opaque black at the edge to transparent toward the
            // content, shading the list edges.
            buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
            buffer.pos(this.left, this.top + 4, 0.0).putUV(0.0, 1.0).colorRgba(0, 0, 0, 0).endVertex();
            buffer.pos(this.right, this.top + 4, 0.0).putUV(1.0, 1.0).colorRgba(0, 0, 0, 0).endVertex();
            buffer.pos(this.right, this.top, 0.0).putUV(1.0, 0.0).colorRgba(0, 0, 0, 255).endVertex();
            buffer.pos(this.left, this.top, 0.0).putUV(0.0, 0.0).colorRgba(0, 0, 0, 255).endVertex();
            tessellator.draw();

            buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
            buffer.pos(this.left, this.bottom, 0.0).putUV(0.0, 1.0).colorRgba(0, 0, 0, 255).endVertex();
            buffer.pos(this.right, this.bottom, 0.0).putUV(1.0, 1.0).colorRgba(0, 0, 0, 255).endVertex();
            buffer.pos(this.right, this.bottom - 4, 0.0).putUV(1.0, 0.0).colorRgba(0, 0, 0, 0).endVertex();
            buffer.pos(this.left, this.bottom - 4, 0.0).putUV(0.0, 0.0).colorRgba(0, 0, 0, 0).endVertex();
            tessellator.draw();

            int maxScroll = this.getMaxScroll();

            if (maxScroll > 0) {
                // The thumb is sized by the visible share of the content, clamped to at least 32
                // and at most the area minus 8. Example: area 200, content 400 gives 100;
                // maxScroll 204 and scroll 102 put the thumb 102 * 100 / 204 = 50 pixels below
                // top. The cast applies to scrollAmount alone before the multiplication.
                int thumbHeight = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight();
                thumbHeight = MathHelper.clampInt(thumbHeight, 32, this.bottom - this.top - 8);
                int thumbTop = (int) this.scrollAmount * (this.bottom - this.top - thumbHeight) / maxScroll + this.top;

                if (thumbTop < this.top) {
                    thumbTop = this.top;
                }

                // Three quads in order: the black track, the gray thumb, then a lighter quad one
                // pixel narrower and shorter, which leaves a darker edge on the right and bottom.
                buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
                buffer.pos(scrollBarX, this.bottom, 0.0).putUV(0.0, 1.0).colorRgba(0, 0, 0, 255).endVertex();
                buffer.pos(scrollBarRight, this.bottom, 0.0).putUV(1.0, 1.0).colorRgba(0, 0, 0, 255).endVertex();
                buffer.pos(scrollBarRight, this.top, 0.0).putUV(1.0, 0.0).colorRgba(0, 0, 0, 255).endVertex();
                buffer.pos(scrollBarX, this.top, 0.0).putUV(0.0, 0.0).colorRgba(0, 0, 0, 255).endVertex();
                tessellator.draw();

                buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
                buffer.pos(scrollBarX, thumbTop + thumbHeight, 0.0).putUV(0.0, 1.0).colorRgba(128, 128, 128, 255).endVertex();
                buffer.pos(scrollBarRight, thumbTop + thumbHeight, 0.0).putUV(1.0, 1.0).colorRgba(128, 128, 128, 255).endVertex();
                buffer.pos(scrollBarRight, thumbTop, 0.0).putUV(1.0, 0.0).colorRgba(128, 128, 128, 255).endVertex();
                buffer.pos(scrollBarX, thumbTop, 0.0).putUV(0.0, 0.0).colorRgba(128, 128, 128, 255).endVertex();
                tessellator.draw();

                buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
                buffer.pos(scrollBarX, thumbTop + thumbHeight - 1, 0.0).putUV(0.0, 1.0).colorRgba(192, 192, 192, 255).endVertex();
                buffer.pos(scrollBarRight - 1, thumbTop + thumbHeight - 1, 0.0).putUV(1.0, 1.0).colorRgba(192, 192, 192, 255).endVertex();
                buffer.pos(scrollBarRight - 1, thumbTop, 0.0).putUV(1.0, 0.0).colorRgba(192, 192, 192, 255).endVertex();
                buffer.pos(scrollBarX, thumbTop, 0.0).putUV(0.0, 0.0).colorRgba(192, 192, 192, 255).endVertex();
                tessellator.draw();
            }

            // The subclass overlay is drawn before texture, alpha and shading state are restored.
            this.drawOverlay(mouseXIn, mouseYIn);
            GlStateManager.enableTexture2D();
            GlStateManager.shadeModel(7424);
            GlStateManager.enableAlphaTest();
            GlStateManager.enableBlend();
        }
    }

    /**
     * Fills from x 0 to the full scaled screen width whatever this list's left and width are,
     * using opaque dark gray.
     */
    public void drawSeparator(int top, int bottom) {
        ScaledResolution sr = new ScaledResolution(mc);

        DrawHelper.drawRect(0.0, top, sr.getScaledWidth(), bottom, new Color(22, 22, 22, 255).getRGB());

    }

    /**
     * When the image file exists, it is bound by absolute path and stretched over the whole scaled
     * screen. Otherwise the screen gets the same dark fill as the separators.
     */
    public void drawBackgroundTexture() {
        ScaledResolution sr = new ScaledResolution(mc);
        if (Paths.backgroundImage.exists()) {
            GlStateManager.enableAlphaTest();
            GlStateManager.disableBlend();
            mc.getTextureManager().bindTexture(new ResourceLocation(Paths.backgroundImage.getAbsolutePath()));
            GuiDrawer.drawScaledCustomSizeModalRect(0.0F, 0.0F, 0.0F, 0.0F, sr.getScaledWidth(), sr.getScaledHeight(), sr.getScaledWidth(), sr.getScaledHeight());
            GlStateManager.disableAlphaTest();
            GlStateManager.enableBlend();
        } else {
            DrawHelper.drawRect(0.0, 0.0, sr.getScaledWidth(), sr.getScaledHeight(), new Color(22, 22, 22, 255).getRGB());
        }

    }

    /**
     * Handles a click in two steps. A left-button press event selects the row under the cursor, or
     * calls clickHeader when the cursor is above the first row. While the button is held,
     * dragStart chooses between starting a drag (-1), continuing one (>= 0) and ignoring movement
     * (-2). Releasing the button resets it to -1.
     */
    public void handleMouseInput() {
        if (this.isOverList(mouseY)) {
            if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState() && mouseY >= this.top && mouseY <= this.bottom) {
                int listLeft = (this.width - this.getListWidth()) / 2;
                int listRight = (this.width + this.getListWidth()) / 2;
                int k = mouseY - this.top - this.headerHeight + (int) this.scrollAmount - 4;
                int slotIndex = k / this.slotHeight;

                if (slotIndex < this.getSize() && mouseX >= listLeft && mouseX <= listRight && slotIndex >= 0 && k >= 0) {
                    this.elementClicked(slotIndex, false, mouseX, mouseY);
                    this.selectedIndex = slotIndex;
                } else if (mouseX >= listLeft && mouseX <= listRight && k < 0) {
                    // Header coordinates are relative to the column's left edge and to the top of
                    // the scrolled content.
                    this.clickHeader(mouseX - listLeft, mouseY - this.top + (int) this.scrollAmount - 4);
                }
            }

            if (Mouse.isButtonDown(0) && this.isMouseEnabled()) {
                if (this.dragStart != -1) {
                    if (this.dragStart >= 0) {
                        // With dragScale 1 the content follows the cursor: moving down 10 pixels
                        // lowers scrollAmount by 10.
                        this.scrollAmount -= (float) (mouseY - this.dragStart) * this.dragScale;
                        this.dragStart = mouseY;
                    }
                } else {
                    // This branch runs once per press, since dragStart leaves -1 at its end. A
                    // click on the same slot within 250 ms of the last one counts as a double
                    // click.
                    boolean canDrag = true;

                    if (mouseY >= this.top && mouseY <= this.bottom) {
                        int listLeft = (this.width - this.getListWidth()) / 2;
                        int listRight = (this.width + this.getListWidth()) / 2;
                        int k = mouseY - this.top - this.headerHeight + (int) this.scrollAmount - 4;
                        int slotIndex = k / this.slotHeight;

                        if (slotIndex < this.getSize() && mouseX >= listLeft && mouseX <= listRight && slotIndex >= 0 && k >= 0) {
                            boolean isDoubleClick = slotIndex == this.selectedIndex && Minecraft.getSystemTime() - this.lastClickTime < 250L;
                            this.elementClicked(slotIndex, isDoubleClick, mouseX, mouseY);
                            this.selectedIndex = slotIndex;
                            this.lastClickTime = Minecraft.getSystemTime();
                        } else if (mouseX >= listLeft && mouseX <= listRight && k < 0) {
                            this.clickHeader(mouseX - listLeft, mouseY - this.top + (int) this.scrollAmount - 4);
                            // Pressing on the header blocks dragging until release.
                            canDrag = false;
                        }

                        int scrollBarX = this.getScrollBarX();
                        int scrollBarRight = scrollBarX + 6;

                        if (mouseX >= scrollBarX && mouseX <= scrollBarRight) {
                            // On the scroll bar, dragScale becomes -maxScroll / (area - thumb) so
                            // the thumb tracks the cursor. With maxScroll 204 and area 200 minus
                            // thumb 100 it is -2.04, and a 10-pixel move adds 20.4 to
                            // scrollAmount. scrollRange is raised to 1 to avoid dividing by zero.
                            this.dragScale = -1.0F;
                            int scrollRange = this.getMaxScroll();

                            if (scrollRange < 1) {
                                scrollRange = 1;
                            }

                            int thumbHeight = (int) ((float) ((this.bottom - this.top) * (this.bottom - this.top)) / (float) this.getContentHeight());
                            thumbHeight = MathHelper.clampInt(thumbHeight, 32, this.bottom - this.top - 8);
                            this.dragScale /= (float) (this.bottom - this.top - thumbHeight) / (float) scrollRange;
                        } else {
                            this.dragScale = 1.0F;
                        }

                        if (canDrag) {
                            this.dragStart = mouseY;
                        } else {
                            this.dragStart = -2;
                        }
                    } else {
                        // A press outside top..bottom marks the drag as blocked until release.
                        this.dragStart = -2;
                    }
                }
            } else {
                this.dragStart = -1;
            }

            // Only the sign of the wheel delta is used. Wheel up scrolls by half a slot toward the
            // top, with integer truncation, so slotHeight 35 moves 17 pixels. drawScreen clamps
            // the result.
            int scroll = Mouse.getEventDWheel();

            if (scroll != 0) {
                if (scroll > 0) {
                    scroll = -1;
                } else if (scroll < 0) {
                    scroll = 1;
                }

                this.scrollAmount += (float) (scroll * this.slotHeight / 2);
            }
        }
    }

    public void setMouseEnabled(boolean mouseEnabled) {
        this.mouseEnabled = mouseEnabled;
    }

    public boolean isMouseEnabled() {
        return this.mouseEnabled;
    }

    /**
     * Column width used to center rows and hit tests. Subclasses may override it.
     */
    public int getListWidth() {
        return 220;
    }

    protected void drawSlots(int x, int y, int mouseXIn, int mouseYIn, float partialTicks) {
        int size = this.getSize();
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();

        for (int i = 0; i < size; ++i) {
            // Row tops include the header offset, matching the hit tests.
            int slotY = y + i * this.slotHeight + this.headerHeight;
            int slotHeightContent = this.slotHeight - 4;

            if (slotY > this.bottom || slotY + slotHeightContent < this.top) {
                this.drawSlotBackground(i, x, slotY, partialTicks);
            }

            if (this.selectionVisible && this.isSelected(i)) {
                // An outer gray quad 2 pixels around the row and an inner black quad inset by 1
                // pixel, sent in one draw, leave a 1-pixel gray border.
                int selLeft = this.left + (this.width / 2 - this.getListWidth() / 2);
                int selRight = this.left + this.width / 2 + this.getListWidth() / 2;
                GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
                GlStateManager.disableTexture2D();
                buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
                buffer.pos(selLeft, slotY + slotHeightContent + 2, 0.0).putUV(0.0, 1.0).colorRgba(128, 128, 128, 255).endVertex();
                buffer.pos(selRight, slotY + slotHeightContent + 2, 0.0).putUV(1.0, 1.0).colorRgba(128, 128, 128, 255).endVertex();
                buffer.pos(selRight, slotY - 2, 0.0).putUV(1.0, 0.0).colorRgba(128, 128, 128, 255).endVertex();
                buffer.pos(selLeft, slotY - 2, 0.0).putUV(0.0, 0.0).colorRgba(128, 128, 128, 255).endVertex();
                buffer.pos(selLeft + 1, slotY + slotHeightContent + 1, 0.0).putUV(0.0, 1.0).colorRgba(0, 0, 0, 255).endVertex();
                buffer.pos(selRight - 1, slotY + slotHeightContent + 1, 0.0).putUV(1.0, 1.0).colorRgba(0, 0, 0, 255).endVertex();
                buffer.pos(selRight - 1, slotY - 1, 0.0).putUV(1.0, 0.0).colorRgba(0, 0, 0, 255).endVertex();
                buffer.pos(selLeft + 1, slotY - 1, 0.0).putUV(0.0, 0.0).colorRgba(0, 0, 0, 255).endVertex();
                tessellator.draw();
                GlStateManager.enableTexture2D();
            }

            // Rows whose top is up to one slot height above top are still drawn, so a row partly
            // scrolled past the top stays visible.
            if (slotY >= this.top - this.slotHeight && slotY <= this.bottom) {
                this.func_192637_a(i, x, slotY, slotHeightContent, mouseXIn, mouseYIn, partialTicks);
            }
        }
    }

    protected int getScrollBarX() {
        // With the default width of 220, the bar sits 14 pixels right of the column's right edge
        // (124 - 110).
        return this.width / 2 + 124;
    }

    /**
     * Tiles the background texture every 32 pixels across the list width between topY and bottomY.
     * It is tinted dark gray, with alpha blended from topAlpha to bottomAlpha.
     */
    protected void drawOverlayGradient(int topY, int bottomY, int topAlpha, int bottomAlpha) {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();

        this.mc.getTextureManager().bindTexture(GuiDrawer.BACKGROUND_TEXTURE);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        float f1 = 32.0F;
        buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
        buffer.pos(this.left, bottomY, 0.0).putUV(0.0, (float) bottomY / f1).colorRgba(64, 64, 64, bottomAlpha).endVertex();
        buffer.pos(this.left + this.width, bottomY, 0.0).putUV((float) this.width / f1, (float) bottomY / f1).colorRgba(64, 64, 64, bottomAlpha).endVertex();
        buffer.pos(this.left + this.width, topY, 0.0).putUV((float) this.width / f1, (float) topY / f1).colorRgba(64, 64, 64, topAlpha).endVertex();
        buffer.pos(this.left, topY, 0.0).putUV(0.0, (float) topY / f1).colorRgba(64, 64, 64, topAlpha).endVertex();
        tessellator.draw();
    }

    public void setLeft(int leftIn) {
        this.left = leftIn;
        // Keeps right equal to left plus width. Hit tests and the drawn quads use both.
        this.right = leftIn + this.width;
    }

    public int getSlotHeight() {
        return this.slotHeight;
    }

    /**
     * Texture v coordinates are offset by scrollAmount so the 32-pixel tiled background scrolls
     * with the rows.
     */
    protected void drawHoleBackground(SharedBuffers tessellatorIn) {
        BufferBuilder buffer = tessellatorIn.getBuffer();
        this.mc.getTextureManager().bindTexture(GuiDrawer.BACKGROUND_TEXTURE);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        float f1 = 32.0F;
        buffer.begin(7, DefaultVertexFormats.positionUvColorFormat);
        buffer.pos(this.left, this.bottom, 0.0).putUV((float) this.left / f1, ((float) (this.bottom + (int) this.scrollAmount) / f1)).colorRgba(32, 32, 32, 255).endVertex();
        buffer.pos(this.right, this.bottom, 0.0).putUV((float) this.right / f1, ((float) (this.bottom + (int) this.scrollAmount) / f1)).colorRgba(32, 32, 32, 255).endVertex();
        buffer.pos(this.right, this.top, 0.0).putUV((float) this.right / f1, ((float) (this.top + (int) this.scrollAmount) / f1)).colorRgba(32, 32, 32, 255).endVertex();
        buffer.pos(this.left, this.top, 0.0).putUV((float) this.left / f1, ((float) (this.top + (int) this.scrollAmount) / f1)).colorRgba(32, 32, 32, 255).endVertex();
        tessellatorIn.draw();
    }
}
