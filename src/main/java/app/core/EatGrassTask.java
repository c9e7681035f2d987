package app.core;

/**
 * While there is no attack target, this sets the shulker's peek to 30 for 20, 40 or 60 ticks, then
 * sets it back to 0.
 */
public class EatGrassTask extends Goal {
            private int eatCooldown;
            final ShulkerEntity owner;

            EatGrassTask(ShulkerEntity shoulker) {
               this.owner = shoulker;
            }

            /**
             * Returns whether the Goal should begin execution.
             */
            @Override
            public boolean shouldExecute() {
               // This starts on roughly 1 in 40 checks, and only while there is no target.
               return this.owner.getAttackTarget() == null && this.owner.random.nextInt(40) == 0;
            }

            /**
             * Returns whether an in-progress Goal should continue executing
             */
            @Override
            public boolean continueExecuting() {
               return this.owner.getAttackTarget() == null && this.eatCooldown > 0;
            }

            /**
             * Execute a one shot task or start executing a continuous task
             */
            @Override
            public void startExecuting() {
               this.eatCooldown = 20 * (1 + this.owner.random.nextInt(3));
               this.owner.setPeek(30);
            }

            /**
             * Reset the task's internal state. Called when this task is interrupted by another one
             */
            @Override
            public void resetTask() {
               // When a target exists, the peek is left as it is rather than reset to 0.
               if (this.owner.getAttackTarget() == null) {
                  this.owner.setPeek(0);
               }

            }

            /**
             * Keep ticking a continuous task that has already been started
             */
            @Override
            public void updateTask() {
               --this.eatCooldown;
            }
         }
