/*
 * Criterion instance bound to SimpleTrigger.ID with no conditions of its own.
 */
package app.core;

public class ItemSimple extends AbstractCriterionInstance {
    public ItemSimple() {
        super(SimpleTrigger.ID);
    }
}
