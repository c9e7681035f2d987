/*
 * Holds one player list row received from the server: the player's profile, latency, game mode and
 * an optional display name, with a link back to the packet that created it. Every value is set
 * once in the constructor and only read afterwards; toString renders the display name as JSON, or
 * null when there is none.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

public class PlayerEntry {
    private final int latency;
    private final GameType gameMode;
    private final GameProfile profile;
    private final ConfigNode displayName;
    /**
     * Packet this entry belongs to; package-private so other code in this package can reach it.
     */
    final PlayerListItemPacket owner;

    /**
     * The game mode and display name may be null; the getters pass null values through unchanged.
     */
    public PlayerEntry(PlayerListItemPacket owner, GameProfile profile, int latency, @Nullable GameType gameMode, ConfigNode displayName) {
        this.owner = owner;
        this.profile = profile;
        this.latency = latency;
        this.gameMode = gameMode;
        this.displayName = displayName;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public int getLatency() {
        return this.latency;
    }

    public GameType getGameMode() {
        return this.gameMode;
    }

    @Nullable
    public ConfigNode getDisplayName() {
        return this.displayName;
    }

    @Override
    public String toString() {
        // The display name is serialized to JSON only when present, so a missing name prints as
        // null rather than failing.
        return MoreObjects.toStringHelper(this)
                .add("latency", this.latency)
                .add("gameMode", this.gameMode)
                .add("profile", this.profile)
                .add("displayName", this.displayName == null ? null : ComponentSerializer.toJson(this.displayName))
                .toString();
    }
}
