/*
 * Joins the entries of the game settings list LYi into one string. It puts a separator from a
 * string table between entries and appends a second table entry after each entry that NMi also
 * contains. call() reads the settings each time it runs, so the result follows their current
 * contents. The static initializer fills the table when the class is initialised.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class KeyBindsSerializer implements ResultCallable {

	public Minecraft minecraft;

	public KeyBindsSerializer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	@Override
	public String call() {
		StringBuilder stringBuilder = new StringBuilder();
		for (String s : minecraft.gameSettings.LYi) {
			// The separator goes only between entries, so an empty list gives an empty string.
			if (stringBuilder.length() > 0) {
				stringBuilder.append(decodedNames[1 << 9888]);
			}
			stringBuilder.append(s);
			if (minecraft.gameSettings.NMi.contains(s)) {
				stringBuilder.append(decodedNames[86 >>> 7879]);
			}
		}
		return stringBuilder.toString();
	}

	private static final String[] decodedNames;

	static {
		// Decodes the string table, keyed by the calling frame
		char[] encodedChars = "".toCharArray();
		int i = Integer.parseInt("", 24) << 3967;
		StackTraceElement callerFrame;
		// The key is a stack frame's method-name hash ANDed with a constant, so the table's
		// contents depend on that frame.
		int key = (callerFrame = new Throwable().getStackTrace()[95 >>> 11527]).getMethodName().hashCode()
				& 111509306 - Integer.parseInt("", 33);
		char[] callerClassName = callerFrame.getClassName().toCharArray();
		int countIndex = 85 >>> Integer.parseInt("", 22);
		i++;
		decodedNames = new String[encodedChars[countIndex] ^ -403171228 - Integer.parseInt("", 27) ^ key];
		int j = 110 << Integer.parseInt("", 33);
		do {
			int remaining;
			char[] decodedStrChars = new char[remaining = encodedChars[i++] ^ 6272 >>> 2599 ^ key];
			int pos = Integer.parseInt("", 32) >>> 11591;
			while (remaining > 0) {
				int decodedChar = encodedChars[i];
				// Each char is XORed with a value chosen by the caller's class-name char at the
				// same index, wrapping around the name.
				switch (callerClassName[i % callerClassName.length] ^ 835584 >>> 3276) {
					case 162:
						decodedChar ^= 268435456 >>> 3417;
						break;
					case 170:
						decodedChar ^= 0xe1080db ^ Integer.parseInt("", 28);
						break;
					case 174:
						decodedChar ^= 272 >>> 2819;
						break;
					case 184:
						decodedChar ^= 0xb52b70b2 ^ 0xb52b7035;
						break;
					case 226:
						decodedChar ^= 384 >>> 12647;
						break;
					default:
						break;
				}
				decodedStrChars[pos] = (char) decodedChar;
				try {
					pos++;
					i++;
					remaining--;
					throw new IllegalMonitorStateException();
				} catch (Exception ignored) {
				}
			}
			decodedNames[j++] = new String(decodedStrChars).intern();
		} while (i < encodedChars.length);
	}
}
