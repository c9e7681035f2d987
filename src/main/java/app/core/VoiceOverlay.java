/*
 * Draws a stack of recent sound captions in the lower-right corner of the screen. handle records
 * or moves an entry for each captioned sound event, keyed by caption path. Each renderOverlay call
 * first hooks or unhooks itself through the sound handler to follow the OJi setting. It then drops
 * entries older than three seconds and draws the rest as rows that dim with age, with a side arrow
 * whenever the sound is not ahead.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;

public class VoiceOverlay extends GuiDrawer implements StateListener {
    private final Minecraft minecraft;
    /**
     * Holds at most one entry per caption path, because handle updates a matching entry instead of
     * adding another; renderOverlay removes expired ones.
     */
    private final List<TimestampedEntry> entries = Lists.<TimestampedEntry>newArrayList();
    /**
     * Records whether vvt was last called with this overlay and Nle not since, so each setting
     * change triggers exactly one call.
     */
    private boolean registered;

    public VoiceOverlay(Minecraft minecraftIn) {
        this.minecraft = minecraftIn;
    }

    public void renderOverlay(ScaledResolution resolution) {
        if (!registered && minecraft.gameSettings.OJi) {
            minecraft.getSoundHandler().vvt(this);
            registered = true;
        } else if (registered && !minecraft.gameSettings.OJi) {
            minecraft.getSoundHandler().Nle(this);
            registered = false;
        }

        if (registered && !entries.isEmpty()) {
            GlStateManager.pushMatrix();
            GlStateManager.disableBlend();
            GlStateManager.blendFuncSeparateState(
                    SourceFactor.SRC_ALPHA,
                    DestFactor.ONE_MINUS_SRC_ALPHA,
                    SourceFactor.ONE,
                    DestFactor.ZERO
            );
            // Eye position plus view-space basis vectors; 0.017453292 converts degrees to radians,
            // and right is the cross product of forward and up.
            Vec3 playerPos = new Vec3(minecraft.player.posX, minecraft.player.posY + (double) minecraft.player.getEyeHeight(), minecraft.player.posZ);
            Vec3 forward = new Vec3(0.0D, 0.0D, -1.0D).rotatePitch(-minecraft.player.rotationPitch * 0.017453292F).rotateYaw(-minecraft.player.rotationYaw * 0.017453292F);
            Vec3 up = new Vec3(0.0D, 1.0D, 0.0D).rotatePitch(-minecraft.player.rotationPitch * 0.017453292F).rotateYaw(-minecraft.player.rotationYaw * 0.017453292F);
            Vec3 right = forward.crossProduct(up);
            int row = 0;
            int maxWidth = 0;
            Iterator iterator = entries.iterator();

            // Drop entries older than three seconds and measure the widest remaining name
            while (iterator.hasNext()) {
                TimestampedEntry entry = (TimestampedEntry) iterator.next();

                if (entry.getTimestamp() + 3000L <= Minecraft.getSystemTime()) {
                    iterator.remove();
                } else {
                    maxWidth = Math.max(maxWidth, minecraft.fontRendererObj.getStringWidth(entry.getName()));
                }
            }

            // Widens the shared box to leave room for an arrow and a space on each side of the
            // widest name.
            maxWidth = maxWidth + minecraft.fontRendererObj.getStringWidth("<") + minecraft.fontRendererObj.getStringWidth(" ") + minecraft.fontRendererObj.getStringWidth(">") + minecraft.fontRendererObj.getStringWidth(" ");

            // row counts drawn entries, and each later row sits one font height plus one pixel
            // higher.
            for (Iterator entryIterator = entries.iterator();
                 entryIterator.hasNext();
                 ++row) {
                TimestampedEntry entry = (TimestampedEntry) entryIterator.next();
                int alpha = 255;
                String name = entry.getName();
                Vec3 direction = entry.getValue().subtract(playerPos).normalize();
                // Projections of the direction to the sound onto the view axes decide which arrow,
                // if any, is drawn.
                double sideDot = -right.dotProduct(direction);
                double frontDot = -forward.dotProduct(direction);
                boolean inFront = frontDot > 0.5D;
                int halfWidth = maxWidth / 2;
                int fontHeight = minecraft.fontRendererObj.FONT_HEIGHT;
                int halfHeight = fontHeight / 2;
                float scale = 1.0F;
                int nameWidth = minecraft.fontRendererObj.getStringWidth(name);
                // Text fades from bright to dim over the entry's three-second lifetime
                int brightness = MathHelper.floor(MathHelper.lerp(255.0D, 75.0D, (Minecraft.getSystemTime() - entry.getTimestamp()) / 3000.0F));
                // Packs brightness into equal red, green and blue bytes, so 165 gives 0xA5A5A5.
                int color = brightness << 16 | brightness << 8 | brightness;
                GlStateManager.pushMatrix();
                // Centers each row half the box width in from the right edge, starting 30 scaled
                // pixels above the bottom.
                GlStateManager.translate((float) resolution.getScaledWidth() - (float) halfWidth * 1.0F - 2.0F, (float) (resolution.getScaledHeight() - 30) - (float) (row * (fontHeight + 1)) * 1.0F, 0.0F);
                GlStateManager.scale(1.0F, 1.0F, 1.0F);
                drawRect(-halfWidth - 1, -halfHeight - 1, halfWidth + 1, halfHeight + 1, -872415232);
                GlStateManager.disableBlend();

                // Arrows show the side of the sound unless it is in front of the player
                if (!inFront) {
                    if (sideDot > 0.0D) {
                        // Subtracting 16777216 from a colour with an empty top byte wraps it to
                        // 0xFF, giving fully opaque text.
                        minecraft.fontRendererObj.drawString(">", halfWidth - minecraft.fontRendererObj.getStringWidth(">"), -halfHeight, color - 16777216);
                    } else if (sideDot < 0.0D) {
                        minecraft.fontRendererObj.drawString("<", -halfWidth, -halfHeight, color - 16777216);
                    }
                }

                minecraft.fontRendererObj.drawString(name, -nameWidth / 2, -halfHeight, color - 16777216);
                GlStateManager.popMatrix();
            }

            GlStateManager.enableBlend();
            GlStateManager.popMatrix();
        }
    }

    /**
     * Sounds without a caption are ignored. A caption already in the list only has its position
     * replaced, and any other caption adds a new entry at the end.
     */
    @Override
    public void handle(SoundInstance sound, ActionData data) {
        if (data.getCaption() != null) {
            String label = data.getCaption().getPath();

            if (!entries.isEmpty()) {
                for (TimestampedEntry entry : entries) {
                    if (entry.getName().equals(label)) {
                        entry.setValue(new Vec3(sound.getX(), sound.getY(), sound.getZ()));
                        return;
                    }
                }
            }

            entries.add(new TimestampedEntry(this, label, new Vec3(sound.getX(), sound.getY(), sound.getZ())));
        }
    }
}
