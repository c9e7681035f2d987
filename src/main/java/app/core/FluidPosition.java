/*
 * Five positions an entity can be in, relative to water, land or air.
 */
package app.core;

public enum FluidPosition
{
    IN_WATER,
    UNDER_WATER,
    UNDER_FLOWING_WATER,
    ON_LAND,
    IN_AIR;
}
