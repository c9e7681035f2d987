// Stand-in for the game's text entry of an option list: its text and the rule the text must pass.
package app.core;

import com.google.common.base.Predicate;

public class FilterableOption extends ConfigEntry {
   private final Predicate<String> filter;

   public FilterableOption(int id, String name, boolean state, Predicate<String> filter) {
      super(id, name, state);
      this.filter = filter;
   }

   public Predicate<String> getFilter() {
      return this.filter;
   }
}
