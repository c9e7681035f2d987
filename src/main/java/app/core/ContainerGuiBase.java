/*
 * Base screen for inventory-style windows: it draws slots, the held stack and tooltips over a
 * subclass background, and turns mouse and key input into window clicks sent through the player
 * controller. Mouse input runs in three steps. mouseClicked records the slot and either clicks at
 * once or starts a drag split, mouseClickMove collects slots while the button is held, and
 * mouseReleased finishes with a pickup, quick-move, pickup-all or quick-craft sequence.
 * Touchscreen mode instead tracks a clicked slot and a dragged stack, and animates a stack flying
 * back when a drop fails. Every click goes through handleMouseClick.
 */
package app.core;

import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Set;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public abstract class ContainerGuiBase extends BaseScreen {
   public static final ResourceLocation INVENTORY_TEXTURE = new ResourceLocation("textures/gui/container/inventory.png");
   /**
    * Window size in pixels; initGui centers the window with these, so a subclass must set them
    * before it runs.
    */
   protected int xSize = 176;
   protected int ySize = 166;
   public ContainerMenu container;
   protected int guiLeft;
   protected int guiTop;
   /**
    * Enabled slot under the mouse, recomputed on each drawScreen; tooltips and keyboard shortcuts
    * act on it, so it reflects the mouse as of the last frame.
    */
   private ContainerSlot hoveredSlot;
   /**
    * Touchscreen state: the slot the press started on, whether the right button was used, and a
    * copy of that slot's stack once the pointer leaves it; an empty draggedStack means nothing is
    * shown at the pointer.
    */
   private ContainerSlot clickedSlot;
   private boolean isRightClick;
   private ItemStack draggedStack = ItemStack.EMPTY;
   /**
    * Fly-back animation: the stack slides from the window-relative release point to returnSlot
    * over 100 ms, counted from returnTime.
    */
   private int returnStartX;
   private int returnStartY;
   private ContainerSlot returnSlot;
   private long returnTime;
   private ItemStack returningStack = ItemStack.EMPTY;
   /**
    * Touchscreen hold-to-place: the slot the dragged stack rests over and the time reference that
    * decides when one more item is placed there.
    */
   private ContainerSlot doubleClickSlot;
   private long doubleClickTime;
   /**
    * Drag-split state: the slots crossed so far, the split mode taken from the button (0 left, 1
    * right, 2 pick-block), the button that started it, and the count the cursor would keep after
    * the split.
    */
   protected final Set<ContainerSlot> dragSplittingSlots = Sets.<ContainerSlot>newHashSet();
   protected boolean isDragSplitting;
   private int dragSplittingLimit;
   private int dragSplittingButton;
   /**
    * Set when a press has already done its work, so the matching release is skipped; it starts
    * true, so a release with no press before it is ignored.
    */
   private boolean ignoreMouseUp;
   private int dragSplittingRemnant;
   /**
    * Last press, compared with the next one to detect a double click.
    */
   private long lastClickTime2;
   private ContainerSlot lastClickSlot;
   private int lastClickButton;
   private boolean isDoubleClick;
   /**
    * Copy of the stack under a shift-click, matched later when a shift double-click quick-moves
    * similar stacks.
    */
   private ItemStack shiftClickedStack = ItemStack.EMPTY;

   public ContainerGuiBase(ContainerMenu container) {
      this.container = container;
      this.ignoreMouseUp = true;
   }

   @Override
   public void initGui() {
      super.initGui();
      this.mc.player.openContainer = this.container;
      // Centers the window with integer division; for example, width 427 and xSize 176 give
      // guiLeft (427 - 176) / 2 = 125.
      this.guiLeft = (this.width - this.xSize) / 2;
      this.guiTop = (this.height - this.ySize) / 2;
   }

   protected abstract void drawBackground(float partialTicks, int mouseX, int mouseY);

   /**
    * Draws in this order: the subclass background, the widgets via super, and then, in
    * window-relative space, the slots with the hover highlight, the subclass extras, the held
    * stack at the pointer and any fly-back stack. The GL state changed here is restored at the
    * end.
    */
   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      int left = this.guiLeft;
      int top = this.guiTop;
      this.drawBackground(partialTicks, mouseX, mouseY);
      GlStateManager.disableRescaleNormal();
      LightingHelper.disableStandardItemLighting();
      GlStateManager.disableLighting();
      GlStateManager.disableDepthTest();
      super.drawScreen(mouseX, mouseY, partialTicks);
      LightingHelper.setupItemLighting();
      GlStateManager.pushMatrix();
      GlStateManager.translate(left, top, 0.0F);
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager.enableRescaleNormal();
      // Cleared before the loop, so it stays null when no enabled slot is under the mouse.
      this.hoveredSlot = null;
      int lightmapX = 240;
      int lightmapY = 240;
      OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, 240.0F, 240.0F);
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);

      // Slots are visited in list order and hoveredSlot keeps the last match, whereas
      // getSlotAtPosition returns the first.
      for(int i = 0; i < this.container.slots.size(); ++i) {
         ContainerSlot slot = this.container.slots.get(i);
         if (slot.isEnabled()) {
            this.drawSlot(slot);
         }

         if (this.isSlotHovered(slot, mouseX, mouseY) && slot.isEnabled()) {
            this.hoveredSlot = slot;
            GlStateManager.disableLighting();
            GlStateManager.disableDepthTest();
            int slotX = slot.xPosition;
            int slotY = slot.yPosition;
            // Alpha writes are masked off so the translucent highlight leaves the framebuffer
            // alpha unchanged.
            GlStateManager.colorMask(true, true, true, false);
            this.drawGradientRect(slotX, slotY, slotX + 16, slotY + 16, -2130706433, -2130706433);
            GlStateManager.colorMask(true, true, true, true);
            GlStateManager.enableLighting();
            GlStateManager.enableDepthTest();
         }
      }

      LightingHelper.disableStandardItemLighting();
      this.drawForegroundExtras(mouseX, mouseY);
      LightingHelper.setupItemLighting();
      PlayerInventory inventory = this.mc.player.inventory;
      // While a touchscreen drag is shown, that stack follows the pointer; otherwise the cursor
      // item does.
      ItemStack heldStack = this.draggedStack.isEmpty() ? inventory.getCursorItem() : this.draggedStack;
      if (!heldStack.isEmpty()) {
         int offsetX = 8;
         // An offset of 8 centers the 16-pixel cursor item on the pointer; a touch drag uses 16,
         // which lifts it 8 pixels higher.
         int offsetY = this.draggedStack.isEmpty() ? 8 : 16;
         String countText = null;
         // A right-button touch drag shows half the stack rounded up; for 5 items it shows 3,
         // while drawSlot leaves 5 / 2 = 2 in the slot.
         if (!this.draggedStack.isEmpty() && this.isRightClick) {
            heldStack = heldStack.copy();
            heldStack.setCount(MathHelper.ceil(heldStack.getCount() / 2.0F));
         } else if (this.isDragSplitting && this.dragSplittingSlots.size() > 1) {
            // While splitting over two or more slots, the cursor shows what would be left; a
            // remnant of zero gets an explicit yellow 0 label.
            heldStack = heldStack.copy();
            heldStack.setCount(this.dragSplittingRemnant);
            if (heldStack.isEmpty()) {
               countText = "" + ChatFormatting2.YELLOW + "0";
            }
         }

         this.drawItemStack(heldStack, mouseX - left - 8, mouseY - top - offsetY, countText);
      }

      if (!this.returningStack.isEmpty()) {
         // Progress runs from 0 to 1 over 100 ms. Reaching 1 clears returningStack, so the stack
         // is drawn once at the slot and then stops. At 50 ms, with a start of x 10 and a slot at
         // x 50, the stack is drawn at 10 + 20 = 30.
         float progress = (Minecraft.getSystemTime() - this.returnTime) / 100.0F;
         if (progress >= 1.0F) {
            progress = 1.0F;
            this.returningStack = ItemStack.EMPTY;
         }

         int deltaX = this.returnSlot.xPosition - this.returnStartX;
         int deltaY = this.returnSlot.yPosition - this.returnStartY;
         int stackX = this.returnStartX + (int)(deltaX * progress);
         int stackY = this.returnStartY + (int)(deltaY * progress);
         this.drawItemStack(this.returningStack, stackX, stackY, (String)null);
      }

      GlStateManager.popMatrix();
      GlStateManager.enableLighting();
      GlStateManager.enableDepthTest();
      LightingHelper.enableStandardItemLighting();
   }

   /**
    * Shows a tooltip only when the cursor is empty and the hovered slot holds something; it relies
    * on hoveredSlot from the last drawScreen.
    */
   protected void drawForeground(int mouseX, int mouseY) {
      if (this.mc.player.inventory.getCursorItem().isEmpty() && this.hoveredSlot != null && this.hoveredSlot.hasStack()) {
         this.drawItemTooltip(this.hoveredSlot.getStack(), mouseX, mouseY);
      }
   }

   /**
    * Each call adds 32 to the z translation inside the matrix pushed by drawScreen, so the stack
    * lands above the slots; both z levels are reset to 0 afterwards. The count overlay is raised 8
    * pixels while a touch drag is active.
    */
   private void drawItemStack(ItemStack stack, int x, int y, String countText) {
      GlStateManager.translate(0.0F, 0.0F, 32.0F);
      this.zLevel = 200.0F;
      this.itemRenderer.zLevel = 200.0F;
      this.itemRenderer.renderItemAndEffectIntoGUI(stack, x, y);
      this.itemRenderer.renderItemOverlayIntoGUI(this.fontRenderer, stack, x, y - (this.draggedStack.isEmpty() ? 0 : 8), countText);
      this.zLevel = 0.0F;
      this.itemRenderer.zLevel = 0.0F;
   }

   protected void drawForegroundExtras(int mouseX, int mouseY) {
   }

   private void drawSlot(ContainerSlot slot) {
      int x = slot.xPosition;
      int y = slot.yPosition;
      ItemStack stack = slot.getStack();
      boolean highlighted = false;
      // On a left-button touch drag the origin slot is drawn empty, because its whole stack is
      // shown at the pointer.
      boolean skipItem = slot == this.clickedSlot && !this.draggedStack.isEmpty() && !this.isRightClick;
      ItemStack cursorStack = this.mc.player.inventory.getCursorItem();
      String countText = null;
      // On a right-button touch drag the origin slot shows half its stack rounded down; for 5
      // items it shows 2.
      if (slot == this.clickedSlot && !this.draggedStack.isEmpty() && this.isRightClick && !stack.isEmpty()) {
         stack = stack.copy();
         stack.setCount(stack.getCount() / 2);
      } else if (this.isDragSplitting && this.dragSplittingSlots.contains(slot) && !cursorStack.isEmpty()) {
         // When a split covers a single slot, that slot is skipped entirely, with no item and no
         // background sprite.
         if (this.dragSplittingSlots.size() == 1) {
            return;
         }

         // Previews the slot's share. The cursor stack is copied, distributeStackAmongSlots
         // adjusts its count from the slot set, the mode and the amount already in the slot, and
         // the result is capped at the smaller of the item and slot limits; a capped count is
         // shown in yellow.
         if (ContainerMenu.canAddItemToSlot(slot, cursorStack, true) && this.container.isDragSlotValid(slot)) {
            stack = cursorStack.copy();
            highlighted = true;
            ContainerMenu.distributeStackAmongSlots(this.dragSplittingSlots, this.dragSplittingLimit, stack, slot.getStack().isEmpty() ? 0 : slot.getStack().getCount());
            int limit = Math.min(stack.getMaxStackSize(), slot.getItemStackLimit(stack));
            if (stack.getCount() > limit) {
               countText = ChatFormatting2.YELLOW.toString() + limit;
               stack.setCount(limit);
            }
         } else {
            // A slot that no longer accepts the cursor stack is dropped from the split during
            // drawing, and the remnant is recomputed.
            this.dragSplittingSlots.remove(slot);
            this.updateDragSplitting();
         }
      }

      this.zLevel = 100.0F;
      this.itemRenderer.zLevel = 100.0F;
      // An empty enabled slot with a background sprite shows that sprite, and no item is drawn.
      if (stack.isEmpty() && slot.isEnabled()) {
         String backgroundName = slot.getBackgroundName();
         if (backgroundName != null) {
            TextureAtlasSprite sprite = this.mc.getTextureMapBlocks().getAtlasSprite(backgroundName);
            GlStateManager.disableLighting();
            this.mc.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
            this.drawSprite(x, y, sprite, 16, 16);
            GlStateManager.enableLighting();
            skipItem = true;
         }
      }

      if (!skipItem) {
         if (highlighted) {
            // The highlight is drawn under the preview item.
            drawRect(x, y, x + 16, y + 16, -2130706433);
         }

         GlStateManager.enableDepthTest();
         this.itemRenderer.renderItemForEntityIntoGUI(this.mc.player, stack, x, y);
         this.itemRenderer.renderItemOverlayIntoGUI(this.fontRenderer, stack, x, y, countText);
      }

      this.itemRenderer.zLevel = 0.0F;
      this.zLevel = 0.0F;
   }

   /**
    * Recomputes dragSplittingRemnant. In mode 2 it is the item's max stack size. Otherwise it
    * starts at the cursor count, and each slot subtracts what its capped preview adds over the
    * amount already there. For 10 items, previews ending at 3 for an empty slot and at 5 for a
    * slot holding 2 leave 10 - 3 - 3 = 4.
    */
   private void updateDragSplitting() {
      ItemStack cursorStack = this.mc.player.inventory.getCursorItem();
      if (!cursorStack.isEmpty() && this.isDragSplitting) {
         if (this.dragSplittingLimit == 2) {
            this.dragSplittingRemnant = cursorStack.getMaxStackSize();
         } else {
            this.dragSplittingRemnant = cursorStack.getCount();

            for(ContainerSlot slot : this.dragSplittingSlots) {
               ItemStack splitStack = cursorStack.copy();
               ItemStack slotStack = slot.getStack();
               int existingCount = slotStack.isEmpty() ? 0 : slotStack.getCount();
               ContainerMenu.distributeStackAmongSlots(this.dragSplittingSlots, this.dragSplittingLimit, splitStack, existingCount);
               // The cap is applied before subtracting, so a slot with a lower limit leaves more
               // on the cursor.
               int limit = Math.min(splitStack.getMaxStackSize(), slot.getItemStackLimit(splitStack));
               if (splitStack.getCount() > limit) {
                  splitStack.setCount(limit);
               }

               this.dragSplittingRemnant -= splitStack.getCount() - existingCount;
            }
         }
      }
   }

   /**
    * Returns the first enabled slot in list order whose area, widened by one pixel on each side,
    * contains the point, or null; the result is computed from the given coordinates rather than
    * taken from hoveredSlot.
    */
   private ContainerSlot getSlotAtPosition(int mouseX, int mouseY) {
      for(int i = 0; i < this.container.slots.size(); ++i) {
         ContainerSlot slot = this.container.slots.get(i);
         if (this.isSlotHovered(slot, mouseX, mouseY) && slot.isEnabled()) {
            return slot;
         }
      }

      return null;
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      super.mouseClicked(mouseX, mouseY, mouseButton);
      // The button is compared with the pick-block binding's code plus 100; mouseReleased uses the
      // same test.
      boolean isPickBlock = mouseButton == this.mc.gameSettings.keyBindPickBlock.getKeyCode() + 100;
      ContainerSlot slot = this.getSlotAtPosition(mouseX, mouseY);
      long now = Minecraft.getSystemTime();
      // A double click needs the same slot, the same button and less than 250 ms since the last
      // press. Two presses over no slot also match, because both slots are null.
      this.isDoubleClick = this.lastClickSlot == slot && now - this.lastClickTime2 < 250L && this.lastClickButton == mouseButton;
      // Every press enables handling of its release; the branches below that finish the action set
      // the flag back to true.
      this.ignoreMouseUp = false;
      if (mouseButton == 0 || mouseButton == 1 || isPickBlock) {
         int left = this.guiLeft;
         int top = this.guiTop;
         boolean outside = this.isHoveringOutside(mouseX, mouseY, left, top);
         // The id stays -1 inside the window when the press is not over a slot, and then nothing
         // is sent.
         int slotId = -1;
         if (slot != null) {
            slotId = slot.slotNumber;
         }

         // -999 stands for a click outside the window
         if (outside) {
            slotId = -999;
         }

         // On a touchscreen, a tap outside the window with nothing held closes the screen.
         if (this.mc.gameSettings.touchscreen && outside && this.mc.player.inventory.getCursorItem().isEmpty()) {
            this.mc.displayGuiScreen((BaseScreen)null);
            return;
         }

         if (slotId != -1) {
            // Touchscreen presses only record the slot and the button; the move and release
            // handlers do the transfer.
            if (this.mc.gameSettings.touchscreen) {
               if (slot != null && slot.hasStack()) {
                  this.clickedSlot = slot;
                  this.draggedStack = ItemStack.EMPTY;
                  this.isRightClick = mouseButton == 1;
               } else {
                  this.clickedSlot = null;
               }
            } else if (!this.isDragSplitting) {
               // With an empty cursor the press acts at once (clone, quick-move, throw outside the
               // window, or pickup), and its release is skipped. While a split is already running,
               // further presses do nothing here.
               if (this.mc.player.inventory.getCursorItem().isEmpty()) {
                  if (mouseButton == this.mc.gameSettings.keyBindPickBlock.getKeyCode() + 100) {
                     this.handleMouseClick(slot, slotId, mouseButton, ClickType.CLONE);
                  } else {
                     // 42 and 54 are the left and right shift keys
                     boolean shiftDown = slotId != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
                     ClickType clickType = ClickType.PICKUP;
                     if (shiftDown) {
                        // An empty copy means a later shift double-click moves nothing.
                        this.shiftClickedStack = slot != null && slot.hasStack() ? slot.getStack().copy() : ItemStack.EMPTY;
                        clickType = ClickType.QUICK_MOVE;
                     } else if (slotId == -999) {
                        clickType = ClickType.THROW;
                     }

                     this.handleMouseClick(slot, slotId, mouseButton, clickType);
                  }

                  this.ignoreMouseUp = true;
               } else {
                  // While a stack is held, the press starts a split with its mode taken from the
                  // button, and the real clicks are sent on release.
                  this.isDragSplitting = true;
                  this.dragSplittingButton = mouseButton;
                  this.dragSplittingSlots.clear();
                  if (mouseButton == 0) {
                     this.dragSplittingLimit = 0;
                  } else if (mouseButton == 1) {
                     this.dragSplittingLimit = 1;
                  } else if (mouseButton == this.mc.gameSettings.keyBindPickBlock.getKeyCode() + 100) {
                     this.dragSplittingLimit = 2;
                  }
               }
            }
         }
      }

      // Recorded for every press, including buttons not handled above.
      this.lastClickSlot = slot;
      this.lastClickTime2 = now;
      this.lastClickButton = mouseButton;
   }

   /**
    * The right and bottom edges are exclusive; with guiLeft 125 and xSize 176, x 300 is inside and
    * x 301 is outside.
    */
   protected boolean isHoveringOutside(int mouseX, int mouseY, int left, int top) {
      return mouseX < left || mouseY < top || mouseX >= left + this.xSize || mouseY >= top + this.ySize;
   }

   @Override
   protected void mouseClickMove(int mouseX, int mouseY, int mouseButton, long timeSinceLastClick) {
      ContainerSlot slot = this.getSlotAtPosition(mouseX, mouseY);
      ItemStack cursorStack = this.mc.player.inventory.getCursorItem();
      // The first move off the clicked slot copies its stack into draggedStack, so it is drawn at
      // the pointer.
      if (this.clickedSlot != null && this.mc.gameSettings.touchscreen) {
         if (mouseButton == 0 || mouseButton == 1) {
            if (this.draggedStack.isEmpty()) {
               if (slot != this.clickedSlot && !this.clickedSlot.getStack().isEmpty()) {
                  this.draggedStack = this.clickedSlot.getStack().copy();
               }
            } else if (this.draggedStack.getCount() > 1 && slot != null && ContainerMenu.canAddItemToSlot(slot, this.draggedStack, false)) {
               // The first arrival over a slot only records the slot and the time. A later move
               // more than 500 ms after that sends pickup, a right-click place and pickup back,
               // which moves one item, and sets the reference 750 ms ahead, so the next item comes
               // at least 1250 ms after this one. Shrinking keeps the shown count in step, and
               // placing stops when one item is left.
               long now = Minecraft.getSystemTime();
               if (this.doubleClickSlot == slot) {
                  if (now - this.doubleClickTime > 500L) {
                     this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, 0, ClickType.PICKUP);
                     this.handleMouseClick(slot, slot.slotNumber, 1, ClickType.PICKUP);
                     this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, 0, ClickType.PICKUP);
                     this.doubleClickTime = now + 750L;
                     this.draggedStack.shrink(1);
                  }
               } else {
                  this.doubleClickSlot = slot;
                  this.doubleClickTime = now;
               }
            }
         }
      } else if (this.isDragSplitting && slot != null && !cursorStack.isEmpty() && (cursorStack.getCount() > this.dragSplittingSlots.size() || this.dragSplittingLimit == 2) && ContainerMenu.canAddItemToSlot(slot, cursorStack, true) && slot.mayPlace(cursorStack) && this.container.isDragSlotValid(slot)) {
         // A slot is added only while the cursor holds more items than there are slots collected,
         // so 3 items allow at most 3 slots; mode 2 has no such limit. Adding a slot already in
         // the set leaves the set unchanged.
         this.dragSplittingSlots.add(slot);
         this.updateDragSplitting();
      }
   }

   @Override
   protected void mouseReleased(int mouseX, int mouseY, int state) {
      ContainerSlot slot = this.getSlotAtPosition(mouseX, mouseY);
      int left = this.guiLeft;
      int top = this.guiTop;
      boolean outside = this.isHoveringOutside(mouseX, mouseY, left, top);
      int slotId = -1;
      if (slot != null) {
         slotId = slot.slotNumber;
      }

      if (outside) {
         slotId = -999;
      }

      // Second release of a left double click on a slot the container allows. With shift, every
      // takeable, non-empty slot of the same inventory that canAddItemToSlot accepts for the
      // remembered stack is quick-moved. Without shift, one PICKUP_ALL click is sent.
      if (this.isDoubleClick && slot != null && state == 0 && this.container.canDragIntoSlot(ItemStack.EMPTY, slot)) {
         if (this.isShiftKeyDown()) {
            if (!this.shiftClickedStack.isEmpty()) {
               for(ContainerSlot otherSlot : this.container.slots) {
                  if (otherSlot != null && otherSlot.canTake(this.mc.player) && otherSlot.hasStack() && otherSlot.inventory == slot.inventory && ContainerMenu.canAddItemToSlot(otherSlot, this.shiftClickedStack, true)) {
                     this.handleMouseClick(otherSlot, otherSlot.slotNumber, state, ClickType.QUICK_MOVE);
                  }
               }
            }
         } else {
            this.handleMouseClick(slot, slotId, state, ClickType.PICKUP_ALL);
         }

         this.isDoubleClick = false;
         // Zeroing the time stops a third click from counting as another double click.
         this.lastClickTime2 = 0L;
      } else {
         // Releasing a different button from the one that started the split cancels it without
         // sending anything and skips the next release.
         if (this.isDragSplitting && this.dragSplittingButton != state) {
            this.isDragSplitting = false;
            this.dragSplittingSlots.clear();
            this.ignoreMouseUp = true;
            return;
         }

         // Consumes the release of a press that has already acted.
         if (this.ignoreMouseUp) {
            this.ignoreMouseUp = false;
            return;
         }

         if (this.clickedSlot != null && this.mc.gameSettings.touchscreen) {
            if (state == 0 || state == 1) {
               // A release over another slot with no move before it still drags the whole origin
               // stack.
               if (this.draggedStack.isEmpty() && slot != this.clickedSlot) {
                  this.draggedStack = this.clickedSlot.getStack();
               }

               // Touch drop: pick up from the origin and place on the target. If the cursor still
               // holds items afterwards, they are put back into the origin and the stack flies
               // back from the release point. If the target cannot take the stack, only the
               // fly-back plays.
               boolean canPlace = ContainerMenu.canAddItemToSlot(slot, this.draggedStack, false);
               if (slotId != -1 && !this.draggedStack.isEmpty() && canPlace) {
                  this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, state, ClickType.PICKUP);
                  this.handleMouseClick(slot, slotId, 0, ClickType.PICKUP);
                  if (this.mc.player.inventory.getCursorItem().isEmpty()) {
                     this.returningStack = ItemStack.EMPTY;
                  } else {
                     this.handleMouseClick(this.clickedSlot, this.clickedSlot.slotNumber, state, ClickType.PICKUP);
                     this.returnStartX = mouseX - left;
                     this.returnStartY = mouseY - top;
                     this.returnSlot = this.clickedSlot;
                     this.returningStack = this.draggedStack;
                     this.returnTime = Minecraft.getSystemTime();
                  }
               } else if (!this.draggedStack.isEmpty()) {
                  this.returnStartX = mouseX - left;
                  this.returnStartY = mouseY - top;
                  this.returnSlot = this.clickedSlot;
                  this.returningStack = this.draggedStack;
                  this.returnTime = Minecraft.getSystemTime();
               }

               // Touchscreen state is reset after every left or right release.
               this.draggedStack = ItemStack.EMPTY;
               this.clickedSlot = null;
            }
         } else if (this.isDragSplitting && !this.dragSplittingSlots.isEmpty()) {
            // Finishes a split with a start click, one click per collected slot and an end click;
            // each button value packs the phase (0, 1, 2) with the mode. A split with no collected
            // slot falls through to the plain click below, which is how a single click places a
            // held stack.
            this.handleMouseClick((ContainerSlot)null, -999, ContainerMenu.packQuickCraftStatus(0, this.dragSplittingLimit), ClickType.QUICK_CRAFT);

            for(ContainerSlot dragSlot : this.dragSplittingSlots) {
               this.handleMouseClick(dragSlot, dragSlot.slotNumber, ContainerMenu.packQuickCraftStatus(1, this.dragSplittingLimit), ClickType.QUICK_CRAFT);
            }

            this.handleMouseClick((ContainerSlot)null, -999, ContainerMenu.packQuickCraftStatus(2, this.dragSplittingLimit), ClickType.QUICK_CRAFT);
         } else if (!this.mc.player.inventory.getCursorItem().isEmpty()) {
            // With a stack held, the release sends a clone for the pick-block button, a quick-move
            // with shift, or a plain pickup otherwise.
            if (state == this.mc.gameSettings.keyBindPickBlock.getKeyCode() + 100) {
               this.handleMouseClick(slot, slotId, state, ClickType.CLONE);
            } else {
               boolean shiftDown = slotId != -999 && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
               if (shiftDown) {
                  this.shiftClickedStack = slot != null && slot.hasStack() ? slot.getStack().copy() : ItemStack.EMPTY;
               }

               this.handleMouseClick(slot, slotId, state, shiftDown ? ClickType.QUICK_MOVE : ClickType.PICKUP);
            }
         }
      }

      // Clearing the time here means a double click is detected only when the first click left an
      // item on the cursor.
      if (this.mc.player.inventory.getCursorItem().isEmpty()) {
         this.lastClickTime2 = 0L;
      }

      // Every release ends any split.
      this.isDragSplitting = false;
   }

   private boolean isSlotHovered(ContainerSlot slot, int mouseX, int mouseY) {
      return this.isPointInRegion(slot.xPosition, slot.yPosition, 16, 16, mouseX, mouseY);
   }

   /**
    * Converts the point to window-relative coordinates and widens the box by one pixel on each
    * side, so a 16-pixel slot at x 8 matches window x 7 through 24.
    */
   protected boolean isPointInRegion(int x, int y, int width, int height, int pointX, int pointY) {
      int left = this.guiLeft;
      int top = this.guiTop;
      pointX -= left;
      pointY -= top;
      return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
   }

   /**
    * A non-null slot's own number overrides slotId; with a null slot the given id, such as -999,
    * is sent. The click goes to the player controller with this container's window id.
    */
   protected void handleMouseClick(ContainerSlot slot, int slotId, int mouseButton, ClickType type) {
      if (slot != null) {
         slotId = slot.slotNumber;
      }

      this.mc.playerController.windowClick(this.container.windowId, slotId, mouseButton, type, this.mc.player);
   }

   /**
    * The close check does not return, so the same key still reaches the hotbar and slot shortcuts
    * below.
    */
   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      if (keyCode == 1 || keyCode == this.mc.gameSettings.keyBindInventory.getKeyCode()) {
         this.mc.player.closeWindow();
      }

      this.handleHotbarKeyPressed(keyCode);
      // With an item under the mouse, the pick-block key clones it and the drop key throws it,
      // with button 1 instead of 0 while Ctrl is held.
      if (this.hoveredSlot != null && this.hoveredSlot.hasStack()) {
         if (keyCode == this.mc.gameSettings.keyBindPickBlock.getKeyCode()) {
            this.handleMouseClick(this.hoveredSlot, this.hoveredSlot.slotNumber, 0, ClickType.CLONE);
         } else if (keyCode == this.mc.gameSettings.keyBindDrop.getKeyCode()) {
            this.handleMouseClick(this.hoveredSlot, this.hoveredSlot.slotNumber, isCtrlKeyDown() ? 1 : 0, ClickType.THROW);
         }
      }

   }

   /**
    * With an empty cursor and a slot under the mouse, the first of the nine hotbar bindings that
    * matches the key swaps that slot with the hotbar index 0–8 passed as the button. It returns
    * whether a swap was sent, and keyTyped ignores that result.
    */
   protected boolean handleHotbarKeyPressed(int keyCode) {
      if (this.mc.player.inventory.getCursorItem().isEmpty() && this.hoveredSlot != null) {
         for(int hotbarIndex = 0; hotbarIndex < 9; ++hotbarIndex) {
            if (keyCode == this.mc.gameSettings.keyBindsHotbar[hotbarIndex].getKeyCode()) {
               this.handleMouseClick(this.hoveredSlot, this.hoveredSlot.slotNumber, hotbarIndex, ClickType.SWAP);
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void onGuiClosed() {
      // The container's held item is returned only while a player exists.
      if (this.mc.player != null) {
         this.container.returnHeldItem(this.mc.player);
      }

   }

   @Override
   public boolean doesGuiPauseGame() {
      return false;
   }

   @Override
   public void updateScreen() {
      super.updateScreen();
      // Checked on every tick, so the window closes as soon as the player is no longer alive.
      if (!this.mc.player.isEntityAlive() || this.mc.player.isDead) {
         this.mc.player.closeWindow();
      }

   }
}
