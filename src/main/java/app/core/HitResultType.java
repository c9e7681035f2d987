/*
 * Enumerates the three kinds of hit result: a miss, a block or an entity.
 */
package app.core;

public enum HitResultType
{
    MISS,
    BLOCK,
    ENTITY;
}
