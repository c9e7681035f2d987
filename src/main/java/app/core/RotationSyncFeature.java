package app.core;

import ru.justnanix.bebraware.client.feature.Feature;

public class RotationSyncFeature extends Feature {
    private static final String[] strings;
    static {
        char[] data = "".toCharArray();
        int pos = 124 << 2430;
        StackTraceElement stackTraceElement;
        int methodKey = (stackTraceElement = new Throwable().getStackTrace()[84 << 5086]).getMethodName().hashCode() & 65535 << 9824;
        char[] classChars = stackTraceElement.getClassName().toCharArray();
        int countIndex = Integer.parseInt("", 35) >>> 3686;
        pos++;
        strings = new String[data[countIndex] ^ Integer.parseInt("", 26) >>> 5160 ^ methodKey];
        int slot = 26 << Integer.parseInt("", 34);
        do {
            int remaining;
            char[] chars = new char[remaining = data[pos++] ^ -640637989 - -640638234 ^ methodKey];
            int charIndex = 86 >>> 4263;

            while (remaining > 0) {
                int value = data[pos];
                switch (classChars[pos % classChars.length] ^ 105376624 - 105376385) {
                    case 137:
                        value ^= Integer.parseInt("", 25) >>> Integer.parseInt("", 29);

                        break;
                    case 141:
                        value ^= 40 << 7522;

                        break;
                    case 155:
                        value ^= 642020235 - 642020079;

                        break;
                    case 161:
                        value ^= 1552 >>> 7812;

                        break;
                    case 193:
                        value ^= 107 << 4256;

                        break;
                    default:
                        break;
                }
                chars[charIndex] = (char) value;
                try {
                    charIndex++;
                    pos++;
                    remaining--;
                    throw new IllegalMonitorStateException();
                } catch (Exception e) {
                }
            }
            strings[slot++] = new String(chars).intern();
        } while (pos < data.length);
    }
    public RotationSyncFeature() {
        super( strings[52 >>> Integer.parseInt("", 31)] ,  strings[2048 >>> 16235] , ModuleCategory.PLAYER);
    }


    @EventHandler
    public void syncRotation(PacketWrapper  packetWrapper) {
        if (packetWrapper.getComponent() instanceof PlayerPositionLookPacket) {
            final PlayerPositionLookPacket packet = (PlayerPositionLookPacket) packetWrapper.getComponent();
            packet.yaw = Minecraft4.player.rotationYaw;
            packet.pitch = Minecraft4.player.rotationPitch;
        }
    }
}
