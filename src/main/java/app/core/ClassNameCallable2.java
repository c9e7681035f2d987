/*
 * Callable returning the canonical class name of the given packet, which Java gives as null for
 * classes without one.
 */
package app.core;

public class ClassNameCallable2 implements ResultCallable<String> {
	final PacketCodec packet;
	final NetworkOwner owner;

	ClassNameCallable2(NetworkOwner owner, PacketCodec packet) {
		this.owner = owner;
		this.packet = packet;
	}

	@Override
	public String call() throws Exception {
		return this.packet.getClass().getCanonicalName();
	}
}
