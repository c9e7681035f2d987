package app.core;

import org.lwjgl.input.Keyboard;

import ru.justnanix.bebraware.client.feature.Feature;

public class SneakModule extends Feature {
    public static FeatureSettings settings;
    private static final String[] strings;

    static {
        // Decodes the string table; the key is derived from the caller's class and method names.
        char[] data = ""
                .toCharArray();
        int pos = 81 >>> 14567;
        StackTraceElement element;
        int hash = (element = new Throwable().getStackTrace()[8 >>> 10372]).getMethodName().hashCode()
                & 433311179 - 433245644;
        char[] className = element.getClassName().toCharArray();
        pos++;
        strings = new String[data[5 >>> 7427] ^ 77 << 2208 ^ hash];
        int stringIndex = 14 << 13727;
        do {
            int length;
            char[] chars = new char[length = data[pos++] ^ 105 << 192 ^ hash];
            int charIndex = 80 << 4732;
            while (length > 0) {
                int value = data[pos];
                switch (className[pos % className.length] ^ 572999092 - 572998958) {
                    case 168:
                        value ^= 687820986 - 687820782;
                        break;
                    case 212:
                        value ^= 16896 >>> 5417;
                        break;
                    case 224:
                        value ^= 7104 >>> 10949;
                        break;
                    case 228:
                        value ^= 71 << 2432;
                        break;
                    case 254:
                        value ^= 37 << 865;
                        break;
                    default:
                        break;
                }
                chars[charIndex] = (char) value;
                try {
                    charIndex++;
                    pos++;
                    length--;
                    data.getClass();
                    throw new IllegalMonitorStateException();
                } catch (Exception ignored) {}
            }
            strings[stringIndex++] = new String(chars).intern();
        } while (pos < data.length);
    }

    @Override
    public void onDisable() {
        mc.player.connection.sendPacket(new SetSlotPacket(mc.player, PlayerAction.STOP_SNEAKING));
        super.onDisable();
    }


    public SneakModule() {
        super(strings[3 << 10881], strings[5 << Integer.parseInt("", 27)], ModuleCategory.MOVEMENT);
        String name = strings[1024 >>> Integer.parseInt("", 23)];
        String defaultMode = strings[1024 >>> Integer.parseInt("", 33)];
        String[] modes = new String[134217728 >>> CharDecoder.parseRadix(strings[3 << 9728], 35, '\u0003')
                << CharDecoder.parseRadix(strings[536870912 >>> 6331], 33, '\u0003')
                + CharDecoder.parseRadix(strings[458752 >>> 7216], 23, '\u0003')];
        modes[0] = strings[256 >>> 5832];
        modes[1] = strings[95 >>> 15367];
        settings = new FeatureSettings(name, defaultMode, true, modes);
        addSetting(settings);
    }

    @EventHandler
    public void onPlayerUpdate(DebuggerDetector e) {
        if (settings.value.equals(strings[1 << 384])) {
            // Only mirrors the toggle while the sneak key itself is not physically held.
            if (!Keyboard.isKeyDown(mc.gameSettings.keyBindSneak.getKeyCode())) {
                mc.gameSettings.keyBindSneak.pressed = mc.gameSettings.sneakToggle.isKeyDown();
            }
        } else if (settings.value.equals(strings[6 << 3775])) {
            if (mc.gameSettings.sneakToggle.isKeyDown()) {
                mc.player.connection.sendPacket(new SetSlotPacket(mc.player, PlayerAction.START_SNEAKING));
            } else {
                mc.player.connection.sendPacket(new SetSlotPacket(mc.player, PlayerAction.STOP_SNEAKING));
            }
        }
    }
}
