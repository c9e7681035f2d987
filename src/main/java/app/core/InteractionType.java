/*
 * Enumerates the interaction kinds INTERACT, ATTACK and INTERACT_AT, carrying no other data.
 */
package app.core;

public enum InteractionType
{
    INTERACT,
    ATTACK,
    INTERACT_AT
}
