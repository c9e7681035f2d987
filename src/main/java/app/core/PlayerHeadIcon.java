/*
 * Builds a team icon from the team members the current connection knows about. One of those
 * members is picked at random when the icon is built, and that member's skin is loaded; with no
 * known members the default skin is used and isActive reports false. launch draws a background
 * tinted by the color code in the team prefix, then two 8x8 face regions of the skin scaled to
 * 12x12, with brightness and alpha applied.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;

public class PlayerHeadIcon implements ItemUseAccess
{
    private final ScoreTeam info;
    private final ResourceLocation skin;
    private final List<PlayerInfo> players;
    final IconOwner owner;

    public PlayerHeadIcon(IconOwner icon, ScoreTeam team)
    {
        this.owner = icon;
        this.info = team;
        this.players = Lists.<PlayerInfo>newArrayList();

        for (String s : team.getMembershipCollection())
        {
            PlayerInfo networkplayerinfo = Minecraft.getMinecraft().getConnection().getPlayerInfo(s);

            // Members with no player info on the connection are skipped, so players can be smaller
            // than the team.
            if (networkplayerinfo != null)
            {
                this.players.add(networkplayerinfo);
            }
        }

        if (this.players.isEmpty())
        {
            this.skin = SkinTextures.getDefaultSkin();
        }
        else
        {
            // The choice is made once here, so the icon keeps the same face for its whole
            // lifetime.
            String s1 = this.players.get((new Random()).nextInt(this.players.size())).getProfile().getName();
            this.skin = AbstractSkinnedPlayer.getSkinLocation(s1);
            AbstractSkinnedPlayer.loadSkin(this.skin, s1);
        }
    }

    @Override
    public void setHistory(StateHistory items)
    {
        items.setState(new PlayerListState(this.players));
    }

    @Override
    public ConfigNode getPosition()
    {
        return new TextComponent(this.info.getDisplayName());
    }

    @Override
    public void launch(float brightness, int alpha)
    {
        int i = -1;
        String s = FontRenderer.getFormatting(this.info.getPrefix());

        // The formatting string must have at least two characters; the character at index 1 is the
        // color code, otherwise no background is drawn.
        if (s.length() >= 2)
        {
            i = Minecraft.getMinecraft().fontRendererObj.getColorCode(s.charAt(1));
        }

        if (i >= 0)
        {
            // Unpacks the RGB channels to 0-1; for example i = 0xFF5555 gives f = 1.0 and f1 = f2
            // of about 0.333.
            float f = (float)(i >> 16 & 255) / 255.0F;
            float f1 = (float)(i >> 8 & 255) / 255.0F;
            float f2 = (float)(i & 255) / 255.0F;
            // Alpha goes into the top byte of the packed color.
            GuiDrawer.drawRect(1.0F, 1.0F, 15.0F, 15.0F, MathHelper.rgb(f * brightness, f1 * brightness, f2 * brightness) | alpha << 24);
        }

        Minecraft.getMinecraft().getTextureManager().bindTexture(this.skin);
        GlStateCache.color4f(brightness, brightness, brightness, (float)alpha / 255.0F);
        // Copies the region at (8, 8) and then the region at (40, 8) of a 64x64 texture, each
        // drawn to the same 12x12 spot.
        GuiDrawer.drawScaledCustomSizeModalRectFull(2.0F, 2.0F, 8.0F, 8.0F, 8.0F, 8.0F, 12.0F, 12.0F, 64.0F, 64.0F);
        GuiDrawer.drawScaledCustomSizeModalRectFull(2.0F, 2.0F, 40.0F, 8.0F, 8.0F, 8.0F, 12.0F, 12.0F, 64.0F, 64.0F);
    }

    @Override
    public boolean isActive()
    {
        return !this.players.isEmpty();
    }
}
