/*
 * Lists the two hands, each with a translatable label; opposite swaps them and toString returns
 * the label's path.
 */
package app.core;

public enum MainHand {
    LEFT(new TranslatableText("options.mainHand.left")), RIGHT(new TranslatableText("options.mainHand.right"));

    private final ConfigNode label;

    private MainHand(ConfigNode label) {
        this.label = label;
    }

    public MainHand opposite() {
        return this == LEFT ? RIGHT : LEFT;
    }

    @Override
    public String toString() {
        return this.label.getPath();
    }
}
