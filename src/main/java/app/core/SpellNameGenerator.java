/*
 * Produces random names from a fixed word list through one shared instance whose Random can be
 * reseeded, so the same seed and width repeat the same names.
 */
package app.core;

import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class SpellNameGenerator {
   private static final SpellNameGenerator INSTANCE = new SpellNameGenerator();
   private final Random random = new Random();
   /**
    * The list is split on single spaces, and words can repeat within a name.
    */
   private final String[] words = "the elder scrolls klaatu berata niktu xyzzy bless curse light darkness fire air earth water hot dry cold wet ignite snuff embiggen twist shorten stretch fiddle destroy imbue galvanize enchant free limited range of towards inside sphere cube self other ball mental physical grow shrink demon elemental spirit animal creature beast humanoid undead fresh stale phnglui mglwnafh cthulhu rlyeh wgahnagl fhtagnbaguette".split(" ");

   public static SpellNameGenerator getInstance() {
      return INSTANCE;
   }

   /** Joins three or four random words and keeps at most the first two wrapped lines. */
   public String generateName(FontRenderer fontRenderer, int width) {
      // nextInt(2) is 0 or 1, which gives three or four words.
      int wordCount = this.random.nextInt(2) + 3;
      String name = "";

      for(int i = 0; i < wordCount; ++i) {
         if (i > 0) {
            name = name + " ";
         }

         name = name + this.words[this.random.nextInt(this.words.length)];
      }

      List<String> lines = fontRenderer.wrapFormattedStringToWidth(name, width);
      // Lines beyond the second are dropped, and the kept ones are rejoined with a single space.
      return StringUtils.join(lines.size() >= 2 ? lines.subList(0, 2) : lines, " ");
   }

   /**
    * Seeding the shared instance affects every caller that draws names afterwards.
    */
   public void setSeed(long seed) {
      this.random.setSeed(seed);
   }
}
