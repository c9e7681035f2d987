package app.core;

public class ServerData {
    public String name;
    public String address;
    public String motd;
    public String playerCount;
    public long pingTime;
    public int protocolVersion = 340;
    public String gameVersion = "1.12.2";
    public boolean pingRequested;
    public String pingResult;
    private ResourcePackStatus resourcePackStatus;
    private String iconData;
    private boolean lan;

    public ServerData(String name, String ip, boolean lan) {
        this.resourcePackStatus = ResourcePackStatus.PROMPT;
        this.name = name;
        this.address = ip;
        this.lan = lan;
    }

    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();
        tag.putString("name", this.name);
        tag.putString("ip", this.address);
        if (this.iconData != null) {
            tag.putString("icon", this.iconData);
        }

        if (this.resourcePackStatus == ResourcePackStatus.ENABLED) {
            tag.putBoolean("acceptTextures", true);
        } else if (this.resourcePackStatus == ResourcePackStatus.DISABLED) {
            tag.putBoolean("acceptTextures", false);
        }

        return tag;
    }

    public ResourcePackStatus getResourcePackStatus() {
        return this.resourcePackStatus;
    }

    public void setResourcePackStatus(ResourcePackStatus status) {
        this.resourcePackStatus = status;
    }

    public static ServerData fromNbt(CompoundTag compound) {
        ServerData serverData = new ServerData(compound.getString("name"),
                compound.getString("ip"), false);
        if (compound.hasTagOfType("icon", 8)) {
            serverData.setIconData(compound.getString("icon"));
        }

        if (compound.hasTagOfType("acceptTextures", 1)) {
            if (compound.getBoolean("acceptTextures")) {
                serverData.setResourcePackStatus(ResourcePackStatus.ENABLED);
            } else {
                serverData.setResourcePackStatus(ResourcePackStatus.DISABLED);
            }
        } else {
            serverData.setResourcePackStatus(ResourcePackStatus.PROMPT);
        }

        return serverData;
    }

    public String getIconData() {
        return this.iconData;
    }

    public void setIconData(String data) {
        this.iconData = data;
    }

    public boolean isLan() {
        return this.lan;
    }

    public void copyFrom(ServerData info) {
        this.address = info.address;
        this.name = info.name;
        this.setResourcePackStatus(info.getResourcePackStatus());
        this.iconData = info.iconData;
        this.lan = info.lan;
    }
}
