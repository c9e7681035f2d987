// Stand-in for the game's spell-casting goal base of illagers: a goal that casts the caster's spell.
package app.core;

public abstract class Sound extends Goal {
}
