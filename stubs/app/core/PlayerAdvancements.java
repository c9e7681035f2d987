// Stand-in for the server's per-player advancement progress, named after the file it is kept in: each criterion of the
// server's advancements not yet granted listens to the trigger it names.
package app.core;

import java.io.File;
import java.util.Map;

public class PlayerAdvancements {
   private final MinecraftServer2 server;
   private final File progressFile;
   private ServerPlayer player;

   public PlayerAdvancements(MinecraftServer2 server, File progressFile, ServerPlayer player) {
      this.server = server;
      this.progressFile = progressFile;
      this.player = player;
      this.registerListeners();
   }

   @SuppressWarnings("unchecked")
   private void registerListeners() {
      for (Advancement advancement : this.server.getWorld(0).getAdvancementManager().getAdvancements()) {
         for (Map.Entry<String, Inventoried> criterion : advancement.getCriterionInstances().entrySet()) {
            CriterionSerializer<Inventoried> trigger = (CriterionSerializer<Inventoried>)Criteria.get(criterion.getValue().getInventory());
            if (trigger != null && !this.isGranted(advancement.getId(), criterion.getKey())) {
               trigger.writeToBuffer(this, new TypedEntry<Inventoried>(criterion.getValue(), advancement.getId(), criterion.getKey()));
            }
         }
      }
   }

   public void setPlayer(ServerPlayer player) {
      this.player = player;
   }

   public ServerPlayer getPlayer() {
      return this.player;
   }

   public void update(ServerPlayer player) {
      this.player = player;
   }

   public void save() {
   }

   /** Stops listening to every trigger. */
   public void dispose() {
      for (CriterionSerializer<?> trigger : Criteria.getAll()) {
         trigger.writeDefaults(this);
      }
      this.player = null;
   }

   private final java.util.Set<String> grantedCriteria = new java.util.HashSet<String>();

   /** Records the criterion as done; true when it was not done before. */
   public boolean grantCriterion(ResourceLocation advancement, String criterion) {
      return this.grantedCriteria.add(advancement + "/" + criterion);
   }

   public boolean isGranted(ResourceLocation advancement, String criterion) {
      return this.grantedCriteria.contains(advancement + "/" + criterion);
   }
}
