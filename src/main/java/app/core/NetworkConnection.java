/*
 * Wraps one Netty channel as a packet connection: connectTo or connectToLocal bootstraps a channel
 * whose initializer is given this connection, and channelActive records the channel and sets the
 * protocol to HANDSHAKING. Inbound packets pass an event hook, refresh timing data and are given
 * the current packet listener as target. Outgoing packets that are sent before the channel is open
 * wait in a concurrent queue, and each later send drains that queue first so order is kept. A
 * closed channel's recorded reason is passed to the listener once by handleDisconnection2.
 */
package app.core;

import com.google.common.collect.Queues;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.epoll.Epoll;
import io.netty.channel.epoll.EpollEventLoopGroup;
import io.netty.channel.epoll.EpollSocketChannel;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalEventLoopGroup;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.TimeoutException;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nullable;
import javax.crypto.SecretKey;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import ru.justnanix.bebraware.client.event.EventManager;

public class NetworkConnection extends SimpleChannelInboundHandler<PacketCodec<?>> {

    private static final Logger LOGGER = LogManager.getLogger();
    public static final Marker NETWORK_MARKER = MarkerManager.getMarker("NETWORK");
    public static final Marker NETWORK_PACKETS_MARKER = MarkerManager.getMarker("NETWORK_PACKETS", NETWORK_MARKER);
    /**
     * Channel attribute holding the current ConnectionState; dispatchPacket compares each packet's
     * state against it.
     */
    public static final AttributeKey<ConnectionState> PROTOCOL_KEY = AttributeKey.valueOf("protocol");
    /**
     * Static, so every connection using the same transport shares one event loop group.
     */
    public static final Lazy<NioEventLoopGroup> NIO_GROUP = new NioGroupFactory();
    public static final Lazy<EpollEventLoopGroup> EPOLL_GROUP = new EpollGroupFactory();
    public static final Lazy<LocalEventLoopGroup> LOCAL_GROUP = new LocalGroupFactory();

    private final PacketDirection direction;
    /**
     * Holds packets sent while no channel is open; adds take the write lock and flushOutboundQueue
     * drains under the read lock.
     */
    private final Queue<QueuedPacket2> outboundQueue = Queues.newConcurrentLinkedQueue();
    private final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    /**
     * Null until channelActive runs; isChannelOpen, flush, flushOutboundQueue and
     * handleDisconnection2 check for null, while disconnect, setConnectionState, enableEncryption
     * and setCompressionThreshold use it directly and so need channelActive to have run.
     */
    Channel channel;
    private SocketAddress remoteAddress;

    private DebuggerDetector2 packetListener;

    private ConfigNode disconnectReason;
    private boolean encrypted;
    private boolean disconnectHandled;

    /**
     * Milliseconds between the two latest inbound packets; because lastPacketTime starts at 0, the
     * first packet's delay is the full current time in milliseconds.
     */
    public volatile long lastPacketDelay = 0;
    private volatile long lastPacketTime = 0;
    public String hostname = "";
    public int port = 0;

    public NetworkConnection(PacketDirection packetDirection) {
        this.direction = packetDirection;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        this.channel = ctx.channel();
        this.remoteAddress = this.channel.remoteAddress();
        try {
            this.setConnectionState(ConnectionState.HANDSHAKING);
        } catch (Throwable throwable) {
            LOGGER.fatal(throwable);
        }

    }

    /**
     * Besides storing the state this turns auto read back on, undoing the pause dispatchPacket
     * sets when a packet of another state is about to be written.
     */
    public void setConnectionState(ConnectionState connectionState) {
        this.channel.attr(PROTOCOL_KEY).set(connectionState);
        this.channel.config().setAutoRead(true);
        LOGGER.debug("Enabled auto read");
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // By the time the channel is inactive isOpen() is false, so disconnect records nothing and
        // handleDisconnection2 falls back to the generic message.
        this.disconnect(new TranslatableText("disconnect.endOfStream"));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable throwable) throws Exception {
        TranslatableText disconnectError;
        // Timeouts get their own key; any other throwable uses the generic key with its toString
        // appended.
        if (throwable instanceof TimeoutException) {
            disconnectError = new TranslatableText("disconnect.timeout");
        } else {
            disconnectError = new TranslatableText("disconnect.genericReason", "Internal Exception: " + throwable);
        }

        LOGGER.debug(disconnectError.getPath(), throwable);
        this.disconnect(disconnectError);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, PacketCodec<?> packet) throws Exception {
    	// Subscribers see every inbound packet first; if the wrapper reports isEnabled()
    	// afterwards, the packet is dropped and the timing fields stay unchanged.
    	PacketWrapper wrapper = new PacketWrapper(packet);
    	EventManager.call(wrapper);
    	if (wrapper.isEnabled()) {
    		return;
    	}
        if (this.channel.isOpen()) {
            try {
                // The delay is computed before lastPacketTime is overwritten, so it spans from the
                // previous packet to this one.
                lastPacketDelay = System.currentTimeMillis() - lastPacketTime;
                lastPacketTime = System.currentTimeMillis();
                ((PacketCodec) packet).setTarget(packetListener);
            } catch (ThreadQuickExitException cancellationException) {
                // ThreadQuickExitException ends handling of this packet without logging or
                // disconnecting.
                ;
            }
        }
    }
    
    public void setPacketListener(DebuggerDetector2 listener) {
        // A null listener makes Validate throw NullPointerException, leaving the old listener in
        // place.
        Validate.notNull(listener, "packetListener", new Object[0]);
        LOGGER.debug("Set listener of {} to {}", this, listener);
        this.packetListener = listener;
    }

    public void sendPacket(PacketCodec<?> packet) {
        // As on the inbound side, a subscriber can drop the packet here, before it is either
        // written or queued.
        final PacketSendEvent event = new PacketSendEvent(packet);
        EventManager.call(event);
        if (event.isEnabled()) {
        	return;
        }
        if (this.isChannelOpen()) {
            // Draining first puts every packet queued while the channel was closed ahead of this
            // one.
            this.flushOutboundQueue();
            this.dispatchPacket(packet, (GenericFutureListener<? extends Future<? super Void>>[]) null);
        } else {
            this.stateLock.writeLock().lock();

            try {
                this.outboundQueue.add(new QueuedPacket2(packet));
            } finally {
                this.stateLock.writeLock().unlock();
            }
        }

    }

    /**
     * No send event is fired on this path; the first listener is placed at index 0 ahead of the
     * rest, and the combined array travels with the packet whether it is written now or queued.
     */
    public void sendPacketWithListeners(PacketCodec<?> packets, GenericFutureListener<? extends Future<? super Void>> future, GenericFutureListener<? extends Future<? super Void>>... listeners) {
        if (this.isChannelOpen()) {
            this.flushOutboundQueue();
            this.dispatchPacket(packets, (GenericFutureListener[]) ((GenericFutureListener[]) ArrayUtils.add(listeners, 0, future)));
        } else {
            this.stateLock.writeLock().lock();

            try {
                this.outboundQueue.add(new QueuedPacket2(packets, (GenericFutureListener[]) ((GenericFutureListener[]) ArrayUtils.add(listeners, 0, future))));
            } finally {
                this.stateLock.writeLock().unlock();
            }
        }

    }

    private void dispatchPacket(final PacketCodec<?> packets, @Nullable final GenericFutureListener<? extends Future<? super Void>>[] listeners) {
        // When the packet's state differs from the channel's, auto read is switched off and stays
        // off until setConnectionState turns it back on.
        final ConnectionState connectionState = ConnectionState.getFromPacket(packets);
        final ConnectionState connectionState1 = this.channel.attr(PROTOCOL_KEY).get();
        if (connectionState1 != connectionState) {
            LOGGER.debug("Disabled auto read");
            this.channel.config().setAutoRead(false);
        }

        // Off the event loop, the write is handed to the loop as a PacketSendTask carrying both
        // states and the listeners.
        if (this.channel.eventLoop().inEventLoop()) {
            if (connectionState != connectionState1) {
                this.setConnectionState(connectionState);
            }

            ChannelFuture channelFuture = this.channel.writeAndFlush(packets);
            if (listeners != null) {
                channelFuture.addListeners(listeners);
            }

            // A failed write is turned into exceptionCaught, which disconnects with the generic
            // reason.
            channelFuture.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
        } else {
            this.channel.eventLoop().execute(new PacketSendTask(this, connectionState, connectionState1, packets, listeners));
        }

    }

    private void flushOutboundQueue() {
        // Nothing is drained until a channel exists and is open, so packets queued earlier stay
        // queued.
        if (this.channel != null && this.channel.isOpen()) {
            this.stateLock.readLock().lock();

            try {
                while (!this.outboundQueue.isEmpty()) {
                    QueuedPacket2 queuedpacket = (QueuedPacket2) this.outboundQueue.poll();
                    this.dispatchPacket(queuedpacket.packet, queuedpacket.listeners);
                }
            } finally {
                this.stateLock.readLock().unlock();
            }
        }

    }

    public void flush() {
        this.flushOutboundQueue();
        // A listener that is Nameable has reload() called on every flush.
        if (this.packetListener instanceof Nameable) {
            ((Nameable) this.packetListener).reload();
        }

        if (this.channel != null) {
            this.channel.flush();
        }

    }

    public SocketAddress getRemoteAddress() {
        return this.remoteAddress;
    }

    /**
     * Closing blocks uninterruptibly until done; the reason is stored only when the channel was
     * open, so a second call leaves the first reason in place.
     */
    public void disconnect(ConfigNode disconnectReason) {
        if (this.channel.isOpen()) {
            this.channel.close().awaitUninterruptibly();
            this.disconnectReason = disconnectReason;
        }

    }

    public boolean isLocalChannel() {
        return this.channel instanceof LocalChannel || this.channel instanceof LocalServerChannel;
    }

    public static NetworkConnection connectTo(InetAddress address, int port, boolean useNative) {
        NetworkConnection connection = new NetworkConnection(PacketDirection.CLIENTBOUND);
        Class channelClass;
        Lazy<? extends EventLoopGroup> group;
        // Epoll is used only when the native transport is available and the caller asks for it;
        // otherwise NIO.
        if (Epoll.isAvailable() && useNative) {
            channelClass = EpollSocketChannel.class;
            group = EPOLL_GROUP;
        } else {
            channelClass = NioSocketChannel.class;
            group = NIO_GROUP;
        }

        // syncUninterruptibly blocks until the connection is made and throws if it fails, so
        // hostname and port are set only on success.
        new Bootstrap().group(group.get()).handler(new PacketChannelInitializer(connection)).channel(channelClass).connect(address, port).syncUninterruptibly();
        connection.hostname = address.getHostAddress();
        connection.port = port;
        return connection;
    }

    public static NetworkConnection connectToLocal(SocketAddress address) {
        NetworkConnection connection = new NetworkConnection(PacketDirection.CLIENTBOUND);
        // For local connections hostname and port keep their defaults of "" and 0.
        new Bootstrap().group(LOCAL_GROUP.get()).handler(new PacketHandlerInitializer(connection)).channel(LocalChannel.class).connect(address).syncUninterruptibly();
        return connection;
    }

    public void enableEncryption(SecretKey key) {
        this.encrypted = true;
        // addBefore needs the "splitter" and "prepender" handlers to be in the pipeline already,
        // or Netty throws; decryption sits before the splitter and encryption before the
        // prepender.
        this.channel.pipeline().addBefore("splitter", "decrypt", new CipherDecoder(CipherUtil.createCipher(2, key)));
        this.channel.pipeline().addBefore("prepender", "encrypt", new CipherEncoder(CipherUtil.createCipher(1, key)));
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public boolean isChannelOpen() {
        return this.channel != null && this.channel.isOpen();
    }

    public boolean isChannelAbsent() {
        return this.channel == null;
    }

    public DebuggerDetector2 getPacketListener() {
        return this.packetListener;
    }

    public ConfigNode getDisconnectReason() {
        return this.disconnectReason;
    }

    public void disableAutoRead() {
        this.channel.config().setAutoRead(false);
    }

    public void setCompressionThreshold(int threshold) {
        // A threshold of 0 or more installs both handlers or updates existing ones; a negative
        // threshold removes them, so 256 followed by -1 turns compression on and then off again.
        if (threshold >= 0) {
            if (this.channel.pipeline().get("decompress") instanceof DecompressHandler) {
                ((DecompressHandler) this.channel.pipeline().get("decompress")).setCompressionThreshold(threshold);
            } else {
                // The new handlers go just before "decoder" and "encoder", which must already be
                // in the pipeline.
                this.channel.pipeline().addBefore("decoder", "decompress", new DecompressHandler(threshold));
            }

            if (this.channel.pipeline().get("compress") instanceof CompressHandler) {
                ((CompressHandler) this.channel.pipeline().get("compress")).setCompressionThreshold(threshold);
            } else {
                this.channel.pipeline().addBefore("encoder", "compress", new CompressHandler(threshold));
            }
        } else {
            if (this.channel.pipeline().get("decompress") instanceof DecompressHandler) {
                this.channel.pipeline().remove("decompress");
            }

            if (this.channel.pipeline().get("compress") instanceof CompressHandler) {
                this.channel.pipeline().remove("compress");
            }
        }

    }

    public void handleDisconnection2() {
        // Runs only after the channel has closed; disconnectHandled makes any later call log a
        // warning instead of notifying the listener again, and without a listener nothing is
        // reported.
        if (this.channel != null && !this.channel.isOpen()) {
            if (this.disconnectHandled) {
                LOGGER.warn("handleDisconnection() called twice");
            } else {
                this.disconnectHandled = true;
                if (this.getDisconnectReason() != null && this.getPacketListener() != null) {
                    this.getPacketListener().handle(this.getDisconnectReason());
                } else if (this.getPacketListener() != null) {
                    this.getPacketListener().handle(new TranslatableText("multiplayer.disconnect.generic"));
                }
            }
        }

    }
}
