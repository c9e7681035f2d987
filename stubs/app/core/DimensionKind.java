// Stand-in for the game's dimension kinds, each with its id and the provider made for a world of it.
package app.core;

public enum DimensionKind {
   OVERWORLD(0, "overworld"),
   NETHER(-1, "the_nether"),
   THE_END(1, "the_end");

   private final int id;
   private final String name;

   private DimensionKind(int id, String name) {
      this.id = id;
      this.name = name;
   }

   public int getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   /** Added to the names of this dimension's save files: nothing for the overworld. */
   public String getSuffix() {
      switch (this) {
      case NETHER:
         return "_nether";
      case THE_END:
         return "_end";
      default:
         return "";
      }
   }

   public DimensionSkyInfo createDimension() {
      return this == THE_END ? new EndDimension() : new DimensionSkyInfo(this);
   }

   public static DimensionKind getById(int id) {
      for (DimensionKind kind : values()) {
         if (kind.id == id) {
            return kind;
         }
      }
      throw new IllegalArgumentException("Invalid dimension id " + id);
   }
}
