/*
 * A creative-mode inventory screen that shows a grid of items for the selected tab. The tab is
 * kept in a static field so it survives reopening. On most tabs the container's item list is
 * filled from the tab itself, from the search field or from saved hotbars. On the inventory tab,
 * the container's slot list is swapped for wrappers around the player's own container plus a
 * delete slot. handleMouseClick sends each click down one of three paths (inventory tab, palette
 * slots of trashInventory, other slots), and each path pushes results out through sendCreativeSlot
 * or dropCreativeItem. Scrolling is kept as a 0 to 1 offset passed to scrollTo.
 */
package app.core;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class InventoryGui extends GuiContainer {
   /**
    * Sprite sheet for tab frames and the scrollbar thumb; it is bound again before each tab is
    * drawn and before the thumb.
    */
   private static final ResourceLocation tabsTexture = new ResourceLocation("textures/gui/container/creative_inventory/tabs.png");
   /**
    * Shared by every instance. In handleMouseClick, any slot whose inventory is this object is
    * treated as the palette, and deleteItemSlot is built on its index 0.
    */
   static final StackInventory trashInventory = new StackInventory("tmp", true, 45);
   /**
    * Static, so the last chosen tab is applied again by initGui when the screen is reopened.
    */
   private static int selectedTab = CreativeTabs.BUILDING_BLOCKS.getId();
   /**
    * Fraction of the scrollable range: 0 shows the top row and 1 the last page; it is always
    * clamped to that range before scrollTo.
    */
   private float scrollOffset;
   private boolean isScrolling;
   /**
    * Button state from the previous frame, so a scrollbar drag can start only on the frame the
    * button goes down.
    */
   private boolean wasClicking;
   private TextInputField searchField;
   /**
    * Holds the container's own slot list while the inventory tab shows wrapper slots; it is null
    * whenever that tab is not active.
    */
   private List<ContainerSlot> slotsBackup;
   private ContainerSlot deleteItemSlot;
   /**
    * Set by every slot click; the next key typed on the search tab first empties the query.
    */
   private boolean clearSearchPending;
   /**
    * Added to the player's container in initGui and removed in onGuiClosed, so both must pair up.
    */
   private InventoryClickHandler containerListener;

   public InventoryGui(AbstractPlayer player) {
      // The screen's container becomes the player's open container, and the panel is 195 by 136
      // pixels.
      super(new CreativeContainer(player));
      player.openContainer = this.inventorySlots;
      this.allowUserInput = true;
      this.ySize = 136;
      this.xSize = 195;
   }

   @Override
   public void updateScreen() {
      // Checked every tick, so losing creative mode while open switches to the ordinary crafting
      // screen.
      if (!this.mc.playerController.isCreative()) {
         this.mc.displayGuiScreen(new CraftingScreen(this.mc.player));
      }
   }

   @Override
   protected void handleMouseClick(@Nullable ContainerSlot slot, int slotId, int mouseButton, ClickType clickType) {
      this.clearSearchPending = true;
      boolean quickMove = clickType == ClickType.QUICK_MOVE;
      // A pickup with slotId -999 is handled as a throw from here on.
      clickType = slotId == -999 && clickType == ClickType.PICKUP ? ClickType.THROW : clickType;
      // Outside any slot on a tab other than inventory, the cursor stack is dropped: left button
      // drops all of it, right button drops one.
      if (slot == null && selectedTab != CreativeTabs.INVENTORY.getId() && clickType != ClickType.QUICK_CRAFT) {
         PlayerInventory inventory = this.mc.player.inventory;
         if (!inventory.getCursorItem().isEmpty()) {
            if (mouseButton == 0) {
               this.mc.player.dropItem(inventory.getCursorItem(), true);
               this.mc.playerController.dropCreativeItem(inventory.getCursorItem());
               inventory.setCursorItem(ItemStack.EMPTY);
            }

            if (mouseButton == 1) {
               // split(1) takes one item off the cursor stack and drops only that one.
               ItemStack droppedStack = inventory.getCursorItem().split(1);
               this.mc.player.dropItem(droppedStack, true);
               this.mc.playerController.dropCreativeItem(droppedStack);
            }
         }
      } else {
         if (slot != null && !slot.canTake(this.mc.player)) {
            return;
         }

         // Shift-clicking the delete slot empties every slot of the player's container, index 0 up
         // to its size minus one, by sending an empty stack for each.
         if (slot == this.deleteItemSlot && quickMove) {
            for(int slotIndex = 0; slotIndex < this.mc.player.defaultMoveController.getCurrentStacks().size(); ++slotIndex) {
               this.mc.playerController.sendCreativeSlot(ItemStack.EMPTY, slotIndex);
            }
         } else if (selectedTab == CreativeTabs.INVENTORY.getId()) {
            if (slot == this.deleteItemSlot) {
               this.mc.player.inventory.setCursorItem(ItemStack.EMPTY);
            } else if (clickType == ClickType.THROW && null != slot && slot.hasStack()) {
               // Left button throws one item and any other button throws up to a full stack; what
               // stays in the slot is then sent under the wrapped slot's real number.
               ItemStack stackFromHand = slot.splitStack(mouseButton == 0 ? 1 : slot.getStack().getMaxStackSize());
               ItemStack stackFromInventory = slot.getStack();
               this.mc.player.dropItem(stackFromHand, true);
               this.mc.playerController.dropCreativeItem(stackFromHand);
               this.mc.playerController.sendCreativeSlot(stackFromInventory, ((ForwardingPipeline)slot).delegate.slotNumber);
            } else if (clickType == ClickType.THROW && !this.mc.player.inventory.getCursorItem().isEmpty()) {
               this.mc.player.dropItem(this.mc.player.inventory.getCursorItem(), true);
               this.mc.playerController.dropCreativeItem(this.mc.player.inventory.getCursorItem());
               this.mc.player.inventory.setCursorItem(ItemStack.EMPTY);
            } else {
               // Any other click goes to the player's own container under the wrapped slot's
               // number, and the changes are synced right after.
               this.mc.player.defaultMoveController.slotClick(slot == null ? slotId : ((ForwardingPipeline)slot).delegate.slotNumber, mouseButton, clickType, this.mc.player);
               this.mc.player.defaultMoveController.detectAndSendChanges();
            }
         } else if (clickType != ClickType.QUICK_CRAFT && slot.inventory == trashInventory) {
            PlayerInventory inventory = this.mc.player.inventory;
            ItemStack cursorStack = inventory.getCursorItem();
            ItemStack slotStack = slot.getStack();
            if (clickType == ClickType.SWAP) {
               // For SWAP the button value is used as the hotbar index, so only 0 to 8 are
               // accepted, and that hotbar slot gets a full-size copy.
               if (!slotStack.isEmpty() && mouseButton >= 0 && mouseButton < 9) {
                  ItemStack copy = slotStack.copy();
                  copy.setCount(copy.getMaxStackSize());
                  this.mc.player.inventory.setStack(mouseButton, copy);
                  this.mc.player.defaultMoveController.detectAndSendChanges();
               }

               return;
            }

            if (clickType == ClickType.CLONE) {
               // CLONE fills only an empty cursor, with a full stack of the slot's item.
               if (inventory.getCursorItem().isEmpty() && slot.hasStack()) {
                  ItemStack copy = slot.getStack().copy();
                  copy.setCount(copy.getMaxStackSize());
                  inventory.setCursorItem(copy);
               }

               return;
            }

            if (clickType == ClickType.THROW) {
               if (!slotStack.isEmpty()) {
                  ItemStack copy = slotStack.copy();
                  // Left button drops one and any other button drops a full stack, without
                  // changing the palette.
                  copy.setCount(mouseButton == 0 ? 1 : copy.getMaxStackSize());
                  this.mc.player.dropItem(copy, true);
                  this.mc.playerController.dropCreativeItem(copy);
               }

               return;
            }

            // Cursor holding the same item: left adds one up to the maximum (63 of 64 becomes 64,
            // and 64 stays 64), shift-left fills to the maximum, and right removes one.
            if (!cursorStack.isEmpty() && !slotStack.isEmpty() && cursorStack.isSameItemAndDamageInstance(slotStack) && ItemStack.isSameItem(cursorStack, slotStack)) {
               if (mouseButton == 0) {
                  if (quickMove) {
                     cursorStack.setCount(cursorStack.getMaxStackSize());
                  } else if (cursorStack.getCount() < cursorStack.getMaxStackSize()) {
                     cursorStack.grow(1);
                  }
               } else {
                  cursorStack.shrink(1);
               }
            } else if (!slotStack.isEmpty() && cursorStack.isEmpty()) {
               inventory.setCursorItem(slotStack.copy());
               // Read again because the local still refers to the old empty cursor stack, and
               // quickMove must resize the new copy.
               cursorStack = inventory.getCursorItem();
               if (quickMove) {
                  cursorStack.setCount(cursorStack.getMaxStackSize());
               }
            } else if (mouseButton == 0) {
               inventory.setCursorItem(ItemStack.EMPTY);
            } else {
               inventory.getCursorItem().shrink(1);
            }
         } else if (this.inventorySlots != null) {
            // Taken before slotClick so that SWAP and THROW below use what the slot held before
            // the click.
            ItemStack stack = slot == null ? ItemStack.EMPTY : this.inventorySlots.getSlot(slot.slotNumber).getStack();
            this.inventorySlots.slotClick(slot == null ? slotId : slot.slotNumber, mouseButton, clickType, this.mc.player);
            // At quick-craft stage 2, container slots 45 to 53 are sent as player slots 36 to 44;
            // for example i = 0 sends slot 45 as 36.
            if (ContainerMenu.getQuickCraftStage(mouseButton) == 2) {
               for(int i = 0; i < 9; ++i) {
                  this.mc.playerController.sendCreativeSlot(this.inventorySlots.getSlot(45 + i).getStack(), 36 + i);
               }
            } else if (slot != null) {
               ItemStack clickedStack = this.inventorySlots.getSlot(slot.slotNumber).getStack();
               // The slot number is shifted by 45 minus the container size; with 54 slots, slot 45
               // maps to 36 and slot 53 to 44.
               this.mc.playerController
                  .sendCreativeSlot(
                     clickedStack, slot.slotNumber - this.inventorySlots.slots.size() + 9 + 36
                  );
               // For SWAP the button is a hotbar index, so the other changed slot is 45 plus the
               // button; with 54 slots, button 2 gives slot 47, sent as 38.
               int slot2 = 45 + mouseButton;
               if (clickType == ClickType.SWAP) {
                  this.mc.playerController
                     .sendCreativeSlot(stack, slot2 - this.inventorySlots.slots.size() + 9 + 36);
               } else if (clickType == ClickType.THROW && !stack.isEmpty()) {
                  ItemStack droppedStack = stack.copy();
                  droppedStack.setCount(mouseButton == 0 ? 1 : droppedStack.getMaxStackSize());
                  this.mc.player.dropItem(droppedStack, true);
                  this.mc.playerController.dropCreativeItem(droppedStack);
               }

               this.mc.player.defaultMoveController.detectAndSendChanges();
            }
         }
      }
   }

   @Override
   protected void repositionSearchField() {
      // The old left edge is kept so the search field moves only when the base class actually
      // moved the panel.
      int oldLeft = this.guiLeft;
      super.repositionSearchField();

      if (this.searchField != null && this.guiLeft != oldLeft) {
         this.searchField.x = this.guiLeft + 82;
      }
   }

   @Override
   public void initGui() {
      // Players who are not in creative get the crafting screen instead of this one.
      if (this.mc.playerController.isCreative()) {
         super.initGui();
         this.buttons.clear();
         Keyboard.enableRepeatEvents(true);
         // The field sits 82 pixels right of the panel's left edge, is 80 wide and one font line
         // tall, and stays hidden until the search tab is chosen.
         this.searchField = new TextInputField(0, this.fontRenderer, this.guiLeft + 82, this.guiTop + 6, 80, this.fontRenderer.fontHeight);
         this.searchField.setMaxStringLength(50);
         this.searchField.setEnableBackgroundDrawing(false);
         this.searchField.setVisible(false);
         this.searchField.setEnabledColor(16777215);
         int previousTab = selectedTab;
         // With -1 as the previous tab, setCurrentTab never takes its restore branch, so a fresh
         // container's slots are not replaced by a null backup.
         selectedTab = -1;
         this.setCurrentTab(CreativeTabs.tabs[previousTab]);
         this.containerListener = new InventoryClickHandler(this.mc);
         this.mc.player.defaultMoveController.addListener(this.containerListener);
      } else {
         this.mc.displayGuiScreen(new CraftingScreen(this.mc.player));
      }
   }

   @Override
   public void onGuiClosed() {
      super.onGuiClosed();
      // The listener is removed only while the player and inventory still exist.
      if (this.mc.player != null && this.mc.player.inventory != null) {
         this.mc.player.defaultMoveController.removeListener(this.containerListener);
      }

      // Undoes the key repeat switched on in initGui.
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      if (selectedTab != CreativeTabs.SEARCH.getId()) {
         // Outside the search tab, the chat key switches to search instead of being passed
         // on.
         if (GameSettings.isKeyDown(this.mc.gameSettings.keyBindChat)) {
            this.setCurrentTab(CreativeTabs.SEARCH);
         } else {
            super.keyTyped(typedChar, keyCode);
         }
      } else {
         // After a slot click, the first key on the search tab starts a new query instead of
         // editing the old one.
         if (this.clearSearchPending) {
            this.clearSearchPending = false;
            this.searchField.setText("");
         }

         // Hotbar keys win first, then the search field; keys that neither takes go to the base
         // screen.
         if (!this.checkHotbarKeys(keyCode)) {
            if (this.searchField.keyTyped(typedChar, keyCode)) {
               this.searchItems();
            } else {
               super.keyTyped(typedChar, keyCode);
            }
         }
      }
   }

   /**
    * Rebuilds the item list from the query and scrolls back to the top. An empty query lists the
    * search-tab variants of every registered item; otherwise the lowercased text goes to the
    * search tree.
    */
   private void searchItems() {
      CreativeContainer container = (CreativeContainer)this.inventorySlots;
      container.items.clear();
      if (this.searchField.getText().isEmpty()) {
         Iterator iterator = Item.REGISTRY.iterator();

         while(iterator.hasNext()) {
            Item item = (Item)iterator.next();
            item.getSubItems(CreativeTabs.SEARCH, container.items);
         }
      } else {
         // Locale.ROOT keeps the lowercasing the same whatever the default locale is.
         container.items.addAll(this.mc.func_193987_a(ReloadableRegistry.PRIMARY_KEY).search(this.searchField.getText().toLowerCase(Locale.ROOT)));
      }

      this.scrollOffset = 0.0F;
      container.scrollTo(0.0F);
   }

   @Override
   protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
      // Tabs are looked up by id as an index into CreativeTabs.tabs.
      CreativeTabs tab = CreativeTabs.tabs[selectedTab];
      if (tab.getDrawTitle()) {
         GlStateManager.disableBlend();
         this.fontRenderer.drawString(I18n2.format(tab.getTranslationKey()), 8.0F, 6.0F, 4210752);
      }
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      // A left press on a tab is swallowed here; the tab itself is switched in mouseReleased.
      if (mouseButton == 0) {
         int relativeX = mouseX - this.guiLeft;
         int relativeY = mouseY - this.guiTop;
         CreativeTabs[] tabs = CreativeTabs.tabs;
         int count = tabs.length;

         for(int i = 0; i < count; ++i) {
            CreativeTabs tab = tabs[i];
            if (this.isMouseOverTab(tab, relativeX, relativeY)) {
               return;
            }
         }
      }

      super.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   protected void mouseReleased(int mouseX, int mouseY, int state) {
      if (state == 0) {
         int relativeX = mouseX - this.guiLeft;
         int relativeY = mouseY - this.guiTop;
         CreativeTabs[] tabs = CreativeTabs.tabs;
         int count = tabs.length;

         for(int i = 0; i < count; ++i) {
            CreativeTabs tab = tabs[i];
            if (this.isMouseOverTab(tab, relativeX, relativeY)) {
               // The tab under the released left button becomes current, and the base class never
               // sees the release.
               this.setCurrentTab(tab);
               return;
            }
         }
      }

      super.mouseReleased(mouseX, mouseY, state);
   }

   /**
    * False on the inventory tab, on tabs without a scrollbar, and when the container reports it
    * cannot scroll.
    */
   private boolean needsScrollbar() {
      return selectedTab != CreativeTabs.INVENTORY.getId()
         && CreativeTabs.tabs[selectedTab].getDrawScrollbar()
         && ((CreativeContainer)this.inventorySlots).canScroll();
   }

   /**
    * Switching tabs refills the item list, swaps slot lists when entering or leaving the inventory
    * tab, shows or hides the search field, and resets scrolling.
    */
   private void setCurrentTab(CreativeTabs tab) {
      int previousTab = selectedTab;
      selectedTab = tab.getId();
      CreativeContainer container = (CreativeContainer)this.inventorySlots;
      // Cleared because the slot list or item list may change under an ongoing drag.
      this.dragSplittingSlots.clear();
      container.items.clear();
      // Nine saved hotbars fill nine rows of nine items.
      if (tab == CreativeTabs.HOTBAR) {
         for(int hotbarIndex = 0; hotbarIndex < 9; ++hotbarIndex) {
            ItemStackList snapshot = this.mc.field_191950_u.getSlot(hotbarIndex);
            if (snapshot.isEmpty()) {
               // empty saved hotbar: show a placeholder explaining the key bindings
               for(int slotIndex = 0; slotIndex < 9; ++slotIndex) {
                  if (slotIndex == hotbarIndex) {
                     // The placeholder goes in the column equal to the row's hotbar index, so
                     // empty hotbars show it along a diagonal.
                     ItemStack placeholder = new ItemStack(Items.BARRIER);
                     placeholder.getOrCreateTagElement("CustomCreativeLock");
                     String hotbarKey = GameSettings.getKeyDisplayString(this.mc.gameSettings.keyBindsHotbar[hotbarIndex].getKeyCode());
                     String saveKey = GameSettings.getKeyDisplayString(this.mc.gameSettings.keyBindSaveToolbar.getKeyCode());
                     placeholder.setHoverName(new TranslatableText("inventory.hotbarInfo", saveKey, hotbarKey).getFormattedText());
                     container.items.add(placeholder);
                  } else {
                     container.items.add(ItemStack.EMPTY);
                  }
               }
            } else {
               container.items.addAll(snapshot);
            }
         }
      } else if (tab != CreativeTabs.SEARCH) {
         tab.populateItems(container.items);
      }

      if (tab == CreativeTabs.INVENTORY) {
         ContainerMenu playerContainer = this.mc.player.defaultMoveController;
         // Saved only the first time, so choosing the inventory tab again does not overwrite the
         // real list with a wrapper list.
         if (this.slotsBackup == null) {
            this.slotsBackup = container.slots;
         }

         container.slots = Lists.newArrayList();

         for(int index = 0; index < playerContainer.slots.size(); ++index) {
            // Each wrapper keeps its player-container slot as delegate; handleMouseClick reads
            // delegate.slotNumber from it.
            ContainerSlot creativeSlot = new ForwardingPipeline(this, playerContainer.slots.get(index), index);
            container.slots.add(creativeSlot);
            int column;
            int row;
            // Indexes 5 to 8 form two columns of two: 5 at (54,6), 6 at (54,33), 7 at (108,6), 8
            // at (108,33).
            if (index >= 5 && index < 9) {
               int armorIndex = index - 5;
               column = armorIndex / 2;
               row = armorIndex % 2;
               creativeSlot.xPosition = 54 + column * 54;
               creativeSlot.yPosition = 6 + row * 27;
            } else if (index >= 0 && index < 5) {
               // crafting slots are moved off screen
               creativeSlot.xPosition = -2000;
               creativeSlot.yPosition = -2000;
            } else if (index == 45) {
               creativeSlot.xPosition = 35;
               creativeSlot.yPosition = 20;
            } else if (index < playerContainer.slots.size()) {
               // Rows of nine starting at index 9, for example index 20 gives column 2, row 1, so
               // (45,72); index 36 and up lie on the hotbar line at y 112.
               int inventoryIndex = index - 9;
               column = inventoryIndex % 9;
               row = inventoryIndex / 9;
               creativeSlot.xPosition = 9 + column * 18;
               if (index >= 36) {
                  creativeSlot.yPosition = 112;
               } else {
                  creativeSlot.yPosition = 54 + row * 18;
               }
            }
         }

         // The delete slot is added last, at (173,112).
         this.deleteItemSlot = new ContainerSlot(trashInventory, 0, 173, 112);
         container.slots.add(this.deleteItemSlot);
      } else if (previousTab == CreativeTabs.INVENTORY.getId()) {
         container.slots = this.slotsBackup;
         this.slotsBackup = null;
      }

      if (this.searchField != null) {
         // On search the field is shown, holds focus, is emptied and the full list is loaded.
         if (tab == CreativeTabs.SEARCH) {
            this.searchField.setVisible(true);
            this.searchField.setCanLoseFocus(false);
            this.searchField.setFocused(true);
            this.searchField.setText("");
            this.searchItems();
         } else {
            this.searchField.setVisible(false);
            this.searchField.setCanLoseFocus(true);
            this.searchField.setFocused(false);
         }
      }

      this.scrollOffset = 0.0F;
      container.scrollTo(0.0F);
   }

   @Override
   public void handleMouseInput() throws IOException {
      super.handleMouseInput();
      int wheel = Mouse.getEventDWheel();
      if (wheel != 0 && this.needsScrollbar()) {
         // Hidden rows are the number of rows rounded up minus five; 100 items give 12 minus 5, so
         // 7, and one notch moves the offset by one seventh.
         int rows = (((CreativeContainer)this.inventorySlots).items.size() + 9 - 1) / 9 - 5;
         if (wheel > 0) {
            // The wheel delta is reduced to one notch either way.
            wheel = 1;
         }

         if (wheel < 0) {
            wheel = -1;
         }

         // Wheel up lowers the offset, moving toward the top.
         this.scrollOffset = (float)((double)this.scrollOffset - (double)wheel / (double)rows);
         this.scrollOffset = MathHelper.clamp(this.scrollOffset, 0.0F, 1.0F);
         ((CreativeContainer)this.inventorySlots).scrollTo(this.scrollOffset);
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawBackground();
      // Left button state, used to start, keep or end a scrollbar drag.
      boolean mouseDown = Mouse.isButtonDown(0);
      int left = this.guiLeft;
      int top = this.guiTop;
      // Scrollbar track: 14 pixels wide and 112 tall, starting at (175,18) inside the panel.
      int scrollLeft = left + 175;
      int scrollTop = top + 18;
      int scrollRight = scrollLeft + 14;
      int scrollBottom = scrollTop + 112;
      // A drag starts only when the press begins inside the track, and only if the tab needs a
      // scrollbar.
      if (!this.wasClicking && mouseDown && mouseX >= scrollLeft && mouseY >= scrollTop && mouseX < scrollRight && mouseY < scrollBottom) {
         this.isScrolling = this.needsScrollbar();
      }

      if (!mouseDown) {
         this.isScrolling = false;
      }

      this.wasClicking = mouseDown;
      if (this.isScrolling) {
         // Keeps the 15 pixel thumb centred on the cursor over a 97 pixel range: a cursor 56
         // pixels down gives (56 minus 7.5) / 97, about 0.5.
         this.scrollOffset = ((float)(mouseY - scrollTop) - 7.5F) / (float)(scrollBottom - scrollTop - 15);
         this.scrollOffset = MathHelper.clamp(this.scrollOffset, 0.0F, 1.0F);
         ((CreativeContainer)this.inventorySlots).scrollTo(this.scrollOffset);
      }

      super.drawScreen(mouseX, mouseY, partialTicks);
      CreativeTabs[] tabs = CreativeTabs.tabs;
      int count = tabs.length;

      // The loop stops at the first tab whose tooltip was drawn.
      for(int i = 0; i < count && !this.drawTabTooltip(tabs[i], mouseX, mouseY); ++i) {
      }

      // The delete tooltip shows only on the inventory tab, over the delete slot's 16 by 16 area.
      if (this.deleteItemSlot != null
         && selectedTab == CreativeTabs.INVENTORY.getId()
         && this.isPointInRegion(this.deleteItemSlot.xPosition, this.deleteItemSlot.yPosition, 16, 16, mouseX, mouseY)) {
         this.drawTooltipLine(I18n2.format("inventory.binSlot"), mouseX, mouseY);
      }

      // Colour and lighting are reset so the hovered item tooltip does not inherit state from the
      // tabs.
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager.disableLighting();
      this.renderHoveredToolTip(mouseX, mouseY);
   }

   @Override
   protected void renderToolTip(ItemStack stack, int x, int y) {
      if (selectedTab == CreativeTabs.SEARCH.getId()) {
         List<String> lines = stack.getTooltipLines(this.mc.player, this.mc.gameSettings.advancedItemTooltips ? DetailLevel.ADVANCED : DetailLevel.NORMAL);
         CreativeTabs itemTab = stack.getItem().getToolClass();
         // An enchanted book with no tab of its own takes the first tab that lists the type of its
         // single enchantment; books with several enchantments get no tab line.
         if (itemTab == null && stack.getItem() == Items.ENCHANTED_BOOK) {
            Map<Enchantment, Integer> enchantments = EnchantmentUtil.getEnchantments(stack);
            if (enchantments.size() == 1) {
               Enchantment enchantment = enchantments.keySet().iterator().next();
               CreativeTabs[] tabs = CreativeTabs.tabs;
               int count = tabs.length;

               for(int i = 0; i < count; ++i) {
                  CreativeTabs tab = tabs[i];
                  if (tab.hasEnchantmentType(enchantment.type)) {
                     itemTab = tab;
                     break;
                  }
               }
            }
         }

         if (itemTab != null) {
            lines.add(1, "" + ChatFormatting2.BOLD + ChatFormatting2.BLUE + I18n2.format(itemTab.getTranslationKey()));
         }

         for(int i = 0; i < lines.size(); ++i) {
            if (i == 0) {
               lines.set(i, stack.getRarity().color + lines.get(i));
            } else {
               lines.set(i, ChatFormatting2.GRAY + lines.get(i));
            }
         }

         this.drawTooltip(lines, x, y);
      } else {
         super.renderToolTip(stack, x, y);
      }
   }

   @Override
   protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      LightingHelper.enableStandardItemLighting();
      CreativeTabs currentTab = CreativeTabs.tabs[selectedTab];
      CreativeTabs[] tabs = CreativeTabs.tabs;
      int count = tabs.length;

      for(int i = 0; i < count; ++i) {
         CreativeTabs tab = tabs[i];
         this.mc.getTextureManager().bindTexture(tabsTexture);
         if (tab.getId() != selectedTab) {
            this.drawTab(tab);
         }
      }

      this.mc
         .getTextureManager()
         .bindTexture(new ResourceLocation("textures/gui/container/creative_inventory/tab_" + currentTab.getBackgroundImage()));
      this.drawTexturedModalRect(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
      // Relies on initGui having created the search field.
      this.searchField.drawTextBox();
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      int scrollLeft = this.guiLeft + 175;
      int scrollTop = this.guiTop + 18;
      int scrollBottom = scrollTop + 112;
      this.mc.getTextureManager().bindTexture(tabsTexture);
      if (currentTab.getDrawScrollbar()) {
         // Thumb y is scrollTop plus 95 times the offset; offset 1 puts it at scrollTop + 95. The
         // sprite is taken 12 pixels further right when scrolling is not possible.
         this.drawTexturedModalRect(scrollLeft, scrollTop + (int)((float)(scrollBottom - scrollTop - 17) * this.scrollOffset), 232 + (this.needsScrollbar() ? 0 : 12), 0, 12, 15);
      }

      this.drawTab(currentTab);
      if (currentTab == CreativeTabs.INVENTORY) {
         // The player model is drawn at the panel's left side and turns toward the cursor.
         CraftingScreen.drawEntityOnScreen(this.guiLeft + 88, this.guiTop + 45, 20, this.guiLeft + 88 - mouseX, this.guiTop + 45 - 30 - mouseY, this.mc.player);
      }
   }

   /**
    * Works in panel-relative coordinates. Left-aligned tabs sit at 28 times the column plus one
    * pixel per column (column 2 gives 58). Right-aligned tabs are placed from the right edge
    * (column 5 gives 195 - 28 + 2 = 169). Top-row tabs span y -32 to 0 and bottom-row tabs span
    * ySize to ySize + 32, with bounds inclusive.
    */
   protected boolean isMouseOverTab(CreativeTabs tab, int mouseX, int mouseY) {
      int column = tab.getColumn();
      int tabX = 28 * column;
      int tabY = 0;
      if (tab.isAlignedRight()) {
         tabX = this.xSize - 28 * (6 - column) + 2;
      } else if (column > 0) {
         tabX += column;
      }

      if (tab.isTopRow()) {
         tabY -= 32;
      } else {
         tabY += this.ySize;
      }

      return mouseX >= tabX && mouseX <= tabX + 28 && mouseY >= tabY && mouseY <= tabY + 32;
   }

   /**
    * Same placement as isMouseOverTab but with a 23 by 27 area inset by 3 pixels. It returns true
    * once the tooltip is drawn, which ends the loop in drawScreen.
    */
   protected boolean drawTabTooltip(CreativeTabs tab, int mouseX, int mouseY) {
      int column = tab.getColumn();
      int tabX = 28 * column;
      int tabY = 0;
      if (tab.isAlignedRight()) {
         tabX = this.xSize - 28 * (6 - column) + 2;
      } else if (column > 0) {
         tabX += column;
      }

      if (tab.isTopRow()) {
         tabY -= 32;
      } else {
         tabY += this.ySize;
      }

      if (this.isPointInRegion(tabX + 3, tabY + 3, 23, 27, mouseX, mouseY)) {
         this.drawTooltipLine(I18n2.format(tab.getTranslationKey()), mouseX, mouseY);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Draws one tab in screen coordinates. The selected frame is 32 pixels lower in the texture and
    * bottom-row frames are 64 lower. Top tabs rise 28 pixels and bottom tabs start 4 pixels above
    * the panel's bottom edge, so each overlaps the panel by 4 pixels.
    */
   protected void drawTab(CreativeTabs tab) {
      boolean selected = tab.getId() == selectedTab;
      boolean topRow = tab.isTopRow();
      int column = tab.getColumn();
      int textureX = column * 28;
      int textureY = 0;
      int x = this.guiLeft + 28 * column;
      int y = this.guiTop;
      int height = 32;
      if (selected) {
         textureY += 32;
      }

      if (tab.isAlignedRight()) {
         x = this.guiLeft + this.xSize - 28 * (6 - column);
      } else if (column > 0) {
         x += column;
      }

      if (topRow) {
         y -= 28;
      } else {
         textureY += 64;
         y += this.ySize - 4;
      }

      GlStateManager.disableLighting();
      this.drawTexturedModalRect(x, y, textureX, textureY, 28, height);
      // Raised z puts the icon above the frame, and both levels go back to 0 afterwards so later
      // drawing is not affected.
      this.zLevel = 100.0F;
      this.itemRenderer.zLevel = 100.0F;
      x += 6;
      // The icon sits 6 pixels in, and one pixel lower on top tabs or one higher on bottom tabs
      // than an offset of 8.
      y += 8 + (topRow ? 1 : -1);
      GlStateManager.enableLighting();
      GlStateManager.enableRescaleNormal();
      ItemStack icon = tab.getIconItemStack();
      this.itemRenderer.renderItemIntoGUI(icon, x, y);
      this.itemRenderer.renderItemOverlayIntoGUI(this.fontRenderer, icon, x, y);
      GlStateManager.disableLighting();
      this.itemRenderer.zLevel = 0.0F;
      this.zLevel = 0.0F;
   }

   @Override
   protected void actionPerformed(ButtonWidget button) throws IOException {
      if (button.id == 1) {
         this.mc.displayGuiScreen(new StatsScreen2(this, this.mc.player.getRecipeBook()));
      }
   }

   /**
    * Reads the static tab id shared by all instances.
    */
   public int getSelectedTab() {
      return selectedTab;
   }

   /**
    * Load takes priority over save, and with neither flag nothing happens. Load copies each saved
    * stack into hotbar slot i and sends it as container slot 36 + i. Save copies the current
    * hotbar into the snapshot, shows the saved message and writes the hotbars out.
    */
   public static void saveOrLoadHotbar(Minecraft mc, int slot, boolean load, boolean save) {
      ClientPlayer player = mc.player;
      CreativeHotbarManager hotbars = mc.field_191950_u;
      ItemStackList snapshot = hotbars.getSlot(slot);
      if (load) {
         for(int i = 0; i < PlayerInventory.getHotbarSize(); ++i) {
            // Copies keep the snapshot and the inventory from sharing stack objects; saving copies
            // the other way for the same reason.
            ItemStack stack = snapshot.get(i).copy();
            player.inventory.setStack(i, stack);
            mc.playerController.sendCreativeSlot(stack, 36 + i);
         }

         player.defaultMoveController.detectAndSendChanges();
      } else if (save) {
         for(int i = 0; i < PlayerInventory.getHotbarSize(); ++i) {
            snapshot.set(i, player.inventory.getStackInSlot(i).copy());
         }

         String hotbarKey = GameSettings.getKeyDisplayString(mc.gameSettings.keyBindsHotbar[slot].getKeyCode());
         String saveKey = GameSettings.getKeyDisplayString(mc.gameSettings.keyBindSaveToolbar.getKeyCode());
         mc.ingameGUI.setOverlayMessage(new TranslatableText("inventory.hotbarSaved", saveKey, hotbarKey), false);
         hotbars.save();
      }
   }
}
