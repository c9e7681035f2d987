/*
 * Adapts a ServerPlayer to the CommandSender interface so commands run with that player's name,
 * display name, position, world and stats. Most queries forward straight to the player. The
 * permission check allows levels up to 2 whatever the command name, incoming messages are dropped,
 * and the silent flag comes from the first world's commandBlockOutput game rule.
 */
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class CommandSenderWrapper implements CommandSender {
   final ServerPlayer sender;
   final MinecraftServer2 commandHost;
   final AdvancementRewards server;

   CommandSenderWrapper(AdvancementRewards server, ServerPlayer sender, MinecraftServer2 commandHost) {
      this.server = server;
      this.sender = sender;
      this.commandHost = commandHost;
   }

   @Override
   public String getName() {
      return this.sender.getName();
   }

   @Override
   public ConfigNode toChatComponent() {
      return this.sender.getDisplayName();
   }

   @Override
   public void receiveMessage(ConfigNode message) { }

   @Override
   public boolean canUseCommand(int permissionLevel, String commandName) {
      // Level 0, 1 or 2 passes and 3 or 4 fails, for any command name.
      return permissionLevel <= 2;
   }

   @Override
   public BlockPos getUpdateMode() {
      return this.sender.getSpawnPosition();
   }

   @Override
   public Vec3 getCategory() {
      return this.sender.getPositionVector();
   }

   @Override
   public World getWorld() {
      return this.sender.world;
   }

   @Override
   public Entity getLinkedEntity() {
      return this.sender;
   }

   @Override
   public boolean isSilent() {
      // Reads the rule from world index 0, even when the player is in another world.
      return this.commandHost.worlds[0].getGameRules().getBoolean("commandBlockOutput");
   }

   @Override
   public void onInteract(StatType stat, int count) {
      this.sender.addStat(stat, count);
   }

   @Override
   public MinecraftServer2 getLocation() {
      return this.sender.getServer();
   }
}
