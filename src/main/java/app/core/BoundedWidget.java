/*
 * Wraps a BoundedWidgetList that is built in the constructor with a reference back to this object,
 * and forwards drawing, mouse input, sizes and scrolling to it. The hooks drawElement, onSelect,
 * isEnabledAt, reset and onLayout do nothing here, so subclasses supply behaviour by overriding
 * them. drawDefault is the route into drawElement and feeds it the shared VertexBuilder.INSTANCE.
 */
package app.core;

public class BoundedWidget
{
    private final BoundedWidgetList core;

    public BoundedWidget(int width, int height, int top, int bottom,
	    int slotHeight)
    {
	// The list gets this widget so it can call back into the hooks below.
	this.core = new BoundedWidgetList(this, width, height, top, bottom, slotHeight);
    }

    public void updatePosition(int mouseXIn, int mouseYIn, float partialTicks)
    {
	this.core.drawScreen(mouseXIn, mouseYIn, partialTicks);
    }

    public int getWidth()
    {
	return this.core.getWidth();
    }

    public int getHeight()
    {
	return this.core.getHeight();
    }

    public int getSpacing()
    {
	return this.core.getSpacing();
    }

    protected void drawElement(int index, int x, int y,
	    int slotHeightIn, VertexBuilder renderer,
	    int mouseXIn, int mouseYIn)
    {
    }

    public void drawDefault(int index, int x, int y, int slotHeightIn, int mouseXIn, int mouseYIn)
    {
	this.drawElement(index, x, y, slotHeightIn, VertexBuilder.INSTANCE,
		mouseXIn, mouseYIn);
    }

    public int getOffset()
    {
	return 0;
    }

    public void onSelect(int slotIndex, boolean isDoubleClick, int mouseX,
	    int mouseY)
    {
    }

    public boolean isEnabledAt(int mouseX)
    {
	return false;
    }

    public void reset()
    {
    }

    public int getMinWidth()
    {
	return 0;
    }

    public int getCenterX()
    {
	// The centre sits 124 to the right of half the list width: a width of 200 gives 100 + 124 =
	// 224.
	return this.core.getWidth() / 2 + 124;
    }

    public void refresh()
    {
	this.core.handleMouseInput();
    }

    public void setValue(int val)
    {
	// val goes to scrollBy, and getCount reads back the scroll amount that results.
	this.core.scrollBy(val);
    }

    public int getCount()
    {
	return this.core.getScrollAmount();
    }

    protected void onLayout(int width, int minX, int maxX, int height)
    {
    }
}
