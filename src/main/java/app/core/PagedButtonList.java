/*
 * Shows pages of configuration entries as a list of two-column rows. Construction creates a widget
 * for every entry on every page, keyed by the entry's code, and keeps all text fields in one
 * ordered list; rows are then rebuilt for the current page from those cached widgets. Switching
 * pages hides the old page's widgets, shows the new ones and resets scrolling. Clicks track the
 * focused widget, and key input goes to the focused text field, with paste spreading values over
 * fields and Tab cycling focus through every text field across pages.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

public class PagedButtonList extends EntryList {

	private final List<ScreenInputHandler> rows = Lists.newArrayList();
	private final IntHashMap<GuiDrawer> widgetsById = new IntHashMap<>();
	private final List<TextInputField> textFields = Lists.newArrayList();
	/**
	 * Each inner array is one page, read two entries per row; a null entry leaves that half of the
	 * row empty.
	 */
	private final ConfigEntry[][] pages;
	private int currentPage;
	private final ValueSink owner;
	/**
	 * Set from the clicked row and by Tab; key input only acts when it is a text field.
	 */
	private GuiDrawer focusedWidget;

	public PagedButtonList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight,
	                       ValueSink owner, ConfigEntry[]... pages) {
		super(mc, width, height, top, bottom, itemHeight);
		this.owner = owner;
		this.pages = pages;
		this.scrollEnabled = false;
		this.buildPageWidgets();
		// buildPageWidgets fills rows for every page, so rebuildRows must run after it to leave
		// only the rows of page 0.
		this.rebuildRows();
	}

	private void buildPageWidgets() {
		for (ConfigEntry[] screenPage : this.pages) {

			for (int i = 0; i < screenPage.length; i += 2) {
				ConfigEntry screenPage1 = screenPage[i];
				// An odd-length page gives its last row no right-hand entry, which lets a left
				// label span the row.
				ConfigEntry screenPage2 = i < screenPage.length - 1 ? screenPage[i + 1] : null;
				GuiDrawer guibutton = this.createWidget(screenPage1, 0, screenPage2 == null);
				GuiDrawer guibutton1 = this.createWidget(screenPage2, 160, screenPage1 == null);
				ScreenInputHandler row = new ScreenInputHandler(guibutton, guibutton1);
				this.rows.add(row);
				if (screenPage1 != null && guibutton != null) {
					this.widgetsById.put(screenPage1.getCode(), guibutton);
					if (guibutton instanceof TextInputField) {
						textFields.add((TextInputField) guibutton);
					}
				}

				if (screenPage2 != null && guibutton1 != null) {
					this.widgetsById.put(screenPage2.getCode(), guibutton1);
					if (guibutton1 instanceof TextInputField) {
						textFields.add((TextInputField) guibutton1);
					}
				}
			}
		}
	}

	private void rebuildRows() {
		this.rows.clear();

		for (int i = 0; i < this.pages[this.currentPage].length; i += 2) {
			ConfigEntry screenPage = this.pages[this.currentPage][i];
			ConfigEntry screenPage1 = i < this.pages[this.currentPage].length - 1 ?
				this.pages[this.currentPage][i + 1] : null;
			// Widgets are only looked up here, not recreated, so widgets on other pages keep their
			// state.
			GuiDrawer nameentry = this.widgetsById.get(screenPage.getCode());
			GuiDrawer nameentry1 = screenPage1 != null ? this.widgetsById.get(screenPage1.getCode()) : null;
			ScreenInputHandler limitedscrollentry$row = new ScreenInputHandler(nameentry, nameentry1);
			this.rows.add(limitedscrollentry$row);
		}
	}

	public void setCurrentPage(int page) {
		if (page != this.currentPage) {
			int oldPage = this.currentPage;
			this.currentPage = page;
			this.rebuildRows();
			// Rows are rebuilt before visibility changes; scrolling returns to the top of the new
			// page.
			this.switchPage(oldPage, page);
			this.scrollAmount = 0;
		}
	}

	public int getCurrentPage() {
		return this.currentPage;
	}

	public int getPageCount() {
		return this.pages.length;
	}

	public GuiDrawer getFocusedWidget() {
		return this.focusedWidget;
	}

	public void previousPage() {
		if (this.currentPage > 0) {
			this.setCurrentPage(this.currentPage - 1);
		}
	}

	public void nextPage() {
		// Page bounds are checked here, while setCurrentPage itself takes any index.
		if (this.currentPage < this.pages.length - 1) {
			this.setCurrentPage(this.currentPage + 1);
		}
	}

	public GuiDrawer getWidget(int id) {
		return this.widgetsById.get(id);
	}

	private void switchPage(int page1, int page2) {
		for (ConfigEntry screenPage : this.pages[page1]) {
			if (screenPage != null) {
				this.setWidgetActive(this.widgetsById.get(screenPage.getCode()), false);
			}
		}

		for (ConfigEntry screenPage1 : this.pages[page2]) {
			if (screenPage1 != null) {
				this.setWidgetActive(this.widgetsById.get(screenPage1.getCode()), true);
			}
		}
	}

	private void setWidgetActive(GuiDrawer widget, boolean active) {
		if (widget instanceof ButtonWidget) {
			((ButtonWidget) widget).visible = active;
		} else if (widget instanceof TextInputField) {
			((TextInputField) widget).setVisible(active);
		} else if (widget instanceof TextPanel) {
			((TextPanel) widget).visible = active;
		}
	}

	@Nullable
	private GuiDrawer createWidget(@Nullable ConfigEntry option, int start, boolean single) {
		if (option instanceof SliderOption) {
			return this.createSliderWidget(this.width / 2 - 155 + start, 0, (SliderOption) option);
		} else if (option instanceof FlaggedNamedEntry) {
			return this.createToggleWidget(this.width / 2 - 155 + start, 0, (FlaggedNamedEntry) option);
		} else if (option instanceof FilterableOption) {
			return this.createButtonWidget(this.width / 2 - 155 + start, 0, (FilterableOption) option);
		} else {
			// Types are tested in order, and anything else, including null, yields no widget.
			return (option instanceof LabeledOption ?
				this.createFieldWidget(this.width / 2 - 155 + start, 0, (LabeledOption) option, single) : null);
		}
	}

	/**
	 * Only button widgets in the current page's rows are changed; text fields and labels are left
	 * as they are.
	 */
	public void setRowsEnabled(boolean enabled) {
		for (ScreenInputHandler limitedscrollentry$row : this.rows) {
			if (limitedscrollentry$row.primaryWidget instanceof ButtonWidget) {
				((ButtonWidget) limitedscrollentry$row.primaryWidget).enabled = enabled;
			}

			if (limitedscrollentry$row.secondaryWidget instanceof ButtonWidget) {
				((ButtonWidget) limitedscrollentry$row.secondaryWidget).enabled = enabled;
			}
		}
	}

	@Override
	public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent) {
		boolean flag = super.mouseClicked(mouseX, mouseY, mouseEvent);
		int i = this.getSlotAtPosition(mouseX, mouseY);

		if (i >= 0) {
			ScreenInputHandler limitedscrollentry$row = this.getEntry(i);

			// Leaving a text field for a different row's widget clears its focus first, so only
			// one field shows as focused.
			if (this.focusedWidget != limitedscrollentry$row.focusedWidget && this.focusedWidget != null &&
			    this.focusedWidget instanceof TextInputField) {
				((TextInputField) this.focusedWidget).setFocused(false);
			}

			this.focusedWidget = limitedscrollentry$row.focusedWidget;
		}

		return flag;
	}

	private SliderWidget2 createSliderWidget(int x, int y, SliderOption option) {
		SliderWidget2 sliderguiwidget = new SliderWidget2(this.owner, option.getCode(), x, y, option.getName(),
			option.getMinValue(), option.getMaxValue(), option.getValueFormat(), option.getValueStep());
		sliderguiwidget.visible = option.getState();
		return sliderguiwidget;
	}

	private ToggleWidget createToggleWidget(int x, int y, FlaggedNamedEntry option) {
		ToggleWidget togglebutton = new ToggleWidget(this.owner, option.getCode(), x, y, option.getName(),
			option.isEnabled2());
		togglebutton.visible = option.getState();
		return togglebutton;
	}

	private TextInputField createButtonWidget(int x, int y, FilterableOption option) {
		TextInputField fieldwidget =
			new TextInputField(option.getCode(), this.mc.fontRendererObj, x, y, 150, 20);
		fieldwidget.setText(option.getName());
		fieldwidget.setResponder(this.owner);
		fieldwidget.setVisible(option.getState());
		// The option's filter becomes the field's validator, and the owner is set as the responder
		// for edits.
		fieldwidget.setValidator(option.getFilter());
		return fieldwidget;
	}

	private TextPanel createFieldWidget(int x, int y, LabeledOption option,
	                                    boolean singleRow) {
		TextPanel layoutwidget;
		// A label with no partner in its row spans the list symmetrically at width minus twice x,
		// for example 310 pixels at width 400.
		if (singleRow) {
			layoutwidget = new TextPanel(this.mc.fontRendererObj, option.getCode(), x, y,
				this.width - x * 2, 20, -1);
		} else {
			layoutwidget = new TextPanel(this.mc.fontRendererObj, option.getCode(), x, y, 150,
				20,
				-1);
		}

		layoutwidget.visible = option.getState();
		layoutwidget.addLine(option.getName());
		layoutwidget.withShadow();
		return layoutwidget;
	}

	public void handleKeyTyped(char typedChar, int keyCode) {
		if (this.focusedWidget instanceof TextInputField) {
			TextInputField field = (TextInputField) this.focusedWidget;
			if (BaseScreen.isPasteKey(keyCode)) {
				// Pasted text is split on ';' and spread over the following text fields, wrapping around
				String clipboard = BaseScreen.getClipboardString();
				String[] split = clipboard.split(";");
				// Example: with three fields, focus on index 1 and clipboard "a;b;c;d", fields 1,
				// 2 and 0 get a, b and c, then the index returns to 1 and d is dropped.
				int startIndex = this.textFields.indexOf(this.focusedWidget);
				int i = startIndex;

				for (String value : split) {
					field = this.textFields.get(i);
					field.setText(value);
					// Each pasted value is also reported to the field's listener with the field's
					// id.
					field.notifyListener(field.getId(), value);

					if (i == this.textFields.size() - 1) {
						i = 0;
					} else {
						i++;
					}

					if (i == startIndex) {
						break;
					}
				}
			} else if (keyCode == 15) {
				// Tab moves focus to the next text field, Shift+Tab to the previous one
				field.setFocused(false);
				// The index is within textFields, which covers every page in build order, so Tab
				// can move to a field on another page.
				int oldIndex = this.textFields.indexOf(this.focusedWidget);

				if (BaseScreen.isShiftKeyDown()) {
					if (oldIndex == 0) {
						oldIndex = this.textFields.size() - 1;
					} else {
						oldIndex--;
					}
				} else if (oldIndex == this.textFields.size() - 1) {
					oldIndex = 0;
				} else {
					oldIndex++;
				}

				this.focusedWidget = this.textFields.get(oldIndex);
				field = (TextInputField) this.focusedWidget;
				field.setFocused(true);
				// Scrolls just far enough to show the field: with bottom 200, y 190 and slotHeight
				// 25, the row ends at 215, so scrolling grows by 15; a field above top scrolls to
				// its y.
				int j = field.y + this.slotHeight;
				int k = field.y;
				if (j > this.bottom) {
					this.scrollAmount += j - this.bottom;
				} else if (k < this.top) {
					this.scrollAmount = (float) k;
				}
			} else {
				field.keyTyped(typedChar, keyCode);
			}
		}
	}

	@Override
	public ScreenInputHandler getEntry(int index) {
		return this.rows.get(index);
	}

	@Override
	public int getSize() {
		return this.rows.size();
	}

	@Override
	public int getListWidth() {
		// Fixed row width, independent of the screen width.
		return 400;
	}

	@Override
	protected int getScrollBarX() {
		// The scroll bar sits 32 pixels right of its default position.
		return super.getScrollBarX() + 32;
	}

}
