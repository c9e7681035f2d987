// The client's feature list: look-up by label and class, bind keys, and the binds saved to and loaded from a file.
package ru.justnanix.bebraware.client.feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FeatureManager {
   private final List<Feature> features = new ArrayList<>();

   public void add(Feature feature) {
      this.features.add(feature);
   }

   public List<Feature> getFeatureList() {
      return this.features;
   }

   public Feature getFeatureByLabel(String label) {
      for (Feature feature : this.features) {
         if (feature.getLabel().equalsIgnoreCase(label)) {
            return feature;
         }
      }
      return null;
   }

   public <T extends Feature> T getFeatureByClass(Class<T> type) {
      for (Feature feature : this.features) {
         if (feature.getClass() == type) {
            return type.cast(feature);
         }
      }
      return null;
   }

   // A pressed key switches every feature bound to it.
   public void onKey(int key) {
      for (Feature feature : this.features) {
         if (key != 0 && feature.getBind() == key) {
            feature.toggle();
         }
      }
   }

   // One line per feature: its label, a colon, its key code.
   public void saveBinds(File file) throws IOException {
      List<String> lines = new ArrayList<>();
      for (Feature feature : this.features) {
         lines.add(feature.getLabel() + ":" + feature.getBind());
      }
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
   }

   public void loadBinds(File file) throws IOException {
      for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
         int colon = line.lastIndexOf(':');
         Feature feature = colon < 0 ? null : this.getFeatureByLabel(line.substring(0, colon));
         if (feature != null) {
            feature.setBind(Integer.parseInt(line.substring(colon + 1).trim()));
         }
      }
   }
}
