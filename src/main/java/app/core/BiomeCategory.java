/*
 * Defines three fixed biome category constants that carry no extra data.
 */
package app.core;

public enum BiomeCategory {
	COOL_WARM, HEAT_ICE, SPECIAL
}
