/*
 * Base for blocks that carry a direction; every subclass shares the one static facing property.
 */
package app.core;

public abstract class AbstractFacingBlock extends Block {
    public static final PropertyDirection FACING = PropertyDirection.create("facing");

    protected AbstractFacingBlock(BlockProperties properties) {
        super(properties);
    }
}
