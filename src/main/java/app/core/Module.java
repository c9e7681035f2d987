// A part of the client that the module registry inits, and starts when it is enabled.
package app.core;

public abstract class Module {
   public String name;
   public boolean enabled;

   public Module(String name, boolean enabled) {
      this.name = name;
      this.enabled = enabled;
   }

   public abstract void init() throws Exception;

   public abstract void start() throws Exception;

   public static boolean isEnabled(Module module) {
      return module.enabled;
   }
}
