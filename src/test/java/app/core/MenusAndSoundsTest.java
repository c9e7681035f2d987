/*
 * Runs client menu, smelting, sound, crash report and key binding code against a game built by
 * Main.createGame, taking the player and world from static fields on Minecraft. Containers are
 * built directly over the player's inventory, stacks are put into fixed inventory slots, clicks or
 * shift-clicks are issued by container slot number, and the target slot is read back. Tests that
 * change shared static state, such as event handlers, a game setting or key bindings, undo it in a
 * finally block so it does not carry into later tests.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import ru.justnanix.bebraware.client.event.EventManager;

public class MenusAndSoundsTest {
   // The Items table registers the items when it loads.
   private static Item item(String name) {
      // Touching Items.AIR first makes sure the table has loaded before an item is looked up by
      // name.
      assertNotNull(Items.AIR);
      return Item.getItemByName(name);
   }

   private static ItemStack stack(String name) {
      return new ItemStack(item(name));
   }

   @Test
   public void aCraftingGridClickOnTheClientSendsItsWindowClick() {
      Minecraft game = Main.createGame();
      ClientPlayer player = Minecraft.player;
      List<PacketClickWindow> sent = new ArrayList<>();
      // Listens for PacketSendEvent and casts each packet to PacketClickWindow, so it assumes only
      // window clicks are sent while it is registered.
      Object sender = new Object() {
         @EventHandler
         public void onSend(PacketSendEvent event) {
            sent.add((PacketClickWindow)event.getPacket());
         }
      };
      DispenserContainer table = new DispenserContainer(player.inventory, Minecraft.world, new BlockPos(0, 64, 0));
      player.openContainer = table;
      player.inventory.setInventorySlotContents(9, stack("planks"));
      // Registered only around the two clicks and removed in finally, so the handler never
      // outlives the test.
      EventManager.register(sender);
      try {
         // Container slot 10 holds the planks put in inventory slot 9; picking them up and then
         // clicking slot 1 puts them in grid slot 0, and each click sends one packet.
         game.playerController.windowClick(table.windowId, 10, 0, ClickType.PICKUP, player);
         game.playerController.windowClick(table.windowId, 1, 0, ClickType.PICKUP, player);
      } finally {
         EventManager.unregister(sender);
      }
      assertEquals(2, sent.size());
      assertEquals(1, sent.get(1).getSlotId());
      assertEquals(item("planks"), table.gridInventory.getStackInSlot(0).getItem());
   }

   @Test
   public void theBeaconsPaymentSlotTakesOnlyIronGoldEmeraldsAndDiamonds() {
      Main.createGame();
      PlayerInventory inventory = Minecraft.player.inventory;
      WorkbenchContainer beacon = new WorkbenchContainer(inventory, new BeaconTileEntity());
      inventory.setInventorySlotContents(0, stack("stick"));
      inventory.setInventorySlotContents(1, stack("emerald"));
      // Shift-clicks from the hotbar (container slots 28 on).
      beacon.getStackInSlot(Minecraft.player, 28);
      // Slot 0 is the payment slot; the stick shift-clicked from slot 28 is refused and it stays
      // empty.
      assertTrue(beacon.getSlot(0).getStack().isEmpty());
      beacon.getStackInSlot(Minecraft.player, 29);
      assertEquals(Items.EMERALD, beacon.getSlot(0).getStack().getItem());
   }

   @Test
   public void oreShiftClickedIntoAFurnaceGoesToItsInputSlot() {
      Main.createGame();
      PlayerInventory inventory = Minecraft.player.inventory;
      PlayerInventoryContainer furnace = new PlayerInventoryContainer(inventory, new FuelRegistry());
      inventory.setInventorySlotContents(9, stack("iron_ore"));
      // Inventory slot 9 shows as container slot 3 here, and the shift-click moves the ore into
      // slot 0.
      furnace.getStackInSlot(Minecraft.player, 3);
      assertEquals(item("iron_ore"), furnace.getSlot(0).getStack().getItem());
      assertEquals(Items.IRON_INGOT, ChanceRegistry.getInstance().findOutput(stack("iron_ore")).getItem());
   }

   @Test
   public void smeltingMatchesTheInputsDamageWhereTheListGivesOne() {
      ChanceRegistry smelting = ChanceRegistry.getInstance();
      ItemStack salmon = new ItemStack(item("fish"), 1, 1);
      // Fish with damage 1 keeps that damage in its output, while damage 2 has no entry.
      assertEquals(1, smelting.findOutput(salmon).getDamage());
      assertTrue(smelting.findOutput(new ItemStack(item("fish"), 1, 2)).isEmpty());
      // Sand with damage 1 still smelts to glass, so that entry matches any damage.
      assertEquals(item("glass"), smelting.findOutput(new ItemStack(item("sand"), 1, 1)).getItem());
      assertTrue(smelting.findOutput(stack("stick")).isEmpty());
   }

   @Test
   public void aSoundWhoseDataIsMissingIsSkippedAndNoListenerIsTold() {
      Minecraft game = Main.createGame();
      // OJi is turned on and renderOverlay runs once before the sound plays; both are undone in
      // finally so the setting is off for other tests.
      Minecraft.gameSettings.OJi = true;
      VoiceOverlay subtitles = new VoiceOverlay(game);
      try {
         subtitles.renderOverlay(null);
         PositionedSound sound = PositionedSound.create(new SoundEvent(new ResourceLocation("no.such.sound")), 1.0F);
         game.getSoundHandler().playSound(sound);
         // The sound's location has no data, so it is skipped and never reports as playing.
         assertFalse(game.getSoundHandler().isSoundPlaying(sound));
      } finally {
         Minecraft.gameSettings.OJi = false;
         subtitles.renderOverlay(null);
      }
   }

   @Test
   public void theCrashReportsGlLineTellsTheRendererAndGlVersion() {
      String line = new ClientInfoReport(Main.createGame()).call();
      // The line itself is the failure message, so a mismatch shows what was produced.
      assertTrue(line, line.contains(" GL version "));
   }
   @Test
   public void aKeyBindingIsChangedThroughTheControlsScreenAfterItsButtonIsClicked() throws Exception {
      Minecraft game = Main.createGame();
      ControlsScreen screen = new ControlsScreen();
      game.displayGuiScreen(screen);
      // The rows laid out as the list draws them (its own drawScreen needs a GL context).
      screen.keyBindingList.drawSlots(112, 67, 0, 0, 0.0F);
      // After drawSlots has laid the rows out, this click lands on a row's button and selects that
      // row's binding into buttonId.
      screen.mouseClicked(250, 95, 0);
      KeyBinding binding = screen.buttonId;
      assertNotNull(binding);
      try {
         // Typing key code 37 assigns it to the selected binding and ends the selection.
         screen.keyTyped('k', 37);
         assertNull(screen.buttonId);
         assertEquals(37, binding.getKeyCode());
         KeyBinding.setKeyBindState(37, true);
         assertTrue(binding.isKeyDown());
      } finally {
         // Releases the key, restores the default code and rebuilds the key lookup, so other tests
         // see the bindings as before.
         KeyBinding.setKeyBindState(37, false);
         binding.setKeyCode(binding.getKeyCodeDefault());
         KeyBinding.resetKeyBindingHash();
      }
   }
}
