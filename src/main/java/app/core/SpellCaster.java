/*
 * Base class for mobs that cast spells. Casting lasts while spellTicks is above zero, and onUpdate
 * counts it down by one each tick. The spell type is also stored in a synced entity-data byte. The
 * server answers isSpellcasting and getSpellType from local fields, the client from the synced
 * byte, and the client uses that to tint and place spell particles. Only spellTicks is saved to
 * NBT; the spell type is not.
 */
package app.core;

import net.minecraft.world.World;

public abstract class SpellCaster extends FlaggedEntity {
	private static final TypeHolder<Byte> spellTypeKey = EntityDataStore
			.defineId(SpellCaster.class, DataSerializers.byteSerializer);
	protected int spellTicks;
	private EffectType spellType = EffectType.NONE;
	
	public SpellCaster(World world) {
		super(world);
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Registers the synced byte with 0, so clients see no spell until setSpellType is called.
		dataWatcher.register(spellTypeKey,(byte)0);
	}
	
	@Override
	public void readEntityFromNBT(CompoundTag tag) {
		super.readEntityFromNBT(tag);
		spellTicks = tag.getInt("SpellTicks");
	}
	
	@Override
	public void writeEntityToNBT(CompoundTag tag) {
		super.writeEntityToNBT(tag);
		tag.putInt("SpellTicks", spellTicks);
	}
	
	@Override
	public ArmPose getArmPose(){
		return isSpellcasting() ? ArmPose.SPELLCASTING : ArmPose.CROSSED;
	}

	public boolean isSpellcasting() {
		if(world.isRemote) {
			// On the client spellTicks is not used; any synced id above 0 counts as casting.
			return ((byte)this.dataWatcher.get(spellTypeKey)) > 0;
		} else {
			return spellTicks > 0;
		}
	}
	public void setSpellType(EffectType type) {
		spellType = type;
		// Writes both the server field and the synced byte, so client and server stay in
		// agreement.
		dataWatcher.set(spellTypeKey, (byte)type.id);
	}
	protected EffectType getSpellType() {
		return !world.isRemote ? spellType : EffectType.fromId((byte)dataWatcher.get(spellTypeKey));
	}
	
	protected abstract Sound createSpellTask();

	
	@Override
	public void onUpdate() {
		super.onUpdate();
		// The check stops the counter at 0 instead of going negative.
		if(spellTicks > 0) {
			--spellTicks;
		}
	}
	
	@Override
	public void spawnSpellParticles() {
		super.spawnSpellParticles();
		if(world.isRemote && isSpellcasting()) {
			EffectType spellType = getSpellType();
			double red = spellType.color[0];
			double green = spellType.color[1];
			double blue = spellType.color[2];
            // 0.017453292 turns the yaw in degrees into radians. The cosine of limbSwing then adds
            // a sway of up to ±0.25 radians.
            float radian = this.renderYawOffset * 0.017453292F + MathHelper.cos(this.limbSwing * 0.6662F) * 0.25F;
            float x = MathHelper.cos(radian);
            float z = MathHelper.sin(radian);
            // The two particles sit 0.6 blocks out on opposite sides of the body, 1.8 above its
            // feet, and are tinted with the spell type's color.
            this.world.spawnParticle(EnumParticleTypes.SPELL_MOB, this.posX + (double)x * 0.6D, this.posY + 1.8D, this.posZ + (double)z * 0.6D, red, green, blue);
            this.world.spawnParticle(EnumParticleTypes.SPELL_MOB, this.posX - (double)x * 0.6D, this.posY + 1.8D, this.posZ - (double)z * 0.6D, red, green, blue);
        }
	}
	
	protected int getSpellTicks() {
		return spellTicks;
	}
}
