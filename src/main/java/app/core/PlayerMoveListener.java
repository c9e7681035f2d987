package app.core;

/**
 * Receives an entity's on-ground value and a per-move boolean flag.
 */
public interface PlayerMoveListener
{
    void setOnGround(LivingEntity entity, float value);

    void onMove(boolean flag);
}
