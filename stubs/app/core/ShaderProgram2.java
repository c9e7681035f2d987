// Stand-in for a post-processing shader group: its name, its samplers and uniforms by name (a
// dummy uniform for unknown names) and whether it is in use (no GL).
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ShaderProgram2 {
   private final ResourceSource resourceManager;
   private final String name;
   private final Map<String, Object> samplers = new HashMap<>();
   private final Map<String, ShaderUniform> uniforms = new HashMap<>();
   private final ShaderUniform dummy = new NoOpTransform();
   public boolean inUse;

   public ShaderProgram2(ResourceSource resourceManager, String name) {
      this.resourceManager = resourceManager;
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public void addUniform(ShaderUniform uniform) {
      this.uniforms.put(uniform.getName(), uniform);
   }

   public ShaderUniform getUniform(String name) {
      ShaderUniform uniform = this.uniforms.get(name);
      return uniform == null ? this.dummy : uniform;
   }

   public void addSampler(String name, Object sampler) {
      this.samplers.put(name, sampler);
   }

   public void use() {
      this.inUse = true;
   }

   public void unbind() {
      this.inUse = false;
   }

   public void delete() {
      this.samplers.clear();
      this.uniforms.clear();
   }

   private static int nextProgramId = 1;
   private final int programId = nextProgramId++;

   public int getProgram() {
      return this.programId;
   }
}
