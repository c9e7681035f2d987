/*
 * Feature that shows the client's menu screen when switched on, then at once switches itself back
 * off, so each trigger opens the menu once. Its constructor arguments and key bind are read from a
 * string table. The static initializer fills that table when the class is initialised, before the
 * constructor can run.
 */
package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class GuiOpenFeature extends Feature {

	private static final String[] decodedStrings;

	public GuiOpenFeature() {
		super(
				decodedStrings[1 << 14913],
				decodedStrings[16 >>> 9188],
				ModuleCategory.gui
		);
		// The key code comes from two table entries passed through ParseUtil.parseRadix and
		// combined with shifts.
		setBind(221184 >>> ParseUtil.parseRadix(decodedStrings[Integer.parseInt("", 24) << 15968], 29, (char) 0x3) << 315607623 - ParseUtil.parseRadix(decodedStrings[Integer.parseInt("", 23) >>> 6468], 31, (char) 0x3));
	}

	@Override
	public void onEnable() {
		mc.displayGuiScreen(ClientInstance.getInstance().menuScreen);
		// Sets the state back to false right after opening the screen, so the feature never stays
		// enabled.
		ClientInstance.getInstance().featureManager.getFeatureByClass(GuiOpenFeature.class).setState(false);
		super.onEnable();
	}

	static {
		// Decodes the string table, keyed by the calling frame
		char[] encodedChars = "".toCharArray();
		int i = 93 >>> 11431;
		StackTraceElement callerFrame;
		// The key is a stack frame's method-name hash ANDed with a constant mask, so the decoded
		// text depends on which frame is read.
		int key = (callerFrame = new Throwable().getStackTrace()[36 << 5150]).getMethodName().hashCode()
				& (0x199baf24 ^ 0x199b50db);
		char[] callerClassName = callerFrame.getClassName().toCharArray();
		i++;
		decodedStrings = new String[encodedChars[24 >>> 12677] ^ 335544320 >>> Integer.parseInt("", 34) ^ key];
		int j = Integer.parseInt("", 23) << Integer.parseInt("", 22);
		do {
			int remaining;
			// Each string is stored as a length char followed by its chars. The length is unmasked
			// with the same key.
			char[] decodedStrChars = new char[remaining = encodedChars[i++] ^ -1127516704 - -1127516885 ^ key];
			int pos = 34 >>> 16326;
			while (remaining > 0) {
				int decodedChar = encodedChars[i];
				// Each char is XORed with a value chosen by the char of the caller's class name at
				// the same index, wrapping around the name. Other name chars leave the char
				// unchanged.
				switch (callerClassName[i % callerClassName.length] ^ 1977818157 - 1977817961) {
					case 162:
						decodedChar ^= 2293760 >>> 14607;
						break;
					case 166:
						decodedChar ^= 327155712 >>> 7159;
						break;
					case 170:
						decodedChar ^= 310378496 >>> Integer.parseInt("", 22);
						break;
					case 183:
						decodedChar ^= 2 << 1217;
						break;
					case 234:
						decodedChar ^= Integer.parseInt("", 24) << 11873;
						break;
					default:
						break;
				}
				decodedStrChars[pos] = (char) decodedChar;
				try {
					pos++;
					i++;
					remaining--;
					callerClassName.getClass();
					throw new IllegalMonitorStateException();
				} catch (Exception ignored) {
				}
			}
			// Strings are interned and stored in order until the encoded chars run out.
			decodedStrings[j++] = new String(decodedStrChars).intern();
		} while (i < encodedChars.length);
	}
}
