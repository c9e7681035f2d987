// Stand-in for the game's shader kinds (vertex and fragment: name, file extension, GL type and
// the shaders of that kind loaded so far) and for the shader link helper, made once by init.
package app.core;

import java.util.HashMap;
import java.util.Map;

public enum ShaderManager {
   VERTEX("vertex", ".vsh", 35633),
   FRAGMENT("fragment", ".fsh", 35632);

   private static Object linkHelper;
   private final String shaderName;
   private final String shaderExtension;
   private final int shaderType;
   private final Map<String, ShaderProgram> loadedShaders = new HashMap<>();

   private ShaderManager(String name, String extension, int type) {
      this.shaderName = name;
      this.shaderExtension = extension;
      this.shaderType = type;
   }

   public String getShaderName() {
      return this.shaderName;
   }

   public String getShaderExtension() {
      return this.shaderExtension;
   }

   public Map<String, ShaderProgram> getLoadedShaders() {
      return this.loadedShaders;
   }

   public static int getShaderType(ShaderManager kind) {
      return kind.shaderType;
   }

   public static Object getInstance() {
      return linkHelper;
   }

   public static void init() {
      linkHelper = new Object();
   }
}
