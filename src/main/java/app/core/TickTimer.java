package app.core;

import net.minecraft.client.Minecraft;

public class TickTimer
{
    /** How many full ticks have turned over since the last call to updateTimer(). */
    public int ticks;
    /** How much extra time (as a fraction of a tick) has elapsed since the last tick has occurred. */
    public float tickProgress;
    /** The system time observed at the last update, in milliseconds. */
    private long lastMillis;
    /** The elapsed time since the last update, in ticks. */
    public float elapsedTicks;
    /** Normally 1, can be set lower to slow down the timer. */
    public float timerSpeed = 1.0F;
    /** The time in milli-seconds between two ticks. */
    private float msPerTick;

    public TickTimer(float ticksPerSecond)
    {
        this.msPerTick = 1000.0F / ticksPerSecond;
        this.lastMillis = Minecraft.getSystemTime();
    }

    public void updateTimer()
    {
        long i = Minecraft.getSystemTime();
        // At 20 ticks per second msPerTick is 50, so 125 ms at speed 1 gives 2.5 elapsed ticks.
        this.elapsedTicks = (float)(i - this.lastMillis) * this.timerSpeed / this.msPerTick;
        this.lastMillis = i;
        this.tickProgress += this.elapsedTicks;
        // Whole ticks are taken out and the fraction carries to the next call, so 2.5 leaves ticks
        // 2 and tickProgress 0.5.
        this.ticks = (int)this.tickProgress;
        this.tickProgress -= (float)this.ticks;
    }
}
