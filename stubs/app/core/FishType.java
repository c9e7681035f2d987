// Stand-in for the game's fish kinds: healing and saturation raw and cooked, picked by the stack's damage value.
package app.core;

public enum FishType {
   COD(0, "cod", 2, 0.1F, 5, 0.6F),
   SALMON(1, "salmon", 2, 0.1F, 6, 0.8F),
   CLOWNFISH(2, "clownfish", 1, 0.1F),
   PUFFERFISH(3, "pufferfish", 1, 0.1F);

   private final int meta;
   private final String name;
   private final int rawHealing;
   private final float rawSaturation;
   private final int cookedHealing;
   private final float cookedSaturation;
   private final boolean cooked;

   FishType(int meta, String name, int rawHealing, float rawSaturation, int cookedHealing, float cookedSaturation) {
      this.meta = meta;
      this.name = name;
      this.rawHealing = rawHealing;
      this.rawSaturation = rawSaturation;
      this.cookedHealing = cookedHealing;
      this.cookedSaturation = cookedSaturation;
      this.cooked = true;
   }

   FishType(int meta, String name, int rawHealing, float rawSaturation) {
      this.meta = meta;
      this.name = name;
      this.rawHealing = rawHealing;
      this.rawSaturation = rawSaturation;
      this.cookedHealing = 0;
      this.cookedSaturation = 0.0F;
      this.cooked = false;
   }

   public int getMetadata() {
      return this.meta;
   }

   public String getName() {
      return this.name;
   }

   public int getRawHealing() {
      return this.rawHealing;
   }

   public float getRawSaturation() {
      return this.rawSaturation;
   }

   public int getCookedHealing() {
      return this.cookedHealing;
   }

   public float getCookedSaturation() {
      return this.cookedSaturation;
   }

   public boolean isCooked() {
      return this.cooked;
   }

   public static FishType byMetadata(int meta) {
      for (FishType type : values()) {
         if (type.meta == meta) {
            return type;
         }
      }
      return COD;
   }

   public static FishType fromStack(ItemStack stack) {
      return stack.getItem() instanceof FishFood ? byMetadata(stack.getDamage()) : COD;
   }
}
