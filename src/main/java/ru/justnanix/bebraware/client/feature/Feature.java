// The base of every client feature: name, description, category, on/off state, key bind and settings.
package ru.justnanix.bebraware.client.feature;

import app.core.ColorWidget;
import app.core.ModuleCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

public class Feature {
   public static Minecraft mc = Minecraft.getMinecraft();
   public String name;
   public String description;
   public ModuleCategory category;
   public String suffix = "";
   public int bind;
   public List<ColorWidget> settings = new ArrayList<>();
   private boolean state;

   public Feature(String name, String description, ModuleCategory category) {
      this.name = name;
      this.description = description;
      this.category = category;
   }

   public void onEnable() {
   }

   public void onDisable() {
   }

   public boolean getState() {
      return this.state;
   }

   // The state changes first, so onEnable may switch the feature off again.
   public void setState(boolean state) {
      if (this.state != state) {
         this.state = state;
         if (state) {
            this.onEnable();
         } else {
            this.onDisable();
         }
      }
   }

   public void toggle() {
      this.setState(!this.state);
   }

   public String getLabel() {
      return this.name;
   }

   public String getDescription() {
      return this.description;
   }

   public ModuleCategory getCategory() {
      return this.category;
   }

   public int getBind() {
      return this.bind;
   }

   public void setBind(int bind) {
      this.bind = bind;
   }

   public String getSuffix() {
      return this.suffix;
   }

   public void setSuffix(String suffix) {
      this.suffix = suffix;
   }

   public void addSetting(ColorWidget setting) {
      this.settings.add(setting);
   }

   public void addSettings(ColorWidget... settings) {
      this.settings.addAll(Arrays.asList(settings));
   }
}
