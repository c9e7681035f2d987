/*
 * Tests three GUI pieces: TexturedButton's hover tracking and texture binding, SettingSlider
 * mapping a press position onto an option's range, and ContainerMenu packing a quick-craft type
 * and stage into one int.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.Test;

public class ScreenWidgetTest {
   @Test
   public void texturedButtonBindsItsTextureAndTracksHoverOnlyWhileVisible() {
      Minecraft mc = new Minecraft();
      ResourceLocation texture = new ResourceLocation("textures/gui/recipe_book.png");
      // The button starts at x 10 and is 30 wide, so 15 is inside and 40 lies on the right edge,
      // which counts as outside.
      TexturedButton button = new TexturedButton(3, 10, 20, 30, 18, false);
      button.setTextureData(0, 0, 30, 19, texture);
      button.drawButton(mc, 15, 25, 0.0F);
      assertTrue(button.hovered);
      assertSame(texture, mc.getTextureManager().boundTexture);
      button.drawButton(mc, 40, 25, 0.0F);
      assertFalse(button.hovered);

      button.setPosition(100, 100);
      button.visible = false;
      // The point is inside the moved bounds, but hover stays false while the button is hidden.
      button.drawButton(mc, 105, 105, 0.0F);
      assertFalse(button.hovered);
      button.setSelected(true);
      assertTrue(button.isSelected());
   }

   @Test
   public void settingSliderSetsTheOptionFromWhereItIsPressedAndStopsDraggingOnRelease() {
      Minecraft mc = new Minecraft();
      GameOption fov = new GameOption("FOV", 30.0F, 110.0F, 1.0F);
      SettingSlider slider = new SettingSlider(4, 0, 0, fov);
      assertEquals("FOV: 30.0", slider.displayString);
      // The press lands halfway along the slider, which gives 30 + 0.5 × 80 = 70 on the option's
      // range.
      assertTrue(slider.mousePressed(mc, 75, 10));
      assertTrue(slider.dragging);
      assertEquals(70.0F, mc.gameSettings.getOptionFloatValue(fov), 0.0F);
      assertEquals("FOV: 70.0", slider.displayString);
      // y 30 falls below the slider, so the press misses.
      assertFalse(slider.mousePressed(mc, 75, 30));
      slider.mouseReleased(75, 10);
      assertFalse(slider.dragging);
   }

   @Test
   public void dragClickCodesPackTheModeAndTheStage() {
      // The type sits above the low two bits and the stage in them: (2 << 2) | 1 = 9.
      int packed = ContainerMenu.packQuickCraftStatus(1, 2);
      assertEquals(9, packed);
      assertEquals(2, ContainerMenu.getQuickCraftType(packed));
      assertEquals(1, ContainerMenu.getQuickCraftStage(packed));
      // Only the low two bits hold the stage, so 7 reads back as 7 & 3 = 3.
      assertEquals(3, ContainerMenu.getQuickCraftStage(ContainerMenu.packQuickCraftStatus(7, 0)));
   }
}
