/*
 * Acts on the player's answer to a server resource-pack prompt. It records the choice on the
 * current server entry when there is one and tells the server whether the pack was accepted or
 * declined. On acceptance it also starts the pack download. Either way it then saves the server
 * entry and closes the screen.
 */
package app.core;

import com.google.common.util.concurrent.Futures;

import net.minecraft.client.Minecraft;

public class ServerResourcePackCallback implements ConfirmClickCallback {
    final TexturePromptRunnable parent;

    ServerResourcePackCallback(TexturePromptRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void confirmClicked(boolean confirmed, int id) {
        // Refreshes the owner's client reference from the singleton before it is used.
        this.parent.owner.minecraft = Minecraft.getMinecraft();
        ServerData serverdata = this.parent.owner.minecraft.getCurrentServerData();
        if (confirmed) {
            if (serverdata != null) {
                serverdata.setResourcePackStatus(ResourcePackStatus.ENABLED);
            }

            this.parent.owner.connection.sendPacket(new ResourcePackStatusPacket(LoadOutcome.ACCEPTED));
            // The download uses the prompt's url and hash, and its result goes to the owner's
            // download callback.
            Futures.addCallback(this.parent.owner.minecraft.getResourcePackRepository().download(parent.url,
                    parent.hash), this.parent.owner.getDownloadCallback());
        } else {
            if (serverdata != null) {
                serverdata.setResourcePackStatus(ResourcePackStatus.DISABLED);
            }

            this.parent.owner.connection
                    .sendPacket(new ResourcePackStatusPacket(LoadOutcome.DECLINED));
        }

        // Saved after the status was set, so the stored entry keeps the player's choice.
        ServerList.saveServer(serverdata);
        this.parent.owner.minecraft.displayGuiScreen((BaseScreen) null);
    }
}
