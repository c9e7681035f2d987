/*
 * Fixed set of frame styles, each pairing a lookup name with an integer experience value and a
 * chat formatting. Task and goal both use green, and challenge uses dark purple. The constructor
 * stores the three values and getters return them unchanged. fromName converts a stored name back
 * into a constant.
 */
package app.core;

/**
 * The different style of frames that exist.
 */
public enum AdvancementFrame {
    TASK("task", 0, ChatFormatting2.GREEN), CHALLENGE("challenge", 26, ChatFormatting2.DARK_PURPLE), GOAL("goal", 52, ChatFormatting2.GREEN);

   private final String name;
   private final int experience;
   private final ChatFormatting2 format;

    private AdvancementFrame(String nameIn, int experienceIn, ChatFormatting2 formatIn)
    {
      this.name = nameIn;
      this.experience = experienceIn;
      this.format = formatIn;
    }

   public String getName() {
      return this.name;
   }

   public int getExperience() {
      return this.experience;
   }

   /**
    * Scans the constants in declaration order and matches the name exactly, case included. A null
    * or unknown name matches nothing, so the call throws IllegalArgumentException rather than
    * returning null.
    */
   public static AdvancementFrame fromName(String name) {
       for (AdvancementFrame advancementframetype : values()) {
          if (advancementframetype.name.equals(name)) {
         return advancementframetype;
      }
      }

      throw new IllegalArgumentException("Unknown frame type '" + name + "'");
   }

   public ChatFormatting2 getFormat() {
      return this.format;
   }
}
