/*
 * A book screen that either shows a written book's pages or lets the player edit and sign one,
 * working on its own copy of the page list. Key presses go to page typing or to title entry
 * depending on the signing flag. Button clicks change page, add a page, toggle signing or close
 * the screen, and updateButtons must run after each such change so the right buttons show. On Done
 * or on signing, the edited pages are written back into the item stack and sent to the server as a
 * custom payload. A read-only book parses the current page as a JSON text component once per page
 * change and caches it, and mouse hover and clicks are matched against those cached lines.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.gson.JsonParseException;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class BookEditScreen extends BaseScreen
{
    private static final Logger LOGGER = LogManager.getLogger();
    static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("textures/gui/book.png");
    private final AbstractPlayer player;
    private final ItemStack bookStack;
    /**
     * Decides the button set, whether keys edit text, and whether pages are parsed as components.
     */
    private final boolean editable;
    /**
     * Set by any page or title change; sendBookToServer sends nothing unless it is true.
     */
    private boolean edited;
    private boolean signing;
    /**
     * Tick count from updateScreen that drawScreen uses to blink the cursor.
     */
    private int updateCounter;
    private final int bookWidth = 192;
    private final int bookHeight = 192;
    private int pageCount = 1;
    private int currentPage;
    /**
     * A copy of the stack's page strings, so edits reach the item only when sendBookToServer
     * writes them back; it stays null for a read-only book without a tag.
     */
    private NbtList bookPages;
    private String bookTitle = "";
    /**
     * Wrapped lines of the current page in read-only mode; null makes drawScreen draw the raw page
     * text instead.
     */
    private List<ConfigNode> cachedPageComponents;
    /**
     * Page index the cache was built for; -1 forces a parse on the first draw.
     */
    private int cachedPage = -1;
    private ToggleButton2 nextPageButton;
    private ToggleButton2 previousPageButton;
    private ButtonWidget doneButton;
    private ButtonWidget signButton;
    private ButtonWidget finalizeButton;
    private ButtonWidget cancelButton;

    public BookEditScreen(AbstractPlayer opBookGuiScreen, ItemStack bookStack, boolean book)
    {
        player = opBookGuiScreen;
        this.bookStack = bookStack;
        editable = book;
        if (bookStack.hasTag())
        {
            CompoundTag nbttagcompound = bookStack.getTag();
            // Type id 8 selects string tags; the copy keeps edits off the stack until they are
            // sent.
            bookPages = nbttagcompound.getList("pages", 8).copy();
            pageCount = bookPages.size();
            // A tag with an empty list still counts as one page.
            if (pageCount < 1)
            {
                pageCount = 1;
            }
        }
        // Only an editable book without pages gets one blank page; a read-only one keeps bookPages
        // null and shows an empty page.
        if (bookPages == null && book)
        {
            bookPages = new NbtList();
            bookPages.add(new StringTag(""));
            pageCount = 1;
        }
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();
        ++updateCounter;
    }

    @Override
    public void initGui()
    {
        // Cleared first so that repeated calls do not stack duplicate buttons.
        buttons.clear();
        // Repeat events let a held key keep typing; onGuiClosed turns them off again.
        Keyboard.enableRepeatEvents(true);
        if (editable)
        {
            // Sign/Done and Finalize/Cancel share the same two slots; updateButtons shows only one
            // pair at a time.
            signButton = addButton((new ButtonWidget(3, width / 2 - 100, 4 + bookHeight, 98, 20, I18n2.format("book.signButton"))));
            doneButton = addButton(new ButtonWidget(0, width / 2 + 2, 4 + bookHeight, 98, 20, I18n2.format("gui.done")));
            finalizeButton = addButton(new ButtonWidget(5, width / 2 - 100, 4 + bookHeight, 98, 20, I18n2.format("book.finalizeButton")));
            cancelButton = addButton(new ButtonWidget(4, width / 2 + 2, 4 + bookHeight, 98, 20, I18n2.format("gui.cancel")));
        }
        else
        {
            doneButton = addButton(new ButtonWidget(0, width / 2 - 100, 4 + bookHeight, 200, 20, I18n2.format("gui.done")));
        }
        int i = (width - bookWidth) / 2;
        int j = 2;
        nextPageButton = addButton(new ToggleButton2(1, i + 120, 156, true));
        previousPageButton = addButton(new ToggleButton2(2, i + 38, 156, false));
        updateButtons();
    }

    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    private void updateButtons()
    {
        // Next stays visible on the last page of an editable book because pressing it adds a page.
        nextPageButton.visible = (!signing && (currentPage < pageCount - 1 || editable));
        previousPageButton.visible = (!signing && currentPage > 0);
        doneButton.visible = (!editable || !signing);
        if (editable)
        {
            signButton.visible = !signing;
            cancelButton.visible = signing;
            finalizeButton.visible = signing;
            // Finalize is enabled only once the title has non-blank text.
            finalizeButton.enabled = !bookTitle.trim().isEmpty();
        }
    }

    private void sendBookToServer(boolean publish) throws IOException
    {
        // Nothing is sent for a read-only book, for an unchanged book, or when there is no page
        // list.
        if (editable && edited)
        {
            if (bookPages != null)
            {
                // Drop trailing empty pages, but keep at least one
                while (bookPages.size() > 1)
                {
                    String s = bookPages.getStringAt(bookPages.size() - 1);
                    if (!s.isEmpty())
                    {
                        break;
                    }
                    bookPages.remove(bookPages.size() - 1);
                }
                // Puts the trimmed list into the stack's tag, creating the entry when the stack
                // has no tag.
                if (bookStack.hasTag())
                {
                    CompoundTag nbttagcompound = bookStack.getTag();
                    nbttagcompound.put("pages", bookPages);
                }
                else
                {
                    bookStack.addTagElement("pages", bookPages);
                }
                // The channel name tells the server whether to save the pages only or also sign;
                // signing also stamps the author and the trimmed title on the stack.
                String s2 = "MC|BEdit";
                if (publish)
                {
                    s2 = "MC|BSign";
                    bookStack.addTagElement("author", new StringTag(player.getName()));
                    bookStack.addTagElement("title", new StringTag(bookTitle.trim()));
                }
                PacketBuffer packetbuffer = new PacketBuffer(Unpooled.buffer());
                packetbuffer.writeItemStack(bookStack);
                mc.getConnection().sendPacket(new CustomPayloadPacket(s2, packetbuffer));
                return;
            }
            return;
        }
    }

    @Override
    protected void actionPerformed(ButtonWidget button) throws IOException
    {
        if (button.enabled)
        {
            if (button.id == 0)
            {
                // Done closes the screen first and then sends the unsigned edit.
                mc.displayGuiScreen((BaseScreen) null);
                sendBookToServer(false);
            }
            else if (button.id == 3 && editable)
            {
                signing = true;
            }
            else if (button.id == 1)
            {
                if (currentPage < pageCount - 1)
                {
                    ++currentPage;
                }
                else if (editable)
                {
                    // On the last page of an editable book a blank page is added first; if the
                    // 50-page cap stopped that, the page index stays where it is.
                    addNewPage();
                    if (currentPage < pageCount - 1)
                    {
                        ++currentPage;
                    }
                }
            }
            else if (button.id == 2)
            {
                if (currentPage > 0)
                {
                    --currentPage;
                }
            }
            else if (button.id == 5 && signing)
            {
                // Finalize sends the signed book and then closes the screen.
                sendBookToServer(true);
                mc.displayGuiScreen((BaseScreen) null);
            }
            else if (button.id == 4 && signing)
            {
                signing = false;
            }
            updateButtons();
        }
    }

    private void addNewPage()
    {
        // At most 50 pages; adding one marks the book as edited.
        if (bookPages != null && bookPages.size() < 50)
        {
            bookPages.add(new StringTag(""));
            ++pageCount;
            edited = true;
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        super.keyTyped(typedChar, keyCode);
        if (editable)
        {
            if (signing)
            {
                handleSigningInput(typedChar, keyCode);
            }
            else
            {
                typeCharacter(typedChar, keyCode);
            }
        }
    }

    private void typeCharacter(char typedChar, int keyCode)
    {
        if (BaseScreen.isPasteKey(keyCode))
        {
            // The clipboard text goes through insertText, so a paste that would overflow the page
            // is dropped whole.
            insertText(BaseScreen.getClipboardString());
        }
        else
        {
            switch (keyCode)
            {
            // LWJGL codes: 14 is Backspace, which removes the last character because text is only
            // ever appended; 28 and 156 are Enter and keypad Enter, which add a newline.
            case 14:
                String s1 = getCurrentPageText();
                if (!s1.isEmpty())
                {
                    setCurrentPageText(s1.substring(0, s1.length() - 1));
                }
                return;
            case 28:
            case 156:
                insertText("\n");
                return;
            default:
                if (TextUtil2.isAllowedCharacter(typedChar))
                {
                    insertText(Character.toString(typedChar));
                }
            }
        }
    }

    private void handleSigningInput(char typedChar, int keyCode) throws IOException
    {
        switch (keyCode)
        {
        case 14:
            if (!bookTitle.isEmpty())
            {
                bookTitle = bookTitle.substring(0, bookTitle.length() - 1);
                updateButtons();
            }
            return;
        case 28:
        case 156:
            // Enter signs only when a title exists, matching the Finalize button's rule.
            if (!bookTitle.isEmpty())
            {
                sendBookToServer(true);
                mc.displayGuiScreen((BaseScreen) null);
            }
            return;
        default:
            // Titles are capped at 16 characters, and only allowed characters are taken.
            if (bookTitle.length() < 16 && TextUtil2.isAllowedCharacter(typedChar))
            {
                bookTitle += Character.toString(typedChar);
                updateButtons();
                edited = true;
            }
        }
    }

    private String getCurrentPageText()
    {
        // A null list or an out-of-range index reads as an empty page.
        return bookPages != null && currentPage >= 0 && currentPage < bookPages.size() ? bookPages.getStringAt(currentPage) : "";
    }

    private void setCurrentPageText(String text)
    {
        if (bookPages != null && currentPage >= 0 && currentPage < bookPages.size())
        {
            bookPages.set(currentPage, new StringTag(text));
            edited = true;
        }
    }

    private void insertText(String text)
    {
        String s = getCurrentPageText();
        String s2 = s + text;
        // The text is measured together with the cursor glyph, so the page plus cursor must wrap
        // within 128 pixels at width 118 and stay under 256 characters; otherwise nothing is
        // inserted.
        int i = fontRenderer.getWrappedHeight(s2 + "" + ChatFormatting2.BLACK + "_", 118);
        if (i <= 128 && s2.length() < 256)
        {
            setCurrentPageText(s2);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        GlStateCache.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        mc.getTextureManager().bindTexture(BOOK_TEXTURE);
        int i = (width - bookWidth) / 2;
        int j = 2;
        drawTexturedModalRect(i, 2, 0, 0, bookWidth, bookHeight);
        if (signing)
        {
            String s = bookTitle;
            if (editable)
            {
                // The cursor alternates every 6 ticks: ticks 0 to 5 are black, 6 to 11 gray, and
                // then it repeats.
                boolean flag = updateCounter / 6 % 2 == 0;
                if (flag)
                {
                    s = s + "" + ChatFormatting2.BLACK + "_";
                }
                else
                {
                    s = s + "" + ChatFormatting2.GRAY + "_";
                }
            }
            String s2 = I18n2.format("book.editTitle");
            int k = fontRenderer.getStringWidth(s2);
            // Centred in the 116-pixel text column that starts 36 pixels in from the book's left
            // edge.
            fontRenderer.drawString(s2, i + 36 + (116 - k) / 2, 34.0F, 0);
            int l = fontRenderer.getStringWidth(s);
            fontRenderer.drawString(s, i + 36 + (116 - l) / 2, 50.0F, 0);
            String s3 = I18n2.format("book.byAuthor", player.getName());
            int i2 = fontRenderer.getStringWidth(s3);
            fontRenderer.drawString(ChatFormatting2.DARK_GRAY + s3, i + 36 + (116 - i2) / 2, 60.0F, 0);
            String s4 = I18n2.format("book.finalizeWarning");
            fontRenderer.drawSplitString(s4, i + 36, 82, 116, 0);
        }
        else
        {
            String s3 = I18n2.format("book.pageIndicator", currentPage + 1, pageCount);
            String s4 = "";
            if (bookPages != null && currentPage >= 0 && currentPage < bookPages.size())
            {
                s4 = bookPages.getStringAt(currentPage);
            }
            if (editable)
            {
                // With bidirectional text the cursor is drawn without the blinking colour codes.
                if (fontRenderer.getBidiFlag())
                {
                    s4 += "_";
                }
                else
                {
                    boolean flag2 = updateCounter / 6 % 2 == 0;
                    if (flag2)
                    {
                        s4 = s4 + "" + ChatFormatting2.BLACK + "_";
                    }
                    else
                    {
                        s4 = s4 + "" + ChatFormatting2.GRAY + "_";
                    }
                }
            }
            else if (cachedPage != currentPage)
            {
                // Parsed only when the page has changed since the last draw, and only if the book
                // tag passes validation; a parse error clears the cache so the raw text is drawn.
                if (BookTagValidator.isValidBookTag(bookStack.getTag()))
                {
                    try
                    {
                        ConfigNode ichatcomponent = ComponentSerializer.parse(s4);
                        cachedPageComponents = ((ichatcomponent != null) ? TextWrapper.wrapText(ichatcomponent, 116, fontRenderer, true, true): null);
                    }
                    catch (JsonParseException ex)
                    {
                        cachedPageComponents = null;
                    }
                }
                else
                {
                    TextComponent chatcomponenttext = new TextComponent(ChatFormatting2.DARK_RED + "* Invalid book tag *");
                    cachedPageComponents = Lists.newArrayList(chatcomponenttext);
                }
                cachedPage = currentPage;
            }
            int j2 = fontRenderer.getStringWidth(s3);
            // Right-aligns the page indicator so that it ends 44 pixels inside the book's right
            // edge.
            fontRenderer.drawString(s3, i - j2 + bookWidth - 44, 18.0F, 0);
            if (cachedPageComponents == null)
            {
                fontRenderer.drawSplitString(s4, i + 36, 34, 116, 0);
            }
            else
            {
                // Only as many lines as fit in 128 pixels are drawn; with a 9-pixel font that is
                // 14 lines.
                int k2 = Math.min(128 / fontRenderer.FONT_HEIGHT, cachedPageComponents.size());
                for (int l2 = 0; l2 < k2; ++l2)
                {
                    ConfigNode ichatcomponent2 = cachedPageComponents.get(l2);
                    fontRenderer.drawString(ichatcomponent2.getPath(), i + 36, 34 + l2 * fontRenderer.FONT_HEIGHT, 0);
                }
                ConfigNode ichatcomponent3 = getComponentAt(mouseX, mouseY);
                if (ichatcomponent3 != null)
                {
                    drawHoverEvent(ichatcomponent3, mouseX, mouseY);
                }
            }
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        if (mouseButton == 0)
        {
            ConfigNode ichatcomponent = getComponentAt(mouseX, mouseY);
            // A left click that a component handles skips the base click handling.
            if (ichatcomponent != null && handleComponentClick(ichatcomponent))
            {
                return;
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public boolean handleComponentClick(ConfigNode component)
    {
        ActionValue clickevent = component.getValue().getClickEvent();
        if (clickevent == null)
        {
            return false;
        }
        // Other actions go to the base handler, and a command that was run also closes the book.
        if (clickevent.getAction() != ClickAction.CHANGE_PAGE)
        {
            boolean flag = super.handleComponentClick(component);
            if (flag && clickevent.getAction() == ClickAction.RUN_COMMAND)
            {
                mc.displayGuiScreen((BaseScreen) null);
            }
            return flag;
        }
        String s = clickevent.getValue();
        try
        {
            // The value is a 1-based page number, so "3" selects index 2; values out of range,
            // equal to the current page, or not numeric are ignored.
            int i = Integer.parseInt(s) - 1;
            if (i >= 0 && i < pageCount && i != currentPage)
            {
                currentPage = i;
                updateButtons();
                return true;
            }
            return false;
        }
        catch (Throwable ex)
        {
            return false;
        }
    }

    @Nullable
    public ConfigNode getComponentAt(int mouseX, int mouseY)
    {
        if (cachedPageComponents == null)
        {
            return null;
        }
        // Position relative to the top-left corner of the page text area
        int i = mouseX - (width - bookWidth) / 2 - 36;
        // Subtracting 34 matches the y of 34 where drawScreen draws the first page line.
        int j = mouseY - 2 - 16 - 16;
        if (i >= 0 && j >= 0)
        {
            int k = Math.min(128 / fontRenderer.FONT_HEIGHT, cachedPageComponents.size());
            // Accepts up to 116 pixels across and k lines down, plus k pixels of slack.
            if (i <= 116 && j < mc.fontRendererObj.FONT_HEIGHT * k + k)
            {
                int l = j / mc.fontRendererObj.FONT_HEIGHT;
                if (l >= 0 && l < cachedPageComponents.size())
                {
                    ConfigNode ichatcomponent = cachedPageComponents.get(l);
                    int i2 = 0;
                    // Adds up the widths of the line's text parts from left to right and returns
                    // the first part whose right edge passes the mouse x; parts that are not plain
                    // text add no width.
                    for (ConfigNode ichatcomponent2 : ichatcomponent)
                    {
                        if (ichatcomponent2 instanceof TextComponent)
                        {
                            i2 += mc.fontRendererObj.getStringWidth(((TextComponent) ichatcomponent2).getText());
                            if (i2 > i)
                            {
                                return ichatcomponent2;
                            }
                        }
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
