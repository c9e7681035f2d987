/*
 * A hostile mob scaled to six times its parent's width and height, with a fixed eye height and
 * larger base health, speed and attack values set on its attribute instances. It ranks path
 * positions by brightness, drops from the giant loot table and registers data fixes under its own
 * class.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class GiantMob extends HostileMob
{
    public GiantMob(World createWorld)
    {
        super(createWorld);
        // Scaling runs after the parent constructor so that width and height already hold the
        // parent's size.
        this.setSize(this.width * 6.0F, this.height * 6.0F);
    }

    public static void register(DataFixerChain fixer)
    {
        MobEntity.registerFixes(fixer, GiantMob.class);
    }

    @Override
    public float getEyeHeight()
    {
        return 10.440001F;
    }

    @Override
    protected void registerAttributes()
    {
        super.registerAttributes();
        // setRadius sets the same value that AttributeSerializer saves as "Base".
        this.getEntityAttribute(AttributeSerializer.maxHealth).setRadius(100.0D);
        this.getEntityAttribute(AttributeSerializer.movementSpeed).setRadius(0.5D);
        this.getEntityAttribute(AttributeSerializer.attackDamage).setRadius(50.0D);
    }

    @Override
    public float getPathWeight(BlockPos pos)
    {
        // Brighter positions get higher weights, with 0.5 subtracted from the brightness.
        return world.getBrightness(pos) - 0.5F;
    }

    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable()
    {
        return LootTables.ENTITIES_GIANT;
    }
}
