/*
 * Parses a model from JSON through a Gson instance with custom deserializers, then serves each
 * property from its own data or from a linked parent model. resolveParent must be called with a
 * map of loaded models before any parent fallback works; until then every lookup uses only local
 * data. Texture names are followed through '#' references across the chain, restarting from the
 * model where the lookup began so that a child's definitions take effect. checkForCycles walks the
 * parent links of a whole map and throws when any chain loops.
 */
package app.core;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A block or item model read from JSON. Elements, gui3d, ambientOcclusion, textures and display
 * transforms fall back to a parent model once resolveParent has linked it.
 */
public class ModelBlock
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Used by fromReader; it registers one adapter per model part type alongside the one for
     * ModelBlock itself.
     */
    @VisibleForTesting
    static final Gson GSON = (new GsonBuilder()).registerTypeAdapter(ModelBlock.class, new ModelDeserializer()).registerTypeAdapter(BlockModelFace.class, new BlockModelFaceDeserializer()).registerTypeAdapter(ChunkRecord.class, new ChunkRecordDeserializer()).registerTypeAdapter(TextureUvs.class, new TextureUvsDeserializer()).registerTypeAdapter(Transformation.class, new TransformationDeserializer()).registerTypeAdapter(ItemTransforms.class, new ItemTransformsDeserializer()).registerTypeAdapter(ThresholdCheck.class, new ModelOverrideDeserializer()).create();
    private final List<BlockModelFace> elements;
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final ItemTransforms display;
    private final List<ThresholdCheck> overrides;
    /** the name of this model, shown in texture resolve warnings */
    public String location = "";
    @VisibleForTesting
    protected final Map<String, String> textures;
    @VisibleForTesting
    protected ModelBlock parent;
    @VisibleForTesting
    protected ResourceLocation parentLocation;

    public static ModelBlock fromReader(Reader reader)
    {
        return JsonHelper.fromReader(GSON, reader, ModelBlock.class, false);
    }

    public static ModelBlock fromString(String json)
    {
        return fromReader(new StringReader(json));
    }

    public ModelBlock(@Nullable ResourceLocation parentLocation, List<BlockModelFace> elements, Map<String, String> textures, boolean gui3d, boolean ambientOcclusion, ItemTransforms display, List<ThresholdCheck> overrides)
    {
        this.elements = elements;
        this.gui3d = gui3d;
        this.ambientOcclusion = ambientOcclusion;
        this.textures = textures;
        this.parentLocation = parentLocation;
        this.display = display;
        this.overrides = overrides;
    }

    public List<BlockModelFace> getElements()
    {
        // Own elements win when any are present; an empty list with a linked parent defers to the
        // parent, which may defer again further up the chain.
        return this.elements.isEmpty() && this.hasParent() ? this.parent.getElements() : this.elements;
    }

    private boolean hasParent()
    {
        return this.parent != null;
    }

    /**
     * Once a parent is linked, this model's own gui3d flag is ignored and the value comes from the
     * topmost linked model; isAmbientOcclusion below works the same way.
     */
    public boolean isGui3d()
    {
        return this.hasParent() ? this.parent.isGui3d() : this.gui3d;
    }

    public boolean isAmbientOcclusion()
    {
        return this.hasParent() ? this.parent.isAmbientOcclusion() : this.ambientOcclusion;
    }

    /**
     * True when no parent is named, or when the named parent is linked and itself resolved, so one
     * missing link anywhere up the chain makes every model below it unresolved.
     */
    public boolean isResolved()
    {
        return this.parentLocation == null || this.parent != null && this.parent.isResolved();
    }

    /**
     * A parent location absent from the map leaves parent null, so isResolved stays false; calling
     * again with a fuller map can link it later. The linked parent is not resolved by this call.
     */
    public void resolveParent(Map<ResourceLocation, ModelBlock> models)
    {
        if (this.parentLocation != null)
        {
            this.parent = models.get(this.parentLocation);
        }
    }

    /**
     * Collected into a hash set, so overrides naming the same location appear once and their order
     * is not kept.
     */
    public Collection<ResourceLocation> getOverrideLocations()
    {
        Set<ResourceLocation> set = Sets.newHashSet();

        for (ThresholdCheck itemoverride : this.overrides)
        {
            set.add(itemoverride.getName());
        }

        return set;
    }

    protected List<ThresholdCheck> getOverrides()
    {
        return this.overrides;
    }

    public RuleChain getItemOverrides()
    {
        // Models without overrides share RuleChain.EMPTY instead of building a new chain.
        return this.overrides.isEmpty() ? RuleChain.EMPTY : new RuleChain(this.overrides);
    }

    public boolean hasTexture(String textureName)
    {
        // Any name that resolves to missingno, whether unset, looping or still a reference, counts
        // as absent.
        return !"missingno".equals(this.resolveTexture(textureName));
    }

    public String resolveTexture(String textureName)
    {
        // Bare names get a '#' prefix so lookupTexture treats them as keys into the texture map.
        if (!this.isReference(textureName))
        {
            textureName = '#' + textureName;
        }

        return this.lookupTexture(textureName, new TextureResolveState(this));
    }

    /**
     * Map keys are stored without the '#', hence the substring. A key missing here is looked up in
     * the parent with the same state; a value that is itself a reference is looked up again from
     * state.origin, so a child's definition can satisfy a reference written in its parent.
     * Example: a lone model with textures {a: #a} finds #a, sets lastVisited to itself, re-enters
     * and hits the upward-reference check, giving missingno.
     */
    private String lookupTexture(String textureName, TextureResolveState state)
    {
        if (this.isReference(textureName))
        {
            if (this == state.lastVisited)
            {
                LOGGER.warn("Unable to resolve texture due to upward reference: {} in {}", textureName, this.location);
                return "missingno";
            }
            else
            {
                String s = this.textures.get(textureName.substring(1));

                if (s == null && this.hasParent())
                {
                    s = this.parent.lookupTexture(textureName, state);
                }

                // Set before the re-lookup from origin, so a re-lookup that lands back on this
                // model is caught by the check above instead of recursing without end.
                state.lastVisited = this;

                if (s != null && this.isReference(s))
                {
                    s = state.origin.lookupTexture(s, state);
                }

                // A value that still starts with '#' after both steps is reported as missingno
                // rather than returned.
                return s != null && !this.isReference(s) ? s : "missingno";
            }
        }
        else
        {
            return textureName;
        }
    }

    private boolean isReference(String name)
    {
        // Throws StringIndexOutOfBoundsException on an empty string, so texture names and values
        // must be non-empty.
        return name.charAt(0) == '#';
    }

    @Nullable
    public ResourceLocation getParentLocation()
    {
        return this.parentLocation;
    }

    /**
     * Follows linked parents to the first model with none; a model with a parentLocation that was
     * never linked still counts as the root.
     */
    public ModelBlock getRootModel()
    {
        return this.hasParent() ? this.parent.getRootModel() : this;
    }

    public ItemTransforms getItemTransforms()
    {
        // Each of the eight transform types is resolved on its own, so one ItemTransforms can mix
        // values taken from several models in the chain.
        Transformation transformationvec3d = this.getTransform(TransformType.THIRD_PERSON_LEFT_HAND);
        Transformation transformationvec3d1 = this.getTransform(TransformType.THIRD_PERSON_RIGHT_HAND);
        Transformation transformationvec3d2 = this.getTransform(TransformType.FIRST_PERSON_LEFT_HAND);
        Transformation transformationvec3d3 = this.getTransform(TransformType.FIRST_PERSON_RIGHT_HAND);
        Transformation transformationvec3d4 = this.getTransform(TransformType.HEAD);
        Transformation transformationvec3d5 = this.getTransform(TransformType.GUI);
        Transformation transformationvec3d6 = this.getTransform(TransformType.GROUND);
        Transformation transformationvec3d7 = this.getTransform(TransformType.FIXED);
        return new ItemTransforms(transformationvec3d, transformationvec3d1, transformationvec3d2, transformationvec3d3, transformationvec3d4, transformationvec3d5, transformationvec3d6, transformationvec3d7);
    }

    private Transformation getTransform(TransformType type)
    {
        // Consults the parent only when this model's display lacks that type, so a child overrides
        // per type rather than all at once.
        return this.parent != null && !this.display.hasTransform(type) ? this.parent.getTransform(type) : this.display.getTransform(type);
    }

    public static void checkForCycles(Map<ResourceLocation, ModelBlock> models)
    {
        // Tortoise-and-hare walk: modelblock1 steps one parent at a time and modelblock2 two.
        // Reaching a null parent throws NullPointerException, which is caught to mean the chain
        // ends, and the model is skipped. If the two meet, the chain loops and RuntimeFailure
        // leaves the method. Example: a model whose parent is itself makes both pointers that
        // model, so it throws at once.
        for (ModelBlock modelblock : models.values())
        {
            try
            {
                ModelBlock modelblock1 = modelblock.parent;
                ModelBlock modelblock2 = modelblock1.parent;

                while (modelblock1 != modelblock2)
                {
                    modelblock1 = modelblock1.parent;
                    modelblock2 = modelblock2.parent.parent;
                }

                throw new RuntimeFailure();
            }
            catch (NullPointerException e)
            {
                ;
            }
        }
    }
}
