/*
 * Callback interface with two methods: one receives a living entity and a float, the other an
 * on-ground flag.
 */
package app.core;

public interface PlayerMoveListener
{
    void onMove(BaseLivingEntity entity, float value);

    void setOnGround(boolean flag);
}
