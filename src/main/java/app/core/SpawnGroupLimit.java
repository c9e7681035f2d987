/*
 * Spawn weight and count cap for one class of village piece.
 */
package app.core;

public class SpawnGroupLimit {
    public Class <? extends VillagePiece > entityClass;
    public final int weight;
    public int currentCount;
    public int limit;

    public SpawnGroupLimit(Class <? extends VillagePiece > entityClass, int weight, int limit) {
        this.entityClass = entityClass;
        this.weight = weight;
        this.limit = limit;
    }

    /**
     * A limit of 0 means no cap; the result does not depend on amount and matches isUnderLimit.
     */
    public boolean hasRoomFor(int amount) {
        return this.limit == 0 || this.currentCount < this.limit;
    }

    public boolean isUnderLimit() {
        return this.limit == 0 || this.currentCount < this.limit;
    }
}
