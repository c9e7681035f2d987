/*
 * For stack tags whose id is minecraft:shulker, removes the Color entry in place; all other tags
 * are returned unchanged.
 */
package app.core;

public class ShulkerBoxColorFix implements StackTransformer
{
	@Override
	public int getSlotCount()
	{
		return 813;
	}

	@Override
	public CompoundTag transformStack(CompoundTag stackTag)
	{
		if ("minecraft:shulker".equals(stackTag.getString("id")))
		{
			stackTag.remove("Color");
		}

		return stackTag;
	}
}
