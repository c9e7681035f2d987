package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class AutoClicker extends Feature {
	public TextLabel2 clickRate = new TextLabel2(strings[1 << Integer.parseInt("", 27)], 1.0F,
			TextUtils.intBitsToFloatValue(-1828097287 - 1193340681 + (414408476 + 2136052194)
					+ ((-48363947 >>> 3392) + (151284376 + 1425021477)), (char) 6),
			1.0F,
			TextUtils.intBitsToFloatValue(ParseUtil.parseRadix(strings[5 << 2880], 33, (char) 3) - 2141163493
					+ (866435177 << 11040) + (1584293885 << ParseUtil.parseRadix(strings[1 << 15970], 24, (char) 3)
							<< (0x77976085 ^ ParseUtil.parseRadix(strings[124 << Integer.parseInt("", 30)], 24, (char) 3))),
					(char) 6),
			true);

	public AutoClicker() {
		super(strings[3 << 14560], strings[1 << 1472], ModuleCategory.COMBAT);
	}

	@EventHandler
	public void onUpdate(DebuggerDetector event) {
		if (mc.player.eyt(0.0F) == this.clickRate.getFontSize() && mc.gameSettings.Pma.Ydi) {
			mc.clickMouse();
		}
	}

	private static final String[] strings;

	// Decodes the string table, keyed by the calling method and class name.
	static {
		char[] chars = "".toCharArray();
		int pos = 32 << 9691;
		StackTraceElement caller;
		int key = (caller = new Throwable().getStackTrace()[Integer.parseInt("", 22) >>> 5510]).getMethodName()
				.hashCode() & -98942772 - Integer.parseInt("", 31);
		char[] classChars = caller.getClassName().toCharArray();
		int countIndex = 88 >>> Integer.parseInt("", 20);
		pos++;
		strings = new String[chars[countIndex] ^ 33554432 >>> 6292 ^ key];
		int slot = 26 << 7551;
		do {
			int remaining;
			char[] decoded = new char[remaining = chars[pos++] ^ -1912059736 + 1912059991 ^ key];
			int out = 78 >>> 6407;
			while (remaining > 0) {
				int value = chars[pos];
				switch (classChars[pos % classChars.length] ^ 2624 >>> 4196) {
					case 138:
						value ^= 115 << Integer.parseInt("", 22);
						break;
					case 197:
						value ^= -74283922 + 74284115;
						break;
					case 198:
						value ^= 25 << 12577;
						break;
					case 229:
						value ^= 6656 >>> 8968;
						break;
					case 237:
						value ^= 73 << 7392;
						break;
					default:
						break;
				}
				decoded[out] = (char) value;
				out++;
				try {
					pos++;
					remaining--;
					chars.getClass();
					throw new IllegalMonitorStateException();
				} catch (RuntimeException runtimeException) {
				}
			}
			strings[slot++] = new String(decoded).intern();
		} while (pos < chars.length);
	}
}
