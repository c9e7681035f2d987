package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class BytePacketBlocker extends Feature {
    private static final String[] strings;

    @EventHandler
    public void onEvent(PacketSendEvent event) {
        BytePacketBlocker feature;
        if ((feature = this) != null) {
            do {
                if (!(event.getPacket() instanceof BytePacket)) {
                    return;
                }
            } while (feature == null);
            do {
                event.setCancelled(true);
            } while (feature == null);
        }
    }

    public BytePacketBlocker() {
        super(strings[0], strings[1], ModuleCategory.MISC);
    }

    static {
        char[] encoded = "\u0edd\u0ec15X\u00ab~:\u0014\u0ee9\u04d5\u0432\u047f\u045f\u0425\u04f1\u0443\u047d\u042f;\u048f\u044c\u0478\u0450\u0423\u0488\u0440h\u0452\u045b\u04ff\u0438\u0474\u0458\u0459\u0481,\u047aM\u045a\u04f1\u0432\u040a\u045d\u045e\u00ea\u0438\u0473\u0422;\u04f0\u044c\u0478\u0429\u0459\u04fa"
                .toCharArray();
        int pos = 0;
        // the string table is keyed to the static initializer name and the class name "b.Eof"
        int key = "<clinit>".hashCode() & 0xFFFF;
        char[] classKey = "b.Eof".toCharArray();
        pos++;
        strings = new String[encoded[0] ^ 118 ^ key];
        int index = 0;
        do {
            int length;
            char[] chars = new char[length = encoded[pos++] ^ 110 ^ key];
            int charIndex = 0;
            while (length > 0) {
                int c = encoded[pos];
                switch (classKey[pos % classKey.length] ^ 113) {
                    case 19:
                        c ^= 12;
                        break;
                    case 23:
                        c ^= 202;
                        break;
                    case 30:
                        c ^= 27;
                        break;
                    case 52:
                        c ^= 109;
                        break;
                    case 95:
                        c ^= 72;
                        break;
                    default:
                        break;
                }
                chars[charIndex] = (char) c;
                charIndex++;
                pos++;
                length--;
            }
            strings[index++] = new String(chars).intern();
        } while (pos < encoded.length);
    }
}
