/*
 * Maps each chat category to a one-byte id and back; fromId returns CHAT for any byte that matches
 * no constant, for example 7.
 */
package app.core;

public enum ChatType {
    CHAT((byte)0),
    SYSTEM((byte)1),
    GAME_INFO((byte)2);

    private final byte id;

    private ChatType(byte id) {
        this.id = id;
    }

    public byte getId() {
        return this.id;
    }
    public static ChatType fromId(byte id) {
        for(ChatType type : ChatType.values()) {
            if(id == type.id) {
                return type;
            }
        }
        // An unknown id falls back to CHAT rather than null, so callers always get a usable type.
        return CHAT;
    }
}
