/*
 * Stores an origin block, a horizontal facing and a point two blocks ahead along that facing. The
 * distance helpers return squared distances, cut to int, from the origin or from that point.
 * isInFront tests which side of the origin a position lies on. A counter, a limit and a flipped
 * flag are kept with it, but no method here reads them except their getters.
 */
package app.core;

public class DirectionalEdge {
    private final BlockPos origin;
    private final BlockPos offsetPoint;
    private final Direction facing;
    private int limit;
    private boolean flipped;
    private int count;

    public DirectionalEdge(BlockPos origin, int dx, int dz, int limit) {
        this(origin, resolveFacing(dx, dz), limit);
    }

    /**
     * dx takes precedence over dz. For example, dx -3 and dz 5 give WEST, and dx 0 with dz 0 gives
     * SOUTH.
     */
    private static Direction resolveFacing(int dx, int dz) {
        if(dx < 0) return Direction.WEST;
        if(dx > 0) return Direction.EAST;
        return dz < 0 ? Direction.NORTH : Direction.SOUTH;
    }

    public DirectionalEdge(BlockPos origin, Direction facing, int limit) {
        this.origin = origin;
        this.facing = facing;
        offsetPoint = origin.offset(facing, 2);
        this.limit = limit;
    }

    /**
     * Squared distance, so a point 3 blocks away returns 9. A fractional part is dropped by the
     * cast.
     */
    public int getValueAt(int x, int y, int z){
        return (int) origin.distanceSqr(x, y, z);
    }

    public int computeDistance(BlockPos pos){
        return (int) pos.distanceSqrTo(getOrigin());
    }

    public int getSideDistance(BlockPos pos){
        return (int) offsetPoint.distanceSqrTo(pos);
    }

    // True when pos lies on the side of the origin that the facing points to.
    public boolean isInFront(BlockPos pos){
        int dx = pos.getX() - origin.getX();
        int dz = pos.getZ() - origin.getZ();
        return dx * facing.getXOffset() + dz * facing.getZOffset() >= 0;
    }

    public void resetCount(){
        count = 0;
    }

    public void increment(){
        ++count;
    }

    public int getCount() {
        return count;
    }

    public BlockPos getOrigin() {
        return origin;
    }

    public BlockPos getOffsetPoint() {
        return offsetPoint;
    }

    /**
     * Equals the X step from the origin to offsetPoint: 2 for EAST, -2 for WEST, 0 for NORTH or
     * SOUTH.
     */
    public int getSpanX(){
        return facing.getXOffset() * 2;
    }

    public int getSpanZ(){
        return facing.getZOffset() * 2;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit){
        this.limit = limit;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public Direction getFacing() {
        return facing;
    }
}
