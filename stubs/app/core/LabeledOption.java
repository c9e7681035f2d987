// Stand-in for the game's label entry of an option list: text shown without a control.
package app.core;

public class LabeledOption extends ConfigEntry {
   public LabeledOption(int id, String name, boolean state) {
      super(id, name, state);
   }
}
