/*
 * A mob goal that, after the base processing, makes a PigZombie mob angry at the given target.
 */
package app.core;

public class PacketRelay extends MobGoal {

    public PacketRelay(PigZombie zombieEntity) {
        super(zombieEntity, true);
    }

    @Override
    protected void processPacket(MobEntity mobIn, LivingEntity targetIn) {
        super.processPacket(mobIn, targetIn);
        if (mobIn instanceof PigZombie) ((PigZombie)mobIn).becomeAngryAt(targetIn);
    }
}
