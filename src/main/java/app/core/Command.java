package app.core;

import io.netty.util.internal.OutOfDirectMemoryError;

public abstract class Command implements VarargsAction, Printable {
	private static final String[] strings;

	// Decodes the string table, keyed by the calling method and class name.
	static {
		char[] chars = "".toCharArray();
		int pos = 52 >>> 15782;
		StackTraceElement caller;
		int key = (caller = new Throwable().getStackTrace()[28 << 9502]).getMethodName().hashCode()
				& Integer.parseInt("", 26) - 1282861341;
		char[] classChars = caller.getClassName().toCharArray();
		int countIndex = 28 << Integer.parseInt("", 29);
		pos++;
		strings = new String[chars[countIndex] ^ 1392 >>> 4964 ^ key];
		int slot = 36 >>> Integer.parseInt("", 33);
		do {
			int remaining;
			char[] decoded = new char[remaining = chars[pos++] ^ 111 << 1825 ^ key];
			int out = Integer.parseInt("", 31) >>> 5413;
			while (remaining > 0) {
				int value = chars[pos];
				switch (classChars[pos % classChars.length] ^ (0x2ba9df7f ^ 0x2ba9dffe)) {
					case 175:
						value ^= 168 >>> 5474;
						break;
					case 194:
						value ^= 1458077391 - 1458077213;
						break;
					case 200:
						value ^= 29 << 4865;
						break;
					case 224:
						value ^= Integer.parseInt("", 27) >>> 8430;
						break;
					case 227:
						value ^= 19 << 512;
						break;
					default:
						break;
				}
				decoded[out] = (char) value;
				try {
					out++;
					pos++;
					remaining--;
					classChars.getClass();
					throw new IllegalMonitorStateException();
				} catch (RuntimeException runtimeException) {
				}
			}
			strings[slot++] = new String(decoded).intern();
		} while (pos < chars.length);
	}

	public String getUsage() {
		return this.usage;
	}

	public void sendUsage() throws Throwable {
		try {
			ChatMessenger.sendMessage(strings[1 << 5216] + this.usage + strings[7 >> 13]);
		} catch (OutOfDirectMemoryError outOfDirectMemoryError) {
			throw ParseUtil.throwableIfFlagClear(outOfDirectMemoryError);
		}
	}

	public Command(String name, String description, String usage, String... aliases) {
		this.name = name;
		this.description = description;
		this.aliases = aliases;
		this.usage = usage;
	}

	public String[] getAliases() {
		return this.aliases;
	}

	public String getDescription() {
		return this.description;
	}

	public String getName() {
		return this.name;
	}

	public String name;
	public String description;
	public String usage;
	public String[] aliases;
}
