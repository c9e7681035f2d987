/*
 * Mutable holder whose only fixed state is width and height; every other field keeps its Java
 * default until a caller assigns it.
 */
package app.core;

public class PoolData {
	public long tickCount;
	public boolean active;
	public byte[] data;
	public NibbleArray head;
	public NibbleArray tail;
	public NibbleArray spare;
	public byte[] buffer;
	public NbtList pos;
	public NbtList rot;
	public NbtList cache;
	public final int width;
	public final int height;

	public PoolData(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
