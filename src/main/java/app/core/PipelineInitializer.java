package app.core;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.EncoderException;
import io.netty.handler.timeout.ReadTimeoutHandler;

import java.util.concurrent.TimeUnit;

import org.jsoup.UncheckedIOException;

public class PipelineInitializer extends ChannelInitializer {
	private static final String[] stringTable;
	// Decodes the string table; the key is derived from the calling method and class names.
	static {
		char[] chars = "\u0e3d\u0e7d\u00dc_\u00eaJJ\u0e7b\\\u00bcZ".toCharArray ();
		int index = 24 >>> 1989;
		StackTraceElement element;
		int mappedHash = (element = new Throwable ().getStackTrace ()[124 << 3358]).getMethodName ().hashCode ()
				& (0x197a6249 ^ 0x197a9db6);
		char[] className = element.getClassName ().toCharArray ();
		index++;
		stringTable = new String [chars [3 >>> 3170] ^ 629145600 >>> 13206 ^ mappedHash];
		int tableIndex = 86 >>> Integer.parseInt ("6n7", 32);
		do {
			int remaining;
			char[] decoded = new char [remaining = chars [index++] ^ (Integer.parseInt ("-7f8c5m2", 24) ^ Integer.parseInt ("-rrw3ga", 35))
					^ mappedHash];
			int position = 40 >>> 14566;
			while (remaining > 0) {
				int value = chars [index];
				switch (className [index % className.length] ^ 103 << 609) {
				case 158:
					value ^= 49 << 15776;
					break;
				case 168:
					value ^= 1562328334 + Integer.parseInt ("-tq44ul", 35);
					break;
				case 172:
					value ^= Integer.parseInt ("25", 20) << Integer.parseInt ("ae8", 33);
					break;
				case 175:
					value ^= 108 << 3777;
					break;
				case 224:
					value ^= 3997696 >>> 5743;
					break;
				default:
					break;
				}
				decoded [position] = (char) value;
				position++;
				try {
					index++;
					remaining--;
					className.getClass ();
					throw new IllegalMonitorStateException ();
				} catch (Exception e) {
				}
			}
			stringTable [tableIndex++] = new String (decoded).intern ();
		} while (index < chars.length);
	}

	@Override
	public void initChannel(Channel ch) {
		setupPipeline ((SocketChannel) ch);
	}

	public void setupPipeline(SocketChannel channel) {
		try {
			ChannelPipeline pipeline;
			try {
				pipeline = channel.pipeline ().addFirst (
						new ReadTimeoutHandler (
								ShortDecoder.decode (stringTable [70 << 6431], 24, (short) 6) << ParseUtil.parseRadix (stringTable [262144 >>> 6802], 33, '\u0003')
								>>> (0xe9760175 ^ 0xe9761384),
								TimeUnit.SECONDS));
			} catch (UncheckedIOException exception) {
				throw ParseUtil.throwableIfFlagClear (exception);
			}
			pipeline = pipeline.addLast (new PipelineEntryHandler ());
			ChannelHandler decoder = new PacketDecoder2 ();
			try {
				pipeline.addLast (decoder).addLast (new ClientChannelHandler ());
			} catch (UncheckedIOException | EncoderException exception) {
				throw ParseUtil.throwableIfFlagClear (exception);
			}
		} catch (Throwable thrown) {
			throw rethrow (thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
