/*
 * Mutable holder pairing a long timestamp with a ResourceLocation payload.
 */
package app.core;

public class TimedValue {

    public long timestamp;
    public ResourceLocation payload;
    TimedValue(){}
}
