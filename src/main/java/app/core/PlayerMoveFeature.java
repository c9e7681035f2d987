package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class PlayerMoveFeature extends Feature {
    private static final String[] STRINGS;

    // Decodes the string table, keyed on the calling method and class name
    static {
        char[] encoded = ""
                .toCharArray();
        int position = 18 >>> 1509;
        StackTraceElement caller;
        int key = (caller = new Throwable().getStackTrace()[44 << 13022]).getMethodName().hashCode() & 65535 << 9728;
        char[] className = caller.getClassName().toCharArray();
        position++;
        STRINGS = new String[encoded[114 << 9727] ^ Integer.parseInt("", 33) >>> Integer.parseInt("", 25) ^ key];
        int stringIndex = 39 >>> 774;
        do {
            int length;
            char[] chars = new char[length = encoded[position++] ^ -1876369508 - Integer.parseInt("", 35) ^ key];
            int charIndex = 24 << 13501;
            while (length > 0) {
                int value = encoded[position];
                switch (className[position % className.length] ^ 29 << 14145) {
                    case 20:
                        value ^= 44 << Integer.parseInt("", 32);
                        break;
                    case 66:
                        value ^= -83782397 + Integer.parseInt("", 20);
                        break;
                    case 88:
                        value ^= -482938317 + 482938561;
                        break;
                    case 92:
                        value ^= 94371840 >>> Integer.parseInt("", 29);
                        break;
                    default:
                        break;
                }
                chars[charIndex] = (char) value;
                try {
                    charIndex++;
                    position++;
                    length--;
                    className.getClass();
                    throw new IllegalMonitorStateException();
                } catch (RuntimeException e) {}
            }
            STRINGS[stringIndex++] = new String(chars).intern();
        } while (position < encoded.length);
    }

    // Each matching packet type is checked on its own, so several checks may apply
    @EventHandler
    public void onPlayerUpdate(PacketWrapper wrapper) {
        if (wrapper.getComponent() instanceof EntityPositionPacket3) {
            wrapper.setEnabled(true);
        }
        if (wrapper.getComponent() instanceof PlayerPositionLookPacket) {
            wrapper.setEnabled(true);
        }
        if (wrapper.getComponent() instanceof EntityInfo) {
            wrapper.setEnabled(true);
        }
    }

    public PlayerMoveFeature() {
        super(STRINGS[Integer.parseInt("", 20) << 14176], STRINGS[82 >>> 3783], ModuleCategory.PLAYER);
    }
}
