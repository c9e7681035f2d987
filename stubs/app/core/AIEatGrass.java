// Stand-in for the game's eat-grass goal of a sheep: now and then it lowers its head for 40 ticks
// and, near the end, turns the grass below it to dirt and regrows its wool.
package app.core;

public class AIEatGrass extends Goal {
   private final Sheep sheep;
   private int eatTimer;

   public AIEatGrass(Sheep sheep) {
      this.sheep = sheep;
      this.setMutexBits(7);
   }

   @Override
   public boolean canUse() {
      if (this.sheep.getRandom().nextInt(this.sheep.isChild() ? 50 : 1000) != 0) {
         return false;
      }
      return this.sheep.world.getBlockState(new BlockPos(this.sheep).down()).getBlock() == Blocks.GRASS;
   }

   @Override
   public void start() {
      this.eatTimer = 40;
      this.sheep.world.setEntityState(this.sheep, (byte)10);
      this.sheep.getNavigator().clearPath();
   }

   @Override
   public void stop() {
      this.eatTimer = 0;
   }

   @Override
   public boolean canContinueToUse() {
      return this.eatTimer > 0;
   }

   public int getEatTimer() {
      return this.eatTimer;
   }

   @Override
   public void tick() {
      this.eatTimer = Math.max(0, this.eatTimer - 1);
      if (this.eatTimer == 4) {
         BlockPos below = new BlockPos(this.sheep).down();
         if (this.sheep.world.getBlockState(below).getBlock() == Blocks.GRASS) {
            this.sheep.world.setBlockState(below, Blocks.DIRT.getDefaultState(), 2);
            this.sheep.eatGrassBonus();
         }
      }
   }
}
