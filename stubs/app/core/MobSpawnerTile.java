// Stand-in for the game's mob spawner block entity: holds the spawner logic for its position.
package app.core;

public class MobSpawnerTile extends BlockEntity implements Reloadable {
   private final MobSpawnerLogic spawnerLogic = new ClientWorldAccess(this);

   public MobSpawnerLogic getSpawnerLogic() {
      return this.spawnerLogic;
   }

   @Override
   public void reload() {
      this.spawnerLogic.updateSpawner();
   }
}
