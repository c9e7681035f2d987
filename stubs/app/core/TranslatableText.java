// Stand-in for the game's translated chat component: a language key and its arguments (no language table here, so its text is the key).
package app.core;

public class TranslatableText extends ConfigNode {
   private final String key;
   private final Object[] args;

   public TranslatableText(String key, Object... args) {
      this.key = key;
      this.args = args;
   }

   public String getKey() {
      return this.key;
   }

   public Object[] getArgs() {
      return this.args;
   }

   @Override
   public String getText() {
      return this.key;
   }
}
