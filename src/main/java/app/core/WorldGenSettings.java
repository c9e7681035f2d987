/*
 * Holds the numbers and switches that steer world generation as public mutable fields, and
 * converts them to and from JSON through one shared Gson that uses WorldGenSettingsAdapter for
 * this class. The constructor and resetToDefaults give the same defaults, and fromJson falls back
 * to a default instance on empty or unreadable text. equals and hashCode both cover all 79
 * instance fields, so two objects count as equal only when every value matches; toBuilder passes
 * the instance to a RenderSettings2.
 */
package app.core;

import com.google.common.annotations.VisibleForTesting;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class WorldGenSettings
{
    /**
     * Package-visible for tests; it is the one Gson behind both toString and fromJson, so a change
     * to the registered adapter alters reading and writing alike.
     */
    @VisibleForTesting
    static final Gson GSON = (new GsonBuilder()).registerTypeAdapter(WorldGenSettings.class, new WorldGenSettingsAdapter()).create();
    /**
     * Each initializer here is written again in resetToDefaults, which the constructor calls and
     * which overwrites these values, so a default changed only here never reaches a new instance.
     */
    public float coordinateScaleX = 684.412F;
    public float coordinateScaleY = 684.412F;
    public float mainNoiseScaleX = 512.0F;
    public float mainNoiseScaleY = 512.0F;
    public float depthNoiseScaleX = 200.0F;
    public float depthNoiseScaleZ = 200.0F;
    public float biomeScale = 0.5F;
    public float upperStretch = 80.0F;
    public float lowerStretch = 160.0F;
    public float heightStretchZ = 80.0F;
    public float biomeWeight = 8.5F;
    public float upperLimitScale = 12.0F;
    public float baseHeight = 1.0F;
    /**
     * Fields with no initializer, like this one, start at Java's 0 or false, and resetToDefaults
     * sets them to 0 or false explicitly, so a reset object matches a new one.
     */
    public float heightOffset;
    public float heightVariation = 1.0F;
    public float depthOffset;
    public int seaLevel = 63;
    /**
     * Eleven of the twelve boolean switches default to true; mirrored alone has no initializer and
     * starts false.
     */
    public boolean useCaves = true;
    public boolean useDungeons = true;
    public int dungeonChance = 8;
    public boolean useRavines = true;
    public boolean useMineshafts = true;
    public boolean useStrongholds = true;
    public boolean useVillages = true;
    public boolean useTemples = true;
    public boolean useMonuments = true;
    public boolean useMansions = true;
    public boolean useOceanRuins = true;
    public int bedrockRoughness = 4;
    public boolean useLakes = true;
    public int mobSpawnRadius = 80;
    public boolean mirrored;
    /**
     * The only field with a negative default; both the initializer and resetToDefaults use -1, and
     * equals and hashCode treat it like any other int.
     */
    public int forcedBiome = -1;
    public int topLayerDepth = 4;
    public int bottomLayerDepth = 4;
    public int caveSearchRange = 33;
    public int caveCount = 10;
    public int caveLavaChance;
    public int maxHeight = 256;
    public int caveSearchHeight = 33;
    public int ravineCount = 8;
    public int ravineChance;
    public int noiseRange = 256;
    public int ravineSearchRange = 33;
    public int ravineCountMax = 10;
    public int reservedValue;
    public int villageSize = 80;
    public int villageDistance = 33;
    public int villageMinDistance = 10;
    public int templeChance;
    public int templeSpacing = 80;
    public int templeSeparation = 33;
    public int templeMinSeparation = 10;
    public int monumentChance;
    public int monumentSpacing = 80;
    public int monumentSeparation = 17;
    public int mansionSpacing = 20;
    public int mansionChance;
    public int strongholdDistance = 128;
    public int strongholdCount = 9;
    public int strongholdSpread = 20;
    public int strongholdChance;
    public int mineshaftSpacing = 64;
    public int mineshaftSeparation = 9;
    public int oceanRuinChance = 2;
    public int oceanRuinSize;
    public int lakeSpacing = 32;
    public int lakeSize = 8;
    public int lakeMinSize = 8;
    public int lakeChanceZ;
    public int biomeBlendRadius = 16;
    public int biomeBlendSize = 8;
    public int biomeBlendFactor = 1;
    public int biomeEdgeChance;
    public int noiseOctaves = 16;
    public int surfaceOctaves = 7;
    public int scatterCount = 1;
    public int spawnRadius = 16;
    /**
     * Adding a field means updating resetToDefaults, equals and hashCode too, since each names the
     * fields by hand and none would pick up a new one by itself.
     */
    public int spawnHeight = 16;

    /**
     * An empty string gives a default instance without touching Gson. json must not be null,
     * because isEmpty runs before the try and a NullPointerException there is not caught.
     */
    public static WorldGenSettings fromJson(String json)
    {
        if (json.isEmpty())
        {
            // A new object on every call, not a shared constant, so callers may change the result
            // without affecting anyone else.
            return new WorldGenSettings();
        }
        else
        {
            try
            {
                // Parsing goes through JsonHelper.fromStringLenient with the shared Gson, so the
                // registered adapter decides how each field is read.
                return JsonHelper.fromStringLenient(GSON, json, WorldGenSettings.class);
            }
            catch (Exception e)
            {
                // Any exception during parsing is swallowed and replaced by defaults, so from the
                // result alone a caller cannot tell malformed text from an empty string.
                return new WorldGenSettings();
            }
        }
    }

    @Override
    public String toString()
    {
        // Writes through the same Gson that fromJson reads with, so the text has the shape the
        // adapter produces rather than Object's class-and-hash form.
        return GSON.toJson(this);
    }

    public WorldGenSettings()
    {
        this.resetToDefaults();
    }

    /**
     * Restores all 79 fields in place to the values a new instance gets. Because equals and
     * hashCode read these fields, resetting an object that is stored as a hash key leaves it under
     * its old hash, where lookups no longer find it.
     */
    public void resetToDefaults()
    {
        this.coordinateScaleX = 684.412F;
        this.coordinateScaleY = 684.412F;
        this.mainNoiseScaleX = 512.0F;
        this.mainNoiseScaleY = 512.0F;
        this.depthNoiseScaleX = 200.0F;
        this.depthNoiseScaleZ = 200.0F;
        this.biomeScale = 0.5F;
        this.upperStretch = 80.0F;
        this.lowerStretch = 160.0F;
        this.heightStretchZ = 80.0F;
        this.biomeWeight = 8.5F;
        this.upperLimitScale = 12.0F;
        this.baseHeight = 1.0F;
        this.heightOffset = 0.0F;
        this.heightVariation = 1.0F;
        this.depthOffset = 0.0F;
        this.seaLevel = 63;
        this.useCaves = true;
        this.useDungeons = true;
        this.dungeonChance = 8;
        this.useRavines = true;
        this.useMineshafts = true;
        this.useStrongholds = true;
        this.useVillages = true;
        this.useTemples = true;
        this.useMonuments = true;
        this.useMansions = true;
        this.useOceanRuins = true;
        this.bedrockRoughness = 4;
        this.useLakes = true;
        this.mobSpawnRadius = 80;
        this.mirrored = false;
        this.forcedBiome = -1;
        this.topLayerDepth = 4;
        this.bottomLayerDepth = 4;
        this.caveSearchRange = 33;
        this.caveCount = 10;
        this.caveLavaChance = 0;
        this.maxHeight = 256;
        this.caveSearchHeight = 33;
        this.ravineCount = 8;
        this.ravineChance = 0;
        this.noiseRange = 256;
        this.ravineSearchRange = 33;
        this.ravineCountMax = 10;
        this.reservedValue = 0;
        this.villageSize = 80;
        this.villageDistance = 33;
        this.villageMinDistance = 10;
        this.templeChance = 0;
        this.templeSpacing = 80;
        this.templeSeparation = 33;
        this.templeMinSeparation = 10;
        this.monumentChance = 0;
        this.monumentSpacing = 80;
        this.monumentSeparation = 17;
        this.mansionSpacing = 20;
        this.mansionChance = 0;
        this.strongholdDistance = 128;
        this.strongholdCount = 9;
        this.strongholdSpread = 20;
        this.strongholdChance = 0;
        this.mineshaftSpacing = 64;
        this.mineshaftSeparation = 9;
        this.oceanRuinChance = 2;
        this.oceanRuinSize = 0;
        this.lakeSpacing = 32;
        this.lakeSize = 8;
        this.lakeMinSize = 8;
        this.lakeChanceZ = 0;
        this.biomeBlendRadius = 16;
        this.biomeBlendSize = 8;
        this.biomeBlendFactor = 1;
        this.biomeEdgeChance = 0;
        this.noiseOctaves = 16;
        this.surfaceOctaves = 7;
        this.scatterCount = 1;
        this.spawnRadius = 16;
        this.spawnHeight = 16;
    }

    @Override
    public boolean equals(Object other)
    {
        // The same reference skips the field-by-field walk.
        if (this == other)
        {
            return true;
        }
        else if (other != null && this.getClass() == other.getClass())
        {
            // getClass rather than instanceof, so a subclass instance never equals a plain
            // WorldGenSettings and equals stays symmetric.
            WorldGenSettings worldgensettings = (WorldGenSettings)other;
            // The first differing field returns false; the order of checks only affects speed, but
            // every field that hashCode reads must be checked somewhere, or two equal objects
            // could hash differently.
            if (this.templeMinSeparation != worldgensettings.templeMinSeparation)
            {
                return false;
            }
            else if (this.monumentSpacing != worldgensettings.monumentSpacing)
            {
                return false;
            }
            else if (this.monumentChance != worldgensettings.monumentChance)
            {
                return false;
            }
            else if (this.templeSeparation != worldgensettings.templeSeparation)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.biomeWeight, this.biomeWeight) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.heightOffset, this.heightOffset) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.baseHeight, this.baseHeight) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.depthOffset, this.depthOffset) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.heightVariation, this.heightVariation) != 0)
            {
                return false;
            }
            else if (this.topLayerDepth != worldgensettings.topLayerDepth)
            {
                return false;
            }
            else if (this.mansionSpacing != worldgensettings.mansionSpacing)
            {
                return false;
            }
            else if (this.strongholdDistance != worldgensettings.strongholdDistance)
            {
                return false;
            }
            else if (this.mansionChance != worldgensettings.mansionChance)
            {
                return false;
            }
            else if (this.monumentSeparation != worldgensettings.monumentSeparation)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.coordinateScaleX, this.coordinateScaleX) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.biomeScale, this.biomeScale) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.depthNoiseScaleX, this.depthNoiseScaleX) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.depthNoiseScaleZ, this.depthNoiseScaleZ) != 0)
            {
                return false;
            }
            else if (this.biomeBlendFactor != worldgensettings.biomeBlendFactor)
            {
                return false;
            }
            else if (this.noiseOctaves != worldgensettings.noiseOctaves)
            {
                return false;
            }
            else if (this.biomeEdgeChance != worldgensettings.biomeEdgeChance)
            {
                return false;
            }
            else if (this.biomeBlendSize != worldgensettings.biomeBlendSize)
            {
                return false;
            }
            else if (this.villageMinDistance != worldgensettings.villageMinDistance)
            {
                return false;
            }
            else if (this.templeSpacing != worldgensettings.templeSpacing)
            {
                return false;
            }
            else if (this.templeChance != worldgensettings.templeChance)
            {
                return false;
            }
            else if (this.villageDistance != worldgensettings.villageDistance)
            {
                return false;
            }
            else if (this.caveCount != worldgensettings.caveCount)
            {
                return false;
            }
            else if (this.maxHeight != worldgensettings.maxHeight)
            {
                return false;
            }
            else if (this.caveLavaChance != worldgensettings.caveLavaChance)
            {
                return false;
            }
            else if (this.caveSearchRange != worldgensettings.caveSearchRange)
            {
                return false;
            }
            else if (this.dungeonChance != worldgensettings.dungeonChance)
            {
                return false;
            }
            else if (this.forcedBiome != worldgensettings.forcedBiome)
            {
                return false;
            }
            else if (this.oceanRuinChance != worldgensettings.oceanRuinChance)
            {
                return false;
            }
            else if (this.lakeSpacing != worldgensettings.lakeSpacing)
            {
                return false;
            }
            else if (this.oceanRuinSize != worldgensettings.oceanRuinSize)
            {
                return false;
            }
            else if (this.mineshaftSeparation != worldgensettings.mineshaftSeparation)
            {
                return false;
            }
            else if (this.ravineCountMax != worldgensettings.ravineCountMax)
            {
                return false;
            }
            else if (this.villageSize != worldgensettings.villageSize)
            {
                return false;
            }
            else if (this.reservedValue != worldgensettings.reservedValue)
            {
                return false;
            }
            else if (this.ravineSearchRange != worldgensettings.ravineSearchRange)
            {
                return false;
            }
            else if (this.ravineCount != worldgensettings.ravineCount)
            {
                return false;
            }
            else if (this.noiseRange != worldgensettings.noiseRange)
            {
                return false;
            }
            else if (this.ravineChance != worldgensettings.ravineChance)
            {
                return false;
            }
            else if (this.caveSearchHeight != worldgensettings.caveSearchHeight)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.coordinateScaleY, this.coordinateScaleY) != 0)
            {
                return false;
            }
            else if (this.strongholdSpread != worldgensettings.strongholdSpread)
            {
                return false;
            }
            else if (this.mineshaftSpacing != worldgensettings.mineshaftSpacing)
            {
                return false;
            }
            else if (this.strongholdChance != worldgensettings.strongholdChance)
            {
                return false;
            }
            else if (this.strongholdCount != worldgensettings.strongholdCount)
            {
                return false;
            }
            else if (this.spawnRadius != worldgensettings.spawnRadius)
            {
                return false;
            }
            else if (this.scatterCount != worldgensettings.scatterCount)
            {
                return false;
            }
            else if (this.surfaceOctaves != worldgensettings.surfaceOctaves)
            {
                return false;
            }
            else if (this.spawnHeight != worldgensettings.spawnHeight)
            {
                return false;
            }
            else if (this.mobSpawnRadius != worldgensettings.mobSpawnRadius)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.mainNoiseScaleY, this.mainNoiseScaleY) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.upperStretch, this.upperStretch) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.lowerStretch, this.lowerStretch) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.heightStretchZ, this.heightStretchZ) != 0)
            {
                return false;
            }
            else if (this.lakeMinSize != worldgensettings.lakeMinSize)
            {
                return false;
            }
            else if (this.biomeBlendRadius != worldgensettings.biomeBlendRadius)
            {
                return false;
            }
            else if (this.lakeChanceZ != worldgensettings.lakeChanceZ)
            {
                return false;
            }
            else if (this.lakeSize != worldgensettings.lakeSize)
            {
                return false;
            }
            else if (this.bottomLayerDepth != worldgensettings.bottomLayerDepth)
            {
                return false;
            }
            else if (this.seaLevel != worldgensettings.seaLevel)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.upperLimitScale, this.upperLimitScale) != 0)
            {
                return false;
            }
            else if (Float.compare(worldgensettings.mainNoiseScaleX, this.mainNoiseScaleX) != 0)
            {
                return false;
            }
            else if (this.useCaves != worldgensettings.useCaves)
            {
                return false;
            }
            else if (this.useDungeons != worldgensettings.useDungeons)
            {
                return false;
            }
            else if (this.useLakes != worldgensettings.useLakes)
            {
                return false;
            }
            else if (this.mirrored != worldgensettings.mirrored)
            {
                return false;
            }
            else if (this.useStrongholds != worldgensettings.useStrongholds)
            {
                return false;
            }
            else if (this.useMansions != worldgensettings.useMansions)
            {
                return false;
            }
            else if (this.useRavines != worldgensettings.useRavines)
            {
                return false;
            }
            else if (this.useVillages != worldgensettings.useVillages)
            {
                return false;
            }
            else if (this.useTemples != worldgensettings.useTemples)
            {
                return false;
            }
            else if (this.useMonuments != worldgensettings.useMonuments)
            {
                return false;
            }
            else if (this.useMineshafts != worldgensettings.useMineshafts)
            {
                return false;
            }
            else if (this.useOceanRuins != worldgensettings.useOceanRuins)
            {
                return false;
            }
            else
            {
                // Returns its own comparison instead of another branch; reaching it means the
                // other 78 fields all matched.
                return this.bedrockRoughness == worldgensettings.bedrockRoughness;
            }
        }
        else
        {
            // Null, or an object of some other class.
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Folds every field in declaration order as i = 31 * i + value, letting int overflow wrap;
        // with two fields a and b this gives 31 * a + b. A float adds 0 when it equals 0.0F, which
        // also covers -0.0F, and otherwise its Float.floatToIntBits value; floatToIntBits gives
        // every NaN the same bits, so objects equal under Float.compare always hash alike.
        int i = this.coordinateScaleX != 0.0F ? Float.floatToIntBits(this.coordinateScaleX) : 0;
        i = 31 * i + (this.coordinateScaleY != 0.0F ? Float.floatToIntBits(this.coordinateScaleY) : 0);
        i = 31 * i + (this.mainNoiseScaleX != 0.0F ? Float.floatToIntBits(this.mainNoiseScaleX) : 0);
        i = 31 * i + (this.mainNoiseScaleY != 0.0F ? Float.floatToIntBits(this.mainNoiseScaleY) : 0);
        i = 31 * i + (this.depthNoiseScaleX != 0.0F ? Float.floatToIntBits(this.depthNoiseScaleX) : 0);
        i = 31 * i + (this.depthNoiseScaleZ != 0.0F ? Float.floatToIntBits(this.depthNoiseScaleZ) : 0);
        i = 31 * i + (this.biomeScale != 0.0F ? Float.floatToIntBits(this.biomeScale) : 0);
        i = 31 * i + (this.upperStretch != 0.0F ? Float.floatToIntBits(this.upperStretch) : 0);
        i = 31 * i + (this.lowerStretch != 0.0F ? Float.floatToIntBits(this.lowerStretch) : 0);
        i = 31 * i + (this.heightStretchZ != 0.0F ? Float.floatToIntBits(this.heightStretchZ) : 0);
        i = 31 * i + (this.biomeWeight != 0.0F ? Float.floatToIntBits(this.biomeWeight) : 0);
        i = 31 * i + (this.upperLimitScale != 0.0F ? Float.floatToIntBits(this.upperLimitScale) : 0);
        i = 31 * i + (this.baseHeight != 0.0F ? Float.floatToIntBits(this.baseHeight) : 0);
        // Default 0.0F adds nothing, so on a default object this step only multiplies the running
        // value by 31.
        i = 31 * i + (this.heightOffset != 0.0F ? Float.floatToIntBits(this.heightOffset) : 0);
        i = 31 * i + (this.heightVariation != 0.0F ? Float.floatToIntBits(this.heightVariation) : 0);
        i = 31 * i + (this.depthOffset != 0.0F ? Float.floatToIntBits(this.depthOffset) : 0);
        i = 31 * i + this.seaLevel;
        // Booleans add 1 or 0; flipping one flag changes the result by a power of 31, which is odd
        // and never 0 modulo 2^32, so a single flip always changes the hash.
        i = 31 * i + (this.useCaves ? 1 : 0);
        i = 31 * i + (this.useDungeons ? 1 : 0);
        i = 31 * i + this.dungeonChance;
        i = 31 * i + (this.useRavines ? 1 : 0);
        i = 31 * i + (this.useMineshafts ? 1 : 0);
        i = 31 * i + (this.useStrongholds ? 1 : 0);
        i = 31 * i + (this.useVillages ? 1 : 0);
        i = 31 * i + (this.useTemples ? 1 : 0);
        i = 31 * i + (this.useMonuments ? 1 : 0);
        i = 31 * i + (this.useMansions ? 1 : 0);
        i = 31 * i + (this.useOceanRuins ? 1 : 0);
        i = 31 * i + this.bedrockRoughness;
        i = 31 * i + (this.useLakes ? 1 : 0);
        i = 31 * i + this.mobSpawnRadius;
        i = 31 * i + (this.mirrored ? 1 : 0);
        // The default -1 lowers the running sum, which does no harm because only the final bit
        // pattern matters.
        i = 31 * i + this.forcedBiome;
        i = 31 * i + this.topLayerDepth;
        i = 31 * i + this.bottomLayerDepth;
        i = 31 * i + this.caveSearchRange;
        i = 31 * i + this.caveCount;
        i = 31 * i + this.caveLavaChance;
        i = 31 * i + this.maxHeight;
        i = 31 * i + this.caveSearchHeight;
        i = 31 * i + this.ravineCount;
        i = 31 * i + this.ravineChance;
        i = 31 * i + this.noiseRange;
        i = 31 * i + this.ravineSearchRange;
        i = 31 * i + this.ravineCountMax;
        i = 31 * i + this.reservedValue;
        i = 31 * i + this.villageSize;
        i = 31 * i + this.villageDistance;
        i = 31 * i + this.villageMinDistance;
        i = 31 * i + this.templeChance;
        i = 31 * i + this.templeSpacing;
        i = 31 * i + this.templeSeparation;
        i = 31 * i + this.templeMinSeparation;
        i = 31 * i + this.monumentChance;
        i = 31 * i + this.monumentSpacing;
        i = 31 * i + this.monumentSeparation;
        i = 31 * i + this.mansionSpacing;
        i = 31 * i + this.mansionChance;
        i = 31 * i + this.strongholdDistance;
        i = 31 * i + this.strongholdCount;
        i = 31 * i + this.strongholdSpread;
        i = 31 * i + this.strongholdChance;
        i = 31 * i + this.mineshaftSpacing;
        i = 31 * i + this.mineshaftSeparation;
        i = 31 * i + this.oceanRuinChance;
        i = 31 * i + this.oceanRuinSize;
        i = 31 * i + this.lakeSpacing;
        i = 31 * i + this.lakeSize;
        i = 31 * i + this.lakeMinSize;
        i = 31 * i + this.lakeChanceZ;
        i = 31 * i + this.biomeBlendRadius;
        i = 31 * i + this.biomeBlendSize;
        i = 31 * i + this.biomeBlendFactor;
        i = 31 * i + this.biomeEdgeChance;
        i = 31 * i + this.noiseOctaves;
        i = 31 * i + this.surfaceOctaves;
        i = 31 * i + this.scatterCount;
        i = 31 * i + this.spawnRadius;
        i = 31 * i + this.spawnHeight;
        return i;
    }

    /**
     * Each call builds a new RenderSettings2 from this instance; what that object keeps of it is
     * up to RenderSettings2.
     */
    public RenderSettings2 toBuilder()
    {
        return new RenderSettings2(this);
    }
}
