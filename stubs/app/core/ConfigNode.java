// Stand-in for the game's chat text component: its own text, a style and the parts appended to it.
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ConfigNode implements Iterable<ConfigNode> {
   private final List<ConfigNode> children = new ArrayList<ConfigNode>();
   private Style style;

   /** The text of this part alone, without the appended parts. */
   public abstract String getText();

   public Style getValue() {
      if (this.style == null) {
         this.style = new Style();
      }
      return this.style;
   }

   public ConfigNode setValue(Style style) {
      this.style = style;
      return this;
   }

   public List<ConfigNode> getChildren() {
      return this.children;
   }

   public ConfigNode merge(ConfigNode component) {
      this.children.add(component);
      return this;
   }

   public ConfigNode child(String text) {
      return this.merge(new TextComponent(text));
   }

   /** The plain text of this part and all appended parts. */
   public String getPath() {
      StringBuilder builder = new StringBuilder(this.getText());
      for (ConfigNode child : this.children) {
         builder.append(child.getPath());
      }
      return builder.toString();
   }

   public String getFormattedText() {
      return this.getPath();
   }

   @Override
   public Iterator<ConfigNode> iterator() {
      List<ConfigNode> all = new ArrayList<ConfigNode>();
      all.add(this);
      for (ConfigNode child : this.children) {
         for (ConfigNode part : child) {
            all.add(part);
         }
      }
      return all.iterator();
   }

   @Override
   public String toString() {
      return this.getClass().getSimpleName() + "{text='" + this.getText() + "', children=" + this.children + "}";
   }
}
