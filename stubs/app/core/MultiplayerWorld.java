// Stand-in for the game's client-side world.
package app.core;

import net.minecraft.world.World;

public class MultiplayerWorld extends World {
}
