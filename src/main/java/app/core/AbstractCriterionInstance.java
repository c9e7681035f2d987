/*
 * Wraps one criterion ResourceLocation, fixed at construction, and hands it back through the
 * Inventoried getInventory method and in the toString text.
 */
package app.core;

public class AbstractCriterionInstance implements Inventoried {
    private final ResourceLocation criterion;

    public AbstractCriterionInstance(ResourceLocation criterion) {
        this.criterion = criterion;
    }

    @Override
    public ResourceLocation getInventory() {
        return this.criterion;
    }

    @Override
    public String toString() {
        return "AbstractCriterionInstance{criterion=" + this.criterion + '}';
    }
}
