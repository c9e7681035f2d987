/*
 * Labels a stack "wet" when its damage value is odd and "dry" when it is even.
 */
package app.core;

public final class WetDryNamer implements Labeled {
    WetDryNamer() {
    }

    @Override
    public String getLabel(ItemStack stack) {
        return (stack.getDamage() & 1) == 1 ? "wet" : "dry";
    }
}
