// Stand-in for the game's advancement: its id and its parent.
package app.core;

public class Advancement {
   private final ResourceLocation id;
   private final Advancement parent;

   public Advancement(ResourceLocation id, Advancement parent) {
      this.id = id;
      this.parent = parent;
   }

   public ResourceLocation getId() {
      return this.id;
   }

   public Advancement getParent() {
      return this.parent;
   }

   // The criteria names, the requirement groups over them, and how the advancement is shown.
   private final java.util.Set<String> criteria = new java.util.LinkedHashSet<String>();
   private String[][] requirements = new String[0][];

   public java.util.Set<String> getCriteria() {
      return this.criteria;
   }

   // The criteria the server tracks, by name: each with the condition it is granted on.
   private final java.util.Map<String, Inventoried> criterionInstances = new java.util.LinkedHashMap<String, Inventoried>();

   public void addCriterion(String name, Inventoried criterion) {
      this.criteria.add(name);
      this.criterionInstances.put(name, criterion);
   }

   public java.util.Map<String, Inventoried> getCriterionInstances() {
      return this.criterionInstances;
   }

   public String[][] getRequirements() {
      return this.requirements;
   }

   public int getRequirementCount() {
      return this.requirements.length;
   }

   public void setRequirements(String[][] requirements) {
      this.requirements = requirements;
   }

   private MapData displayInfo;

   public MapData getDisplayInfo() {
      return this.displayInfo;
   }

   public void setDisplayInfo(MapData displayInfo) {
      this.displayInfo = displayInfo;
   }
}
