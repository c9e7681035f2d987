// Stand-in for the game's loot context builder: the world the loot is rolled in and the luck of whoever rolls it.
package app.core;

public class DamageSourceBuilder {
   private final core.World2 world;
   private float luck;

   public DamageSourceBuilder(core.World2 world) {
      this.world = world;
   }

   public DamageSourceBuilder setPower(float luck) {
      this.luck = luck;
      return this;
   }

   public LootContext build() {
      return new LootContext(null, this.world.getLootTableManager(), this.luck);
   }
}
