/*
 * Provides named constant profiles. Each pairs a width and a height with five SoundEvent values
 * for head, chest, legs, feet and hand, taken from the matching EntityType fields. Every field is
 * final and set once in the constructor. Width and height are reachable both as public fields and
 * through getters.
 */
package app.core;

public class ToolProfile 
{
	/**
	 * Most profiles use 1.0 by 1.0. Only WIDE (height 1.5) and SLOW (width 0.3) differ.
	 */
	public static final ToolProfile BASIC = new ToolProfile(1.0F, 1.0F, EntityType.BASIC_HEAD, EntityType.BASIC_CHEST, EntityType.BASIC_LEGS, EntityType.BASIC_FEET, EntityType.BASIC_HAND);

	public static final ToolProfile SWIFT = new ToolProfile(1.0F, 1.0F, EntityType.SWIFT_HEAD, EntityType.SWIFT_CHEST, EntityType.SWIFT_LEGS, EntityType.SWIFT_FEET, EntityType.SWIFT_HAND);

	public static final ToolProfile HEAVY = new ToolProfile(1.0F, 1.0F, EntityType.HEAVY_HEAD, EntityType.HEAVY_CHEST, EntityType.HEAVY_LEGS, EntityType.HEAVY_FEET, EntityType.HEAVY_HAND);

	public static final ToolProfile LIGHT = new ToolProfile(1.0F, 1.0F, EntityType.LIGHT_HEAD, EntityType.LIGHT_CHEST, EntityType.LIGHT_LEGS, EntityType.LIGHT_FEET, EntityType.LIGHT_HAND);

	public static final ToolProfile WIDE = new ToolProfile(1.0F, 1.5F, EntityType.WIDE_HEAD, EntityType.WIDE_CHEST, EntityType.WIDE_LEGS, EntityType.WIDE_FEET, EntityType.WIDE_HAND);

	public static final ToolProfile TALL = new ToolProfile(1.0F, 1.0F, EntityType.TALL_HEAD, EntityType.TALL_CHEST, EntityType.TALL_LEGS, EntityType.TALL_FEET, EntityType.TALL_HAND);

	public static final ToolProfile STRONG = new ToolProfile(1.0F, 1.0F, EntityType.STRONG_HEAD, EntityType.STRONG_CHEST, EntityType.STRONG_LEGS, EntityType.STRONG_FEET, EntityType.STRONG_HAND);

	public static final ToolProfile DENSE = new ToolProfile(1.0F, 1.0F, EntityType.DENSE_HEAD, EntityType.DENSE_CHEST, EntityType.DENSE_LEGS, EntityType.DENSE_FEET, EntityType.DENSE_HAND);

	public static final ToolProfile HARDY = new ToolProfile(1.0F, 1.0F, EntityType.HARDY_HEAD, EntityType.HARDY_CHEST, EntityType.HARDY_LEGS, EntityType.HARDY_FEET, EntityType.HARDY_HAND);

	public static final ToolProfile NIMBLE = new ToolProfile(1.0F, 1.0F, EntityType.NIMBLE_HEAD, EntityType.NIMBLE_CHEST, EntityType.NIMBLE_LEGS, EntityType.NIMBLE_FEET, EntityType.NIMBLE_HAND);

	/**
	 * This is the only profile with a width below 1.0.
	 */
	public static final ToolProfile SLOW = new ToolProfile(0.3F, 1.0F, EntityType.SLOW_HEAD, EntityType.SLOW_CHEST, EntityType.SLOW_LEGS, EntityType.SLOW_FEET, EntityType.SLOW_HAND);

	public static final ToolProfile STEADY = new ToolProfile(1.0F, 1.0F, EntityType.STEADY_HEAD, EntityType.STEADY_CHEST, EntityType.STEADY_LEGS, EntityType.STEADY_FEET, EntityType.STEADY_HAND);

	/**
	 * Public and final, so callers may read it directly instead of calling getWidth.
	 */
	public final float width;

	public final float height;

	/**
	 * The five parts are private and reachable only through their getters.
	 */
	private final SoundEvent headPart;

	private final SoundEvent chestPart;

	private final SoundEvent legsPart;

	private final SoundEvent feetPart;

	private final SoundEvent handPart;

	/**
	 * Stores every argument exactly as given, without checks or copies.
	 */
	public ToolProfile(float width, float height, SoundEvent headPart, SoundEvent chestPart, SoundEvent legsPart, SoundEvent feetPart, SoundEvent handPart)
	{
		this.width = width;
		this.height = height;
		this.headPart = headPart;
		this.chestPart = chestPart;
		this.legsPart = legsPart;
		this.feetPart = feetPart;
		this.handPart = handPart;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public SoundEvent getHeadPart()
	{
		return headPart;
	}

	public SoundEvent getChestPart()
	{
		return chestPart;
	}
	
	public SoundEvent getLegsPart()
	{
		return legsPart;
	}

	public SoundEvent getFeetPart()
	{
		return feetPart;
	}

	public SoundEvent getHandPart()
	{
		return handPart;
	}
}
