/*
 * Draws one advancement node in a tab and its hover panel. The constructor fixes the node's pixel
 * position at 28 px per display x unit and 27 px per y unit, trims the title and wraps the
 * description, then derives the panel width from them. Widgets form a tree: attachToParent links a
 * widget to the widget of its nearest displayable ancestor. drawConnectors and drawIcon start at
 * one widget and recurse through every child. Progress is supplied through setProgress and read by
 * the drawing and hit-test methods, where a null progress counts as zero percent.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

public class AdvancementWidget extends GuiDrawer
{
    private static final ResourceLocation WIDGETS_TEXTURE = new ResourceLocation("textures/gui/advancements/widgets.png");
    /**
     * Group 1 captures everything before the last space-separated word, so wrapDescription can
     * measure a line without its final word.
     */
    private static final Pattern LAST_WORD_PATTERN = Pattern.compile("(.+) \\S+");
    private final MapRenderer2 tab;
    private final Advancement advancement;
    private final MapData displayInfo;
    private final String title;
    private final int width;
    private final List<String> description;
    private final Minecraft mc;
    /**
     * Stays null for widgets with no displayable ancestor, and until attachToParent finds one.
     */
    private AdvancementWidget parent;
    /**
     * Filled only when other widgets call attachToParent; the recursive draw methods reach
     * descendants only through this list.
     */
    private final List<AdvancementWidget> children = Lists.newArrayList();
    /**
     * Null until setProgress is called; every reader treats null as zero percent.
     */
    private AdvancementProgress progress;
    private final int x;
    private final int y;

    public AdvancementWidget(MapRenderer2 tabIn, Minecraft minecraftIn, Advancement advancementIn, MapData displayInfoIn)
    {
        this.tab = tabIn;
        this.advancement = advancementIn;
        this.displayInfo = displayInfoIn;
        this.mc = minecraftIn;
        // The title is cut to 163 px, so a long title cannot stretch the panel without limit.
        this.title = minecraftIn.fontRendererObj.trimStringToWidth(displayInfoIn.getTitle().getFormattedText(), 163);
        this.x = MathHelper.floor(displayInfoIn.getX() * 28.0F);
        this.y = MathHelper.floor(displayInfoIn.getY() * 27.0F);
        int i = advancementIn.getRequirementCount();
        int j = String.valueOf(i).length();
        // Reserves room for the progress text only when there is more than one requirement: two
        // spaces, a slash, and two numbers as wide as the digit count. For 12 requirements j is 2,
        // so four widths of "0" are added.
        int k = i > 1 ? minecraftIn.fontRendererObj.getStringWidth("  ") + minecraftIn.fontRendererObj.getStringWidth("0") * j * 2 + minecraftIn.fontRendererObj.getStringWidth("/") : 0;
        // 29 px cover the icon area in front of the title.
        int l = 29 + minecraftIn.fontRendererObj.getStringWidth(this.title) + k;
        String s = displayInfoIn.getDescription().getFormattedText();
        this.description = this.wrapDescription(s, l);

        // A single word wider than the wrap width stays unbroken, so the width grows to the
        // longest wrapped line.
        for (String s1 : this.description)
        {
            l = Math.max(l, minecraftIn.fontRendererObj.getStringWidth(s1));
        }

        // Adds 3 + 5 px of margin to the widest content.
        this.width = l + 3 + 5;
    }

    /**
     * Wraps a description to the given width. If the first line break lands badly, the width is widened or
     * narrowed by up to 10 pixels so that the first line keeps or drops a whole word.
     */
    private List<String> wrapDescription(String description, int width)
    {
        if (description.isEmpty())
        {
            // An empty description gives no lines, so drawWidget skips the description box.
            return Collections.<String>emptyList();
        }
        else
        {
            List<String> list = this.mc.fontRendererObj.wrapFormattedStringToWidth(description, width);

            if (list.size() < 2)
            {
                // A single line has no break to adjust.
                return list;
            }
            else
            {
                String s = list.get(0);
                String s1 = list.get(1);
                // Width the first line would need to also hold the first word of the second line.
                int i = this.mc.fontRendererObj.getStringWidth(s + ' ' + s1.split(" ")[0]);

                // If widening by at most 10 px pulls that word up, the text is wrapped again at
                // the wider width. For example, with width 100 and i 106 it rewraps at 106.
                if (i - width <= 10)
                {
                    return this.mc.fontRendererObj.wrapFormattedStringToWidth(description, i);
                }
                else
                {
                    // Otherwise it tries the narrower option: the first line without its last
                    // word.
                    Matcher matcher = LAST_WORD_PATTERN.matcher(s);

                    if (matcher.matches())
                    {
                        int j = this.mc.fontRendererObj.getStringWidth(matcher.group(1));

                        // If narrowing by at most 10 px is enough, it rewraps at that width, which
                        // pushes the last word down to the second line.
                        if (width - j <= 10)
                        {
                            return this.mc.fontRendererObj.wrapFormattedStringToWidth(description, j);
                        }
                    }

                    // When neither adjustment fits within 10 px, the first wrap is kept.
                    return list;
                }
            }
        }
    }

    /**
     * Walks up the ancestry from the advancement's parent, so the advancement itself never counts,
     * and skips every ancestor without display info. It returns the tab's widget for the first
     * displayable one, or null when the chain ends.
     */
    @Nullable
    private AdvancementWidget findVisibleParent(Advancement advancementIn)
    {
        do
        {
            advancementIn = advancementIn.getParent();
        }
        while (advancementIn != null && advancementIn.getDisplayInfo() == null);

        if (advancementIn != null && advancementIn.getDisplayInfo() != null)
        {
            return this.tab.getDisplay(advancementIn);
        }
        else
        {
            return null;
        }
    }

    /**
     * Draws an elbow from the parent to this widget: a horizontal line out from the parent's
     * centre to 4 px past its icon, a vertical line at that x between the two rows, and a
     * horizontal line to this widget's centre, where 13 is half of the 26 px icon. With border
     * set, each segment is drawn three pixels thick in opaque black; otherwise it is one pixel in
     * white. It then recurses into every child.
     */
    public void drawConnectors(int offsetX, int offsetY, boolean border)
    {
        if (this.parent != null)
        {
            int i = offsetX + this.parent.x + 13;
            int j = offsetX + this.parent.x + 26 + 4;
            int k = offsetY + this.parent.y + 13;
            int l = offsetX + this.x + 13;
            int i1 = offsetY + this.y + 13;
            int j1 = border ? -16777216 : -1;

            if (border)
            {
                this.drawHorizontalLine(j, i, k - 1, j1);
                this.drawHorizontalLine(j + 1, i, k, j1);
                this.drawHorizontalLine(j, i, k + 1, j1);
                this.drawHorizontalLine(l, j - 1, i1 - 1, j1);
                this.drawHorizontalLine(l, j - 1, i1, j1);
                this.drawHorizontalLine(l, j - 1, i1 + 1, j1);
                this.drawVerticalLine(j - 1, i1, k, j1);
                this.drawVerticalLine(j + 1, i1, k, j1);
            }
            else
            {
                this.drawHorizontalLine(j, i, k, j1);
                this.drawHorizontalLine(l, j, i1, j1);
                this.drawVerticalLine(j, i1, k, j1);
            }
        }

        for (AdvancementWidget advancementwidget : this.children)
        {
            advancementwidget.drawConnectors(offsetX, offsetY, border);
        }
    }

    public void drawIcon(int offsetX, int offsetY)
    {
        // A hidden advancement is drawn only once its requirements are met; its children are still
        // visited below either way.
        if (!this.displayInfo.isHidden() || this.progress != null && this.progress.areRequirementsMet())
        {
            float f = this.progress == null ? 0.0F : this.progress.getPercent();
            AdvancementState advancementstate;

            if (f >= 1.0F)
            {
                advancementstate = AdvancementState.OBTAINED;
            }
            else
            {
                advancementstate = AdvancementState.UNOBTAINED;
            }

            this.mc.getTextureManager().bindTexture(WIDGETS_TEXTURE);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableBlend();
            // The frame comes from the row starting at 128 in the widgets texture, moved down 26
            // px per state code; the column comes from the frame's getExperience value.
            this.drawTexturedModalRect(offsetX + this.x + 3, offsetY + this.y, this.displayInfo.getFrame().getExperience(), 128 + advancementstate.getCode() * 26, 26, 26);
            LightingHelper.setupItemLighting();
            this.mc.getRenderItem().renderItemForEntityIntoGUI((BaseLivingEntity)null, this.displayInfo.getIcon(), offsetX + this.x + 8, offsetY + this.y + 5);
        }

        for (AdvancementWidget advancementwidget : this.children)
        {
            advancementwidget.drawIcon(offsetX, offsetY);
        }
    }

    public void setProgress(AdvancementProgress progressIn)
    {
        this.progress = progressIn;
    }

    public void addChild(AdvancementWidget widget)
    {
        this.children.add(widget);
    }

    /**
     * Draws the expanded panel of a hovered widget: a title bar split by progress, an optional
     * description box, the frame, texts and icon.
     */
    public void drawWidget(int offsetX, int offsetY, float alpha, int guiLeft, int guiTop)
    {
        // True when the panel would pass the right edge of the map manager, so the panel is laid
        // out leftwards from the icon instead.
        boolean flag = guiLeft + offsetX + this.x + this.width + 26 >= this.tab.getMapManager().width;
        String s = this.progress == null ? null : this.progress.getProgressText();
        int i = s == null ? 0 : this.mc.fontRendererObj.getStringWidth(s);
        // True when fewer pixels remain below the node within 113 than the description needs, so
        // the description box opens upward.
        boolean flag1 = 113 - offsetY - this.y - 26 <= 6 + this.description.size() * this.mc.fontRendererObj.fontHeight;
        float f = this.progress == null ? 0.0F : this.progress.getPercent();
        // Pixel width of the completed part of the title bar; for example width 120 at 50% gives
        // 60.
        int j = MathHelper.floor(f * (float)this.width);
        AdvancementState advancementstate;
        AdvancementState advancementstate1;
        AdvancementState advancementstate2;

        // Picks the states for the left bar part, the right bar part and the frame. Complete is
        // all obtained, under 2 px is all unobtained, and within 2 px of full shows a fully
        // obtained bar with an unobtained frame. In the three uniform cases the split is simply
        // moved to the middle.
        if (f >= 1.0F)
        {
            j = this.width / 2;
            advancementstate = AdvancementState.OBTAINED;
            advancementstate1 = AdvancementState.OBTAINED;
            advancementstate2 = AdvancementState.OBTAINED;
        }
        else if (j < 2)
        {
            j = this.width / 2;
            advancementstate = AdvancementState.UNOBTAINED;
            advancementstate1 = AdvancementState.UNOBTAINED;
            advancementstate2 = AdvancementState.UNOBTAINED;
        }
        else if (j > this.width - 2)
        {
            j = this.width / 2;
            advancementstate = AdvancementState.OBTAINED;
            advancementstate1 = AdvancementState.OBTAINED;
            advancementstate2 = AdvancementState.UNOBTAINED;
        }
        else
        {
            advancementstate = AdvancementState.OBTAINED;
            advancementstate1 = AdvancementState.UNOBTAINED;
            advancementstate2 = AdvancementState.UNOBTAINED;
        }

        // The right part is taken from the end of a 200 px texture strip (200 - k), so its right
        // edge comes from the strip's right end.
        int k = this.width - j;
        this.mc.getTextureManager().bindTexture(WIDGETS_TEXTURE);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.disableBlend();
        int l = offsetY + this.y;
        int i1;

        if (flag)
        {
            // Shifts left so the panel's right edge ends at x + 32, just past the icon.
            i1 = offsetX + this.x - this.width + 26 + 6;
        }
        else
        {
            i1 = offsetX + this.x;
        }

        // Box height is 32 px plus one font line per description line.
        int j1 = 32 + this.description.size() * this.mc.fontRendererObj.fontHeight;

        if (!this.description.isEmpty())
        {
            if (flag1)
            {
                // The box is drawn upward so that its bottom lines up with the bottom of the 26 px
                // title bar.
                this.drawBox(i1, l + 26 - j1, this.width, j1, 10, 200, 26, 0, 52);
            }
            else
            {
                this.drawBox(i1, l, this.width, j1, 10, 200, 26, 0, 52);
            }
        }

        this.drawTexturedModalRect(i1, l, 0, advancementstate.getCode() * 26, j, 26);
        this.drawTexturedModalRect(i1 + j, l, 200 - k, advancementstate1.getCode() * 26, k, 26);
        this.drawTexturedModalRect(offsetX + this.x + 3, offsetY + this.y, this.displayInfo.getFrame().getExperience(), 128 + advancementstate2.getCode() * 26, 26, 26);

        if (flag)
        {
            this.mc.fontRendererObj.drawString(this.title, i1 + 5, offsetY + this.y + 9, -1, true);

            if (s != null)
            {
                // When flipped, the progress text ends at the icon's left edge.
                this.mc.fontRendererObj.drawString(s, offsetX + this.x - i, offsetY + this.y + 9, -1, true);
            }
        }
        else
        {
            this.mc.fontRendererObj.drawString(this.title, offsetX + this.x + 32, offsetY + this.y + 9, -1, true);

            if (s != null)
            {
                // Otherwise the progress text is right-aligned 5 px inside the panel.
                this.mc.fontRendererObj.drawString(s, offsetX + this.x + this.width - i - 5, offsetY + this.y + 9, -1, true);
            }
        }

        if (flag1)
        {
            for (int k1 = 0; k1 < this.description.size(); ++k1)
            {
                this.mc.fontRendererObj.drawString(this.description.get(k1), i1 + 5, l + 26 - j1 + 7 + k1 * this.mc.fontRendererObj.fontHeight, -5592406, false);
            }
        }
        else
        {
            for (int l1 = 0; l1 < this.description.size(); ++l1)
            {
                this.mc.fontRendererObj.drawString(this.description.get(l1), i1 + 5, offsetY + this.y + 9 + 17 + l1 * this.mc.fontRendererObj.fontHeight, -5592406, false);
            }
        }

        LightingHelper.setupItemLighting();
        this.mc.getRenderItem().renderItemForEntityIntoGUI((BaseLivingEntity)null, this.displayInfo.getIcon(), offsetX + this.x + 8, offsetY + this.y + 5);
    }

    /**
     * Draws a nine-slice box: the four corners are drawn once at padding size, and the edges and
     * centre are tiled from the texture's middle strips. With padding 10 and a 200 x 26 texture,
     * the top and bottom edges tile 180 px wide pieces.
     */
    protected void drawBox(int boxX, int boxY, int boxWidth, int boxHeight, int padding, int textureWidth, int textureHeight, int textureX, int textureY)
    {
        this.drawTexturedModalRect(boxX, boxY, textureX, textureY, padding, padding);
        this.drawTiledTexture(boxX + padding, boxY, boxWidth - padding - padding, padding, textureX + padding, textureY, textureWidth - padding - padding, textureHeight);
        this.drawTexturedModalRect(boxX + boxWidth - padding, boxY, textureX + textureWidth - padding, textureY, padding, padding);
        this.drawTexturedModalRect(boxX, boxY + boxHeight - padding, textureX, textureY + textureHeight - padding, padding, padding);
        this.drawTiledTexture(boxX + padding, boxY + boxHeight - padding, boxWidth - padding - padding, padding, textureX + padding, textureY + textureHeight - padding, textureWidth - padding - padding, textureHeight);
        this.drawTexturedModalRect(boxX + boxWidth - padding, boxY + boxHeight - padding, textureX + textureWidth - padding, textureY + textureHeight - padding, padding, padding);
        this.drawTiledTexture(boxX, boxY + padding, padding, boxHeight - padding - padding, textureX, textureY + padding, textureWidth, textureHeight - padding - padding);
        this.drawTiledTexture(boxX + padding, boxY + padding, boxWidth - padding - padding, boxHeight - padding - padding, textureX + padding, textureY + padding, textureWidth - padding - padding, textureHeight - padding - padding);
        this.drawTiledTexture(boxX + boxWidth - padding, boxY + padding, padding, boxHeight - padding - padding, textureX + textureWidth - padding, textureY + padding, textureWidth, textureHeight - padding - padding);
    }

    protected void drawTiledTexture(int areaX, int areaY, int areaWidth, int areaHeight, int textureX, int textureY, int tileWidth, int tileHeight)
    {
        for (int i = 0; i < areaWidth; i += tileWidth)
        {
            int j = areaX + i;
            // The last tile in a row is clipped to the space left; for example, an area 50 wide
            // with tiles 20 wide draws 20, 20 and 10.
            int k = Math.min(tileWidth, areaWidth - i);

            for (int l = 0; l < areaHeight; l += tileHeight)
            {
                int i1 = areaY + l;
                int j1 = Math.min(tileHeight, areaHeight - l);
                this.drawTexturedModalRect(j, i1, textureX, textureY, k, j1);
            }
        }
    }

    /**
     * Hit-tests the 26 px icon square; bounds are inclusive on both ends, and hidden advancements
     * with unmet requirements never count as hovered.
     */
    public boolean isMouseOver(int offsetX, int offsetY, int mouseX, int mouseY)
    {
        if (!this.displayInfo.isHidden() || this.progress != null && this.progress.areRequirementsMet())
        {
            int i = offsetX + this.x;
            int j = i + 26;
            int k = offsetY + this.y;
            int l = k + 26;
            return mouseX >= i && mouseX <= j && mouseY >= k && mouseY <= l;
        }
        else
        {
            return false;
        }
    }

    /**
     * Links this widget once. The parent null check stops a repeat call from adding it to the
     * children list twice, and root advancements are skipped.
     */
    public void attachToParent()
    {
        if (this.parent == null && this.advancement.getParent() != null)
        {
            this.parent = this.findVisibleParent(this.advancement);

            if (this.parent != null)
            {
                this.parent.addChild(this);
            }
        }
    }

    public int getY()
    {
        return this.y;
    }

    public int getX()
    {
        return this.x;
    }
}
