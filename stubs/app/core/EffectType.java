// Stand-in for the game's spells of spell-casting illagers: each with its id and the colour of its particles.
package app.core;

public enum EffectType {
   NONE(0, 0.0D, 0.0D, 0.0D),
   SUMMON_VEX(1, 0.7D, 0.7D, 0.8D),
   FANGS(2, 0.4D, 0.3D, 0.35D),
   WOLOLO(3, 0.7D, 0.5D, 0.2D),
   DISAPPEAR(4, 0.3D, 0.3D, 0.8D),
   BLINDNESS(5, 0.1D, 0.1D, 0.2D);

   public final int id;
   public final double[] color;

   EffectType(int id, double red, double green, double blue) {
      this.id = id;
      this.color = new double[]{red, green, blue};
   }

   public static EffectType fromId(int id) {
      for (EffectType type : values()) {
         if (type.id == id) {
            return type;
         }
      }
      return NONE;
   }
}
