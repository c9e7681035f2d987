// The game under another name: its statically read members are the game's (see net.minecraft.client.Minecraft).
package app.core;

import net.minecraft.client.Minecraft;

public class Minecraft4 extends Minecraft {
}
