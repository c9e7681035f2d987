/*
 * Acts as a command sender that takes its name, chat component, world, linked entity and
 * getLocation result from a player, and its block and vector position from a sign tile entity.
 * Messages sent to it are dropped, it never reports itself silent, and it allows permission levels
 * up to 2. onInteract hands the command back to the tile entity's command logic with this object
 * as the sender.
 */
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class MinecartCommandSender implements CommandSender
{
    final AbstractPlayer entity;
    final SignTileEntity commandBlock;

    MinecartCommandSender(SignTileEntity commandBlock, AbstractPlayer player)
    {
	this.commandBlock = commandBlock;
	this.entity = player;
    }

    @Override
    public String getName()
    {
	return this.entity.getName();
    }

    @Override
    public ConfigNode toChatComponent()
    {
	return this.entity.toChatComponent();
    }

    @Override
    public void receiveMessage(ConfigNode message)
    {
    }

    @Override
    public boolean canUseCommand(int permission, String command)
    {
	// The requested command text is ignored; levels 0, 1 and 2 pass and 3 or higher fails.
	return permission <= 2;
    }

    @Override
    public BlockPos getUpdateMode()
    {
	return this.commandBlock.pos;
    }

    @Override
    public Vec3 getCategory()
    {
	// Adding 0.5 on each axis gives the centre of the block, so a block at (3, 64, -2) gives (3.5,
	// 64.5, -1.5).
	return new Vec3(this.commandBlock.pos.getX() + 0.5D,
		this.commandBlock.pos.getY() + 0.5D,
		this.commandBlock.pos.getZ() + 0.5D);
    }

    @Override
    public World getWorld()
    {
	return this.entity.getWorld();
    }

    @Override
    public Entity getLinkedEntity()
    {
	return this.entity;
    }

    @Override
    public boolean isSilent()
    {
	return false;
    }

    @Override
    public void onInteract(StatType unused, int targetIndex)
    {
	// only executed on the server side
	if (this.commandBlock.world != null && !this.commandBlock.world.isRemote)
	{
	    this.commandBlock.commandBlockLogic.execute(
		    this.commandBlock.world.getServer(), this, unused,
		    targetIndex);
	}
    }

    @Override
    public MinecraftServer2 getLocation()
    {
	return this.entity.getLocation();
    }
}
