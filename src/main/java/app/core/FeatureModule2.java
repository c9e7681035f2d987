package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class FeatureModule2 extends Feature {
	public static TextLabel2 mainSetting;
	public LabeledWidget toggleSetting;

	private static final String[] decodedStrings;

	// Decodes the string table; the key is taken from this class's name.
	static {
		char[] chars = "\u0eac\u0e77\u00f349\u00b62\u00bcdg\u0e73\u0006\u00aehn\u00b5u\u009f`d\u00a4;\u00aa\u0e6dX\u00a10\u00bbi+\u0081:\u00aadd\u00bfu\u009den\u00b2>\u0e75Zj\u00a50\u00ac^{\u00b40\u00ba\u0e7c8\u00b43\u0e66\u0419\u043e\u04ea\u0465\u04eb\u044f+\u04e3\u0465\u049f-\u043a\u049a\u0414\u049c\u044d\u043e\u04e4u\u04ec-\u0439\u04ef\u0461\u04eb\u0e7b:\u00e6e\u00bd".toCharArray();
		int charIdx = Integer.parseInt("4a", 23) << 863;
		StackTraceElement element;
		int hash = (element = new Throwable().getStackTrace()[60 >>> 5126]).getMethodName().hashCode() & 65535 << 5152;
		char[] keyChars = element.getClassName().toCharArray();
		int countIdx = 56 << Integer.parseInt("4ej", 21);
		charIdx++;
		decodedStrings = new String[chars[countIdx] ^ 2097152 >>> Integer.parseInt("3dm", 26) ^ hash];

		int stringIdx = 90 >>> 12487;

		do {
			int len;
			char[] strChars = new char[len = chars[charIdx++] ^ 107 << 10625 ^ hash];

			int c = 64 << 5018;

			while (len > 0) {
				int ch = chars[charIdx];

				switch (keyChars[charIdx % keyChars.length] ^ Integer.parseInt("940", 20) >>> 12069) {
					case 10:
						ch ^= Integer.parseInt("7l7ij99", 24) - 1507518147;
						break;

					case 17:
						ch ^= Integer.parseInt("ldq9tv", 35) ^ 0x42f8b080;
						break;

					case 18:
						ch ^= 5632 >>> 8521;
						break;

					case 57:
						ch ^= 13 << 5600;
						break;

					case 93:
						ch ^= 22282240 >>> 7506;
						break;

					default:
						break;
				}

				strChars[c] = (char) ch;

				try {
					c++;
					charIdx++;
					len--;
					throw new IllegalMonitorStateException();
				} catch (Throwable e) {
				}
			}

			decodedStrings[stringIdx++] = new String(strChars).intern();
		} while (charIdx < chars.length);
	}

	@EventHandler
	public void onTick(DebuggerDetector event) {
		if (!mc.player.isPotionActive(Effects.TRIGGER_EFFECT) && toggleSetting.isEnabled()) {
			return;
		}

        try {
            boolean enabled = mc.player.kan();
            if (enabled || enabled) {
                GameUtils.applyFontScale(mainSetting.getFontSize());
            }
        } catch (DecodingException e) {
            ErrorHolder.lastError = e;
            throw e;
        }
	}

	public FeatureModule2() {
		super(decodedStrings[201326592 >>> 13818], decodedStrings[10485760 >>> 1333], ModuleCategory.PLAYER);

		mainSetting = new TextLabel2(decodedStrings[Integer.parseInt("1", 32) << 13312], 1.0F,
				ValueDecoder.decode((-306319307 - 620584175 ^ IntDecoder.decode(decodedStrings[43 >>> 7430], 23, '\u0003') - 1179851303)
				- ((-296564767 << 9088) - (-990108252 - 987002872)), '\u0006'),
				ValueDecoder.decode(940016370 + 1515546103 + (2018259373 + 6837652) - (-896438230
				>>> IntDecoder.decode(decodedStrings[Integer.parseInt("1e81", 25) >>> Integer.parseInt("gc", 28)], 22, '\u0003')
				>>> (0xf78a79e0 ^ 0xf78a65a0)), '\u0006'),
				ValueDecoder.decode((-528340236 - 1430532380
				^ -1792273827 << IntDecoder.decode(decodedStrings[Integer.parseInt("1", 30) << Integer.parseInt("bc2", 32)], 25, '\u0003'))
				<< (619340080 - 619331503 << (172032 >>> 7302)), '\u0006'), true);

		toggleSetting = new LabeledWidget(decodedStrings[256 >>> Integer.parseInt("25i", 23)], false, true);

		ColorWidget[] widgets = new ColorWidget[131072 >>> 2449 << (0x24bd0f9f ^ 0x24bd0b1e)];

		widgets[0] = toggleSetting;

		widgets[1] = mainSetting;

		this.addSettings(widgets);
	}
}
