/*
 * Turns a waiting entity into a group of ridden companions once a player is near. canUse defers to
 * the world's player-range query with radius 10.0 at the entity's position. start clears the
 * entity's trapped flag, tames it, strikes a lightning bolt at its position and seats an equipped
 * rider on it. It then spawns three more entities of the same type there, each with its own rider
 * and a random sideways push.
 */
package app.core;

public class SummonHelpersGoal extends Goal {
    private final TrapSkeleton trapSkeleton;

    public SummonHelpersGoal(TrapSkeleton trapSkeleton) {
        this.trapSkeleton = trapSkeleton;
    }

    @Override
    public boolean canUse() {
        return this.trapSkeleton.world.isAnyPlayerWithinRangeAt(this.trapSkeleton.posX, this.trapSkeleton.posY, this.trapSkeleton.posZ, 10.0d);
    }

    @Override
    public void start() {
        RegionalDifficulty localDifficulty = this.trapSkeleton.world.getLocalDifficulty(new BlockPos(trapSkeleton));
        this.trapSkeleton.setTrapped(false);
        this.trapSkeleton.setTame(true);
        this.trapSkeleton.setAge(0);
        this.trapSkeleton.world.spawnEntity(new LightningBolt(this.trapSkeleton.world, this.trapSkeleton.posX, this.trapSkeleton.posY, this.trapSkeleton.posZ, true));
        ArrowEntity playerMain = spawnAndEquip(localDifficulty, this.trapSkeleton);
        playerMain.startRiding(this.trapSkeleton);

        for (int i = 0; i < 3; ++i) {
            AbstractRidingHorse entity2 = this.spawnCompanion(localDifficulty);
            ArrowEntity playerEntity = spawnAndEquip(localDifficulty, entity2);
            playerEntity.startRiding(entity2);
            // nextGaussian scaled by 0.5 on x and z only, so companions spread horizontally from
            // the shared spawn point.
            entity2.addVelocity(this.trapSkeleton.getRandom().nextGaussian() * 0.5d, 0.0d, this.trapSkeleton.getRandom().nextGaussian() * 0.5d);
        }
    }

    private AbstractRidingHorse spawnCompanion(RegionalDifficulty localDifficulty) {
        TrapSkeleton entity = new TrapSkeleton(this.trapSkeleton.world);
        entity.onInitialSpawn(localDifficulty, (Marker7) null);
        entity.setPosition(this.trapSkeleton.posX, this.trapSkeleton.posY, this.trapSkeleton.posZ);
        entity.hurtResistantTime = 60;
        entity.enablePersistence();
        entity.setTame(true);
        entity.setAge(0);
        entity.world.addEntity(entity);
        return entity;
    }

    /**
     * The rider is added to the world before it is returned, so callers start riding with an
     * entity already in the world. A helmet goes on only if the head is empty, so the head slot is
     * filled before it is enchanted. Enchant level is (int)(5 + fraction * nextInt(18)) with a
     * roll of 0 to 17, e.g. fraction 0.5 and a roll of 10 give 10.
     */
    private ArrowEntity spawnAndEquip(RegionalDifficulty localDifficulty, AbstractRidingHorse entity2) {
        ArrowEntity entity = new ArrowEntity(entity2.world);
        entity.onInitialSpawn(localDifficulty, (Marker7) null);
        entity.setPosition(entity2.posX, entity2.posY, entity2.posZ);
        entity.hurtResistantTime = 60;
        entity.enablePersistence();
        if (entity.getItemInSlot(EquipmentSlot.HEAD).isEmpty()) {
            entity.setItemStackToSlot(EquipmentSlot.HEAD, new ItemStack(Items.ARMOR_HELMET));
        }

        entity.setItemStackToSlot(EquipmentSlot.MAINHAND, EnchantmentUtil.buildEnchantedItem(entity.getRandom(), entity.getHeldItemMainhand(), (int) (5.0F + localDifficulty.getFraction() * entity.getRandom().nextInt(18)), false));
        entity.setItemStackToSlot(EquipmentSlot.HEAD, EnchantmentUtil.buildEnchantedItem(entity.getRandom(), entity.getItemInSlot(EquipmentSlot.HEAD), (int) (5.0F + localDifficulty.getFraction() * entity.getRandom().nextInt(18)), false));
        entity.world.addEntity(entity);
        return entity;
    }

}
