package app.core;

public class PathPoint {
    public final int posX;
    public final int posY;
    public final int posZ;
    private final int hash;
    public int heapIndex;
    public float gCost;
    public float hCost;
    public float fCost;
    public PathPoint parent;
    public boolean visited;
    public float cost;
    public float penalty;
    public float distance;
    public AttributeType type;

    public PathPoint(int x, int y, int z) {
        this.heapIndex = -1;
        this.type = AttributeType.BLOCKED;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.hash = computeHash(x, y, z);
    }

    public PathPoint copy(int x, int y, int z) {
        PathPoint point = new PathPoint(x, y, z);
        point.heapIndex = this.heapIndex;
        point.gCost = this.gCost;
        point.hCost = this.hCost;
        point.fCost = this.fCost;
        point.parent = this.parent;
        point.visited = this.visited;
        point.cost = this.cost;
        point.penalty = this.penalty;
        point.distance = this.distance;
        point.type = this.type;
        return point;
    }

    public static int computeHash(int x, int y, int z) {
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? '耀' : 0);
    }

    public float distanceTo(PathPoint point) {
        float xDiff = (float)(point.posX - this.posX);
        float yDiff = (float)(point.posY - this.posY);
        float zDiff = (float)(point.posZ - this.posZ);
        return MathHelper.sqrt(xDiff * xDiff + yDiff * yDiff + zDiff * zDiff);
    }

    public float distanceSquaredTo(PathPoint point) {
        float xDiff = (float)(point.posX - this.posX);
        float yDiff = (float)(point.posY - this.posY);
        float zDiff = (float)(point.posZ - this.posZ);
        return xDiff * xDiff + yDiff * yDiff + zDiff * zDiff;
    }

    public float manhattanDistance(PathPoint point) {
        float xDiff = (float)Math.abs(point.posX - this.posX);
        float yDiff = (float)Math.abs(point.posY - this.posY);
        float zDiff = (float)Math.abs(point.posZ - this.posZ);
        return xDiff + yDiff + zDiff;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PathPoint)) {
            return false;
        } else {
            PathPoint pathpoint = (PathPoint)other;
            return this.hash == pathpoint.hash && this.posX == pathpoint.posX && this.posY == pathpoint.posY && this.posZ == pathpoint.posZ;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    public boolean isAssigned() {
        return this.heapIndex >= 0;
    }

    @Override
    public String toString() {
        return this.posX + ", " + this.posY + ", " + this.posZ;
    }

    public static PathPoint readFrom(PacketBuffer buf) {
        PathPoint point = new PathPoint(buf.readInt(), buf.readInt(), buf.readInt());
        point.cost = buf.readFloat();
        point.penalty = buf.readFloat();
        point.distance = buf.readFloat();
        point.visited = buf.readBoolean();
        point.type = AttributeType.values()[buf.readInt()];
        point.fCost = buf.readFloat();
        return point;
    }
}
