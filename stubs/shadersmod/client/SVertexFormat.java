// Stand-in for the shader pack's extended vertex format; with no shader pack it is the plain
// textured block format.
package shadersmod.client;

import app.core.DefaultVertexFormats;
import app.core.VertexFormat;

public class SVertexFormat {
   public static final VertexFormat defVertexFormatTextured = DefaultVertexFormats.terrainFormat;
}
