/*
 * Maps every block state to one fixed model location, the "normal" variant of "dead_bush",
 * whatever the state.
 */
package app.core;

public class DeadBushModel extends StateMapperBase
{
    final ModelOwner owner;

    DeadBushModel(ModelOwner owner)
    {
        this.owner = owner;
    }

    @Override
    protected ModelResourceLocation getModelLocation(BlockState state)
    {
        return new ModelResourceLocation("dead_bush", "normal");
    }
}
