/*
 * Defines potion kinds as immutable lists of effect instances, kept in a static registry whose
 * default key is "empty". registerPotionTypes must run before lookups; it registers each kind
 * under a string key, and the static counter gives them numeric ids in call order. A kind may
 * carry a base name that several variants share. When it has none, getNamePrefixed falls back to
 * the kind's registry key. hasInstantEffect scans the effects for one whose type is instant.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import java.util.List;

import javax.annotation.Nullable;

public class PotionType
{
    /**
     * This key is also the first one registered, so it gets id 0.
     */
    private static final ResourceLocation EMPTY_KEY = new ResourceLocation(
	    "empty");
    public static final DefaultedRegistry<ResourceLocation, PotionType> REGISTRY = new DefaultedRegistry<>(
	    EMPTY_KEY);

    /**
     * Holds the next numeric id; each registration takes the current value and adds one.
     */
    private static int nextId;
    private final String name;
    private final ImmutableList<EffectInstance> effects;

    @Nullable
    public static PotionType getByName(String id)
    {
	// Builds a ResourceLocation from id and looks it up in the registry.
	return REGISTRY.get(new ResourceLocation(id));
    }

    public PotionType(EffectInstance... effectsIn)
    {
	// An unnamed kind takes its display name from its registry key.
	this((String) null, effectsIn);
    }

    public PotionType(@Nullable String baseName,
	    EffectInstance... effectInstancesIn)
    {
	this.name = baseName;
	// The varargs array is copied into an immutable list, so later changes to the array do not
	// reach this kind.
	this.effects = ImmutableList.copyOf(effectInstancesIn);
    }

    public String getNamePrefixed(String prefix)
    {
	// With prefix "p.", "long_swiftness" (base name "swiftness") gives "p.swiftness", while
	// unnamed "water" gives "p.water" from its key.
	return this.name == null ? prefix + REGISTRY.getKey(this).getPath()
		: prefix + this.name;
    }

    public List<EffectInstance> getEffects()
    {
	return this.effects;
    }

    public static void registerPotionTypes()
    {
	// Moving a call changes the numeric id of that kind and of every kind after it.
	registerPotionType("empty", new PotionType(new EffectInstance[0]));
	registerPotionType("water", new PotionType(new EffectInstance[0]));
	registerPotionType("mundane", new PotionType(new EffectInstance[0]));
	registerPotionType("thick", new PotionType(new EffectInstance[0]));
	registerPotionType("awkward", new PotionType(new EffectInstance[0]));
	registerPotionType("night_vision",
		new PotionType(new EffectInstance[]
		{ new EffectInstance(Effects.NIGHT_VISION, 3600) }));
	// Long variants reuse the base kind's name, so both share a prefixed name; only the duration
	// differs, 9600 against 3600.
	registerPotionType("long_night_vision",
		new PotionType("night_vision", new EffectInstance[]
		{ new EffectInstance(Effects.NIGHT_VISION, 9600) }));
	registerPotionType("invisibility",
		new PotionType(new EffectInstance[]
		{ new EffectInstance(Effects.INVISIBILITY, 3600) }));
	registerPotionType("long_invisibility",
		new PotionType("invisibility", new EffectInstance[]
		{ new EffectInstance(Effects.INVISIBILITY, 9600) }));
	registerPotionType("leaping", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.LEAPING, 3600) }));
	registerPotionType("long_leaping", new PotionType("leaping", new EffectInstance[]
	{ new EffectInstance(Effects.LEAPING, 9600) }));
	// Strong variants pass a third argument of 1 and a shorter duration than the base, here 1800.
	registerPotionType("strong_leaping", new PotionType("leaping", new EffectInstance[]
	{ new EffectInstance(Effects.LEAPING, 1800, 1) }));
	registerPotionType("fire_resistance",
		new PotionType(new EffectInstance[]
		{ new EffectInstance(Effects.FIRE_RESISTANCE, 3600) }));
	registerPotionType("long_fire_resistance",
		new PotionType("fire_resistance", new EffectInstance[]
		{ new EffectInstance(Effects.FIRE_RESISTANCE, 9600) }));
	registerPotionType("swiftness", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.SWIFTNESS, 3600) }));
	registerPotionType("long_swiftness",
		new PotionType("swiftness", new EffectInstance[]
		{ new EffectInstance(Effects.SWIFTNESS, 9600) }));
	registerPotionType("strong_swiftness",
		new PotionType("swiftness", new EffectInstance[]
		{ new EffectInstance(Effects.SWIFTNESS, 1800, 1) }));
	registerPotionType("slowness", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.SLOWNESS, 1800) }));
	registerPotionType("long_slowness",
		new PotionType("slowness", new EffectInstance[]
		{ new EffectInstance(Effects.SLOWNESS, 4800) }));
	registerPotionType("water_breathing",
		new PotionType(new EffectInstance[]
		{ new EffectInstance(Effects.WATER_BREATHING, 3600) }));
	registerPotionType("long_water_breathing",
		new PotionType("water_breathing", new EffectInstance[]
		{ new EffectInstance(Effects.WATER_BREATHING, 9600) }));
	// Instant kinds such as healing and harming use a duration of 1.
	registerPotionType("healing", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.HEALING, 1) }));
	registerPotionType("strong_healing",
		new PotionType("healing", new EffectInstance[]
		{ new EffectInstance(Effects.HEALING, 1, 1) }));
	registerPotionType("harming", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.HARMING, 1) }));
	registerPotionType("strong_harming",
		new PotionType("harming", new EffectInstance[]
		{ new EffectInstance(Effects.HARMING, 1, 1) }));
	registerPotionType("poison", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.POISON, 900) }));
	registerPotionType("long_poison", new PotionType("poison", new EffectInstance[]
	{ new EffectInstance(Effects.POISON, 1800) }));
	// Strong poison and strong regeneration use their own shorter durations, 432 and 450.
	registerPotionType("strong_poison", new PotionType("poison", new EffectInstance[]
	{ new EffectInstance(Effects.POISON, 432, 1) }));
	registerPotionType("regeneration", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.REGENERATION, 900) }));
	registerPotionType("long_regeneration",
		new PotionType("regeneration", new EffectInstance[]
		{ new EffectInstance(Effects.REGENERATION, 1800) }));
	registerPotionType("strong_regeneration",
		new PotionType("regeneration", new EffectInstance[]
		{ new EffectInstance(Effects.REGENERATION, 450, 1) }));
	registerPotionType("strength", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.STRENGTH, 3600) }));
	registerPotionType("long_strength",
		new PotionType("strength", new EffectInstance[]
		{ new EffectInstance(Effects.STRENGTH, 9600) }));
	registerPotionType("strong_strength",
		new PotionType("strength", new EffectInstance[]
		{ new EffectInstance(Effects.STRENGTH, 1800, 1) }));
	registerPotionType("weakness", new PotionType(new EffectInstance[]
	{ new EffectInstance(Effects.WEAKNESS, 1800) }));
	registerPotionType("long_weakness",
		new PotionType("weakness", new EffectInstance[]
		{ new EffectInstance(Effects.WEAKNESS, 4800) }));
	// Luck is the only base kind given an explicit name, which is the same as its key.
	registerPotionType("luck", new PotionType("luck", new EffectInstance[]
	{ new EffectInstance(Effects.LUCK, 6000) }));
	// This check runs only after every kind, "empty" included, has been registered.
	REGISTRY.validateDefault();
    }

    protected static void registerPotionType(String key,
	    PotionType potionType)
    {
	// The post-increment uses the current id first, so the first call gets 0.
	REGISTRY.register(nextId++, new ResourceLocation(key), potionType);
    }

    public boolean hasInstantEffect()
    {
	if (!this.effects.isEmpty())
	{
	    UnmodifiableIterator iterator = this.effects.iterator();

	    while (iterator.hasNext())
	    {
		EffectInstance effectinstance = (EffectInstance) iterator.next();
		// The first instant effect ends the scan with true; an empty list or one with no instant
		// effects gives false.
		if (effectinstance.getEffectType().isInstant())
		{
		    return true;
		}
	    }
	}

	return false;
    }
}
