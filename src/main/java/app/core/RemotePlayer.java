/*
 * Player entity whose movement comes from targets stored by setPositionAndRotationDirect:
 * updateLivingState covers the remaining distance and turn in equal fractions each tick, then
 * eases the walk and tilt animations. onLivingUpdate derives limb swing from how far the entity
 * actually moved. It cannot use commands, attackEntityFrom returns true without applying damage in
 * its own body, and incoming messages go to the client chat.
 */
package app.core;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class RemotePlayer extends AbstractSkinnedPlayer
{
    private int interpSteps;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;

    public RemotePlayer(World input, GameProfile profileIn)
    {
        super(input, profileIn);
        this.stepHeight = 1.0F;
        this.noClip = true;
        this.movementScale = 0.25F;
    }

    @Override
    public boolean isInRangeToRenderDist(double distance)
    {
        // The argument is compared with a squared limit, so it is treated as a squared distance;
        // with render distance 1 and weight 1 the limit is 640 blocks.
        double d0 = getGameSettings().getRenderDistance() * 10.0D;

        if (Double.isNaN(d0))
        {
            d0 = 1.0D;
        }

        d0 = d0 * 64.0D * getRenderDistanceWeight();
        return distance < d0 * d0;
    }

    @Override
    public boolean attackEntityFrom(DamageSource input, float amount)
    {
        return true;
    }

    /**
     * Stores the target position and rotation, reached over the given number of interpolation steps.
     */
    @Override
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
    {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.targetYaw = (double)yaw;
        this.targetPitch = (double)pitch;
        // While interpSteps is zero, updateLivingState applies no movement toward the target.
        this.interpSteps = posRotationIncrements;
    }

    @Override
    public void onLivingUpdate()
    {
        // Reset every tick before the superclass update runs.
        this.movementScale = 0.0F;
        super.onLivingUpdate();
        this.prevLimbSwingAmount = this.limbSwingAmount;
        double d0 = this.posX - this.prevPosX;
        double d1 = this.posZ - this.prevPosZ;
        // Horizontal speed times 4, capped at 1; moving 0.1 blocks gives 0.4, and the swing amount
        // then eases 40 percent of the way there.
        float f = MathHelper.sqrt(d0 * d0 + d1 * d1) * 4.0F;

        if (f > 1.0F)
        {
            f = 1.0F;
        }

        this.limbSwingAmount += (f - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
    }

    /**
     * Moves towards the interpolation target, then updates the walk animation and pushes nearby entities.
     */
    @Override
    public void updateLivingState()
    {
        if (this.interpSteps > 0)
        {
            // Each step covers 1/n of the remaining gap, so from 0 toward 9 with n=3 the position
            // goes 3, 6, 9 and lands exactly on the target.
            double d = this.posX + (this.targetX - this.posX) / (double)this.interpSteps;
            double d3 = this.posY + (this.targetY - this.posY) / (double)this.interpSteps;
            double d4 = this.posZ + (this.targetZ - this.posZ) / (double)this.interpSteps;
            double d1;

            // Wraps the yaw difference into -180 to 180 so the turn takes the short way; from 170
            // to -170 the difference -340 becomes 20.
            for (d1 = this.targetYaw - (double)this.rotationYaw; d1 < -180.0D; d1 += 360.0D)
            {
                ;
            }

            while (d1 >= 180.0D)
            {
                d1 -= 360.0D;
            }

            this.rotationYaw = (float)((double)this.rotationYaw + d1 / (double)this.interpSteps);
            this.rotationPitch = (float)((double)this.rotationPitch + (this.targetPitch - (double)this.rotationPitch) / (double)this.interpSteps);
            --this.interpSteps;
            this.setPosition(d, d3, d4);
            this.setRotation(this.rotationYaw, this.rotationPitch);
        }

        this.prevWalkAnimation = this.walkAnimation;
        this.updateArmSwingProgress();
        float f1 = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Tilt comes from vertical speed; atan keeps it within about plus or minus 23.6.
        float f2 = (float)Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;

        if (f1 > 0.1F)
        {
            f1 = 0.1F;
        }

        // Walking motion only counts on the ground and tilt only in the air; both are zero once
        // health is gone.
        if (!this.onGround || this.getHealth() <= 0.0F)
        {
            f1 = 0.0F;
        }

        if (this.onGround || this.getHealth() <= 0.0F)
        {
            f2 = 0.0F;
        }

        this.walkAnimation += (f1 - this.walkAnimation) * 0.4F;
        this.renderYaw += (f2 - this.renderYaw) * 0.8F;
        this.world.profiler.push("push");
        this.collideWithEntities();
        this.world.profiler.pop();
    }

    @Override
    public void receiveMessage(ConfigNode component)
    {
        Minecraft.getMinecraft().ingameGUI.getChatGUI().printChatMessage(component);
    }

    @Override
    public boolean canUseCommand(int permLevel, String commandName)
    {
        return false;
    }

    @Override
    public BlockPos getPosition()
    {
        return new BlockPos(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D);
    }
}
