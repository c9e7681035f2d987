// Stand-in for the game's block materials under their other name; the constants and queries are in BlockProperties.
package app.core;

public class Material extends BlockProperties {
   protected Material(MapColor mapColor, boolean solid, boolean opaque, boolean replaceable, boolean toolRequired) {
      this(mapColor, solid, opaque, replaceable, toolRequired, false);
   }

   protected Material(MapColor mapColor, boolean solid, boolean opaque, boolean replaceable, boolean toolRequired, boolean liquid) {
      super(mapColor, solid, opaque, replaceable, toolRequired, liquid);
   }
}
