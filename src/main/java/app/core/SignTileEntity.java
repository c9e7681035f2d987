/*
 * Block entity holding four lines of sign text plus CommandStats data. writeToNbt saves each line
 * as a serialized component under Text1 to Text4. readFromNbt locks editing and resolves each line
 * against a command source built from this sign. The same tag is sent to clients through the
 * update packet. executeCommands runs any run-command click events in the lines on behalf of a
 * player.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SignTileEntity extends BlockEntity
{

	/**
	 * Always holds four entries; the NBT loops index 0-3 and build keys Text1 to Text4 from those
	 * indexes.
	 */
	public final ConfigNode[] signText = new ConfigNode[] {new TextComponent(""), new TextComponent(""), new TextComponent(""), new TextComponent("")};
	/**
	 * The index of the line that is being edited.
	 */
	public int editLine = -1;
	private boolean editable = true;
	/**
	 * The player that may edit this sign.
	 */
	private AbstractPlayer editingPlayer;
	final CommandStats commandBlockLogic = new CommandStats();

	@Override
	public CompoundTag writeToNbt(CompoundTag tag)
	{
		super.writeToNbt(tag);

		for (int i = 0; i < 4; ++i)
		{
			String s = ComponentSerializer.serialize(this.signText[i]);
			tag.putString("Text" + (i + 1), s);
		}

		this.commandBlockLogic.writeNbt(tag);
		return tag;
	}

	
	@Override
	protected void initialize(World world)
	{
		setWorld(world);
	}

	@Override
	public void readFromNbt(CompoundTag tag)
	{
		// Cleared before reading, so a sign loaded from a tag cannot be edited until
		// setEditable(true) is called.
		this.editable = false;
		super.readFromNbt(tag);
		CommandSender commandsource = new SignCommandSource(this);

		for (int i = 0; i < 4; ++i)
		{
			String s = tag.getString("Text" + (i + 1));
			ConfigNode itextcomponent = ComponentSerializer.deserialize(s);

			try
			{
				// If resolution throws TranslatableException, the raw deserialized line is kept
				// instead.
				this.signText[i] = ComponentResolver.resolveComponent(commandsource, itextcomponent, (Entity)null);
			}
			catch (TranslatableException exception)
			{
				this.signText[i] = itextcomponent;
			}
		}

		this.commandBlockLogic.readNbt(tag);
	}

	@Override
	@Nullable
	public BlockActionPacket getUpdatePacket()
	{
		// Type 9, carrying the full tag from getUpdateTag, which is the same data writeToNbt
		// saves.
		return new BlockActionPacket(pos, 9, this.getUpdateTag());
	}

	@Override
	public CompoundTag getUpdateTag()
	{
		return this.writeToNbt(new CompoundTag());
	}

	@Override
	public boolean shouldRefresh()
	{
		return true;
	}

	public boolean isEditable()
	{
		return this.editable;
	}

	/**
	* Sets whether this tile entity is editable; turning editing off also clears the editing player.
	*/
	public void setEditable(boolean canEdit)
	{
		this.editable = canEdit;
		if (!canEdit)
		{
			this.editingPlayer = null;
		}
	}

	public void setEditingPlayer(AbstractPlayer playerIn)
	{
		this.editingPlayer = playerIn;
	}

	public AbstractPlayer getEditingPlayer()
	{
		return this.editingPlayer;
	}

	public boolean executeCommands(AbstractPlayer playerIn)
	{
		CommandSender icommandsource = new MinecartCommandSender(this, playerIn);
		ConfigNode[] aitextcomponent = this.signText;
		int i = this.signText.length;
		for (int j = 0; j < i; j++)
		{
			ConfigNode itextcomponent = aitextcomponent[j];
			// Null lines and lines without a click event are skipped. Only RUN_COMMAND actions
			// execute, through the command manager reached via the player's location, and the
			// method returns true whatever runs.
			Style style = itextcomponent == null ? null : itextcomponent.getValue();

			if (style != null && style.getClickEvent() != null) {
				ActionValue clickevent = style.getClickEvent();
				if (clickevent.getAction() == ClickAction.RUN_COMMAND) {
					playerIn.getLocation().getCommandManager().executeCommand(icommandsource, clickevent.getValue());
				}
			}
		}

		return true;
	}

	public CommandStats getCommandBlockLogic()
	{
		return this.commandBlockLogic;
	}
}
