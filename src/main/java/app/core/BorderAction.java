/*
 * Names six world border operations: size, lerped size, center, initialization and two warning
 * settings.
 */
package app.core;

public enum BorderAction
{
    SET_SIZE,
    LERP_SIZE,
    SET_CENTER,
    INITIALIZE,
    SET_WARNING_TIME,
    SET_WARNING_BLOCKS;
}
