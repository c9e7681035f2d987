/*
 * Rewrites a tag whose id is "Zombie" according to its ZombieType. Types 1 to 5 become
 * "ZombieVillager" with Profession set to the type minus one, so 3 gives 2; type 6 becomes "Husk",
 * and 0 or any other value keeps "Zombie". ZombieType is removed from every Zombie tag, other ids
 * pass through unchanged, and the same tag object is returned.
 */
package app.core;

public class ZombieDataFixer implements StackTransformer
{
    @Override
    public int getSlotCount()
    {
        return 702;
    }

    @Override
    public CompoundTag transformStack(CompoundTag stack)
    {
        if ("Zombie".equals(stack.getString("id")))
        {
            int i = stack.getInt("ZombieType");

            switch (i)
            {
                case 0:
                default:
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    stack.putString("id", "ZombieVillager");
                    stack.putInt("Profession", i - 1);
                    break;
                case 6:
                    stack.putString("id", "Husk");
            }

            stack.remove("ZombieType");
        }

        return stack;
    }
}
