// Stand-in for the game's command sender: whoever runs a command (a player, a command block, the server).
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public interface CommandSender {
   String getName();

   default ConfigNode toChatComponent() {
      return new TextComponent(this.getName());
   }

   default void receiveMessage(ConfigNode message) {
   }

   boolean canUseCommand(int permissionLevel, String commandName);

   default BlockPos getUpdateMode() {
      return BlockPos.ZERO;
   }

   default Vec3 getCategory() {
      return Vec3.ZERO;
   }

   World getWorld();

   default Entity getLinkedEntity() {
      return null;
   }

   default boolean isSilent() {
      return false;
   }

   default void onInteract(StatType stat, int count) {
   }

   MinecraftServer2 getLocation();
}
