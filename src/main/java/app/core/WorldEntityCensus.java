package app.core;

import net.minecraft.world.World;

public class WorldEntityCensus implements ResultCallable<String>
{
    final World world;
    public WorldEntityCensus(World world)
    {
        this.world = world;
    }

    @Override
    public String call()
    {
        // Produces the size of world.playerEntities followed by its string form, e.g.
        // "2 total; [a, b]".
        return this.world.playerEntities.size() + " total; " + this.world.playerEntities;
    }
}
