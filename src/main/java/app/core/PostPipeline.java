/*
 * Builds an ordered chain of post-processing passes from a JSON resource. The constructor records
 * the screen size from the main target and sets the projection, then loadConfig reads "targets"
 * into named framebuffers and then "passes", each with its input and output target, optional aux
 * targets and uniforms. Passes look targets up by name, so targets must be parsed first, and
 * "minecraft:main" names the main target. update advances a looping timer and renders each pass in
 * list order, resize reshapes the projection and full-size targets, and close frees targets and
 * passes.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.lwjgl.util.vector.Matrix4f;

public class PostPipeline
{
    /**
     * Reached by the name "minecraft:main" and kept out of the targets map, so close never deletes
     * it.
     */
    public final Framebuffer mainTarget;
    private final ResourceSource resourceManager;
    private final String name;
    /**
     * Kept in insertion order; parseUniform relies on the last element being the pass just added.
     */
    public final List<PostProcessor> passes = Lists.newArrayList();
    private final Map<String, Framebuffer> targets = Maps.newHashMap();
    /**
     * Holds only targets whose size matched the screen when they were made; only these follow
     * resize.
     */
    private final List<Framebuffer> fullSizeTargets = Lists.newArrayList();
    private Matrix4f projectionMatrix;
    private int screenWidth;
    private int screenHeight;
    /**
     * Accumulated time that update keeps at or below 20.
     */
    private float loopTime;
    /**
     * The previous tickDelta, used to detect when the value has wrapped back down.
     */
    private float lastTime;

    public PostPipeline(TextureManager textureManagerIn, ResourceSource resourceManagerIn, Framebuffer mainTargetIn, ResourceLocation locationIn) throws ConfigParseException, IOException, JsonSyntaxException
    {
        this.resourceManager = resourceManagerIn;
        this.mainTarget = mainTargetIn;
        this.loopTime = 0.0F;
        this.lastTime = 0.0F;
        // Viewport size seeds the screen size used as the default target size and for the
        // full-size test.
        this.screenWidth = mainTargetIn.viewportWidth;
        this.screenHeight = mainTargetIn.viewportHeight;
        this.name = locationIn.toString();
        this.updateProjection();
        this.loadConfig(textureManagerIn, locationIn);
    }

    public void loadConfig(TextureManager textureManagerIn, ResourceLocation locationIn) throws ConfigParseException, IOException, JsonSyntaxException
    {
        JsonParser jsonparser = new JsonParser();
        Resource iresource = null;
        try
        {
            iresource = this.resourceManager.getResource(locationIn);
            // The whole resource is read as UTF-8 text and must hold a JSON object at top level;
            // anything else throws and is wrapped by the outer catch.
            JsonObject jsonobject = jsonparser.parse(IOUtils.toString(iresource.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();

            // Targets are parsed before passes because parsePass resolves its target names against
            // the map filled here.
            if (JsonHelper.hasJsonArray(jsonobject, "targets"))
            {
                JsonArray jsonarray = jsonobject.getAsJsonArray("targets");
                int i = 0;

                for (JsonElement jsonelement : jsonarray)
                {
                    try
                    {
                        this.parseTarget(jsonelement);
                    }
                    catch (Exception exception2)
                    {
                        ConfigParseException jsonexception1 = ConfigParseException.wrap(exception2);
                        // The failing element's index is tagged, so a bad third entry reports
                        // "targets[2]", and the outer catch then adds the resource path.
                        jsonexception1.addName("targets[" + i + "]");
                        throw jsonexception1;
                    }

                    ++i;
                }
            }

            if (JsonHelper.hasJsonArray(jsonobject, "passes"))
            {
                JsonArray jsonarray1 = jsonobject.getAsJsonArray("passes");
                int j = 0;

                for (JsonElement jsonelement1 : jsonarray1)
                {
                    try
                    {
                        this.parsePass(textureManagerIn, jsonelement1);
                    }
                    catch (Exception exception1)
                    {
                        ConfigParseException jsonexception2 = ConfigParseException.wrap(exception1);
                        jsonexception2.addName("passes[" + j + "]");
                        throw jsonexception2;
                    }

                    ++j;
                }
            }
        }
        catch (Exception exception)
        {
            ConfigParseException jsonexception = ConfigParseException.wrap(exception);
            jsonexception.pushPath(locationIn.getPath());
            throw jsonexception;
        }
        finally
        {
            // Runs on success and failure; iresource is still null if getResource threw, and
            // closeQuietly accepts null.
            IOUtils.closeQuietly(iresource);
        }
    }

    private void parseTarget(JsonElement targetJson) throws ConfigParseException
    {
        // A bare string makes a screen-sized target with that name.
        if (JsonHelper.isString2(targetJson))
        {
            this.addTarget(targetJson.getAsString(), this.screenWidth, this.screenHeight);
        }
        else
        {
            JsonObject jsonobject = JsonHelper.getJsonObject(targetJson, "target");
            String s = JsonHelper.getRequiredString(jsonobject, "name");
            // Width and height default to the screen size, so an object with only a name still
            // lands in fullSizeTargets.
            int i = JsonHelper.getIntOrDefault(jsonobject, "width", this.screenWidth);
            int j = JsonHelper.getIntOrDefault(jsonobject, "height", this.screenHeight);

            // Only the object form rejects a name that is already in the map.
            if (this.targets.containsKey(s))
            {
                throw new ConfigParseException(s + " is already defined");
            }

            this.addTarget(s, i, j);
        }
    }

    private void parsePass(TextureManager textureManagerIn, JsonElement passJson) throws ConfigParseException, IOException
    {
        JsonObject jsonobject = JsonHelper.getJsonObject(passJson, "pass");
        String s = JsonHelper.getRequiredString(jsonobject, "name");
        String inTarget = JsonHelper.getRequiredString(jsonobject, "intarget");
        String outTarget = JsonHelper.getRequiredString(jsonobject, "outtarget");
        // Both names are resolved before addPass, so a missing target fails before any pass is
        // appended.
        Framebuffer framebuffer = this.findTarget(inTarget);
        Framebuffer framebuffer1 = this.findTarget(outTarget);

        if (framebuffer == null)
        {
            throw new ConfigParseException("Input target '" + inTarget + "' does not exist");

        }
        else if (framebuffer1 == null)
        {
            throw new ConfigParseException("Output target '" + outTarget + "' does not exist");
        }
        else
        {
            PostProcessor postprocessor = this.addPass(s, framebuffer, framebuffer1);
            // Aux targets are optional; a missing array skips this block.
            JsonArray jsonarray = JsonHelper.getJsonArrayOrDefault(jsonobject, "auxtargets", (JsonArray)null);

            if (jsonarray != null)
            {
                int i = 0;

                for (JsonElement jsonelement : jsonarray)
                {
                    try
                    {
                        JsonObject jsonobject1 = JsonHelper.getJsonObject(jsonelement, "auxtarget");
                        String s1 = JsonHelper.getRequiredString(jsonobject1, "name");
                        String s2 = JsonHelper.getRequiredString(jsonobject1, "id");
                        // An id that names no target is tried as the texture
                        // "textures/effect/<id>.png" instead.
                        Framebuffer framebuffer2 = this.findTarget(s2);

                        if (framebuffer2 == null)
                        {
                            ResourceLocation resourcelocation = new ResourceLocation("textures/effect/" + s2 + ".png");
                            Resource iresource = null;

                            try
                            {
                                // The resource is opened only to prove it exists and is closed at
                                // once; a missing file becomes a config error naming the id.
                                iresource = this.resourceManager.getResource(resourcelocation);
                            }
                            catch (FileNotFoundException filenotfoundexception)
                            {
                                throw new ConfigParseException("Render target or texture '" + s2 + "' does not exist");
                            }
                            finally
                            {
                                IOUtils.closeQuietly(iresource);
                            }

                            textureManagerIn.loadTexture(resourcelocation);
                            ShadersTexture texture = textureManagerIn.getTexture(resourcelocation);
                            // Texture aux targets must give width, height and bilinear, since a
                            // texture carries no size here.
                            int j = JsonHelper.getRequiredInt(jsonobject1, "width");
                            int k = JsonHelper.getRequiredInt(jsonobject1, "height");
                            boolean flag = JsonHelper.getRequiredBoolean(jsonobject1, "bilinear");

                            // The flag picks one of two filter values and sets it for both texture
                            // parameters.
                            if (flag)
                            {
                                GlStateCache.texParameteri(3553, 10241, 9729);
                                GlStateCache.texParameteri(3553, 10240, 9729);
                            }
                            else
                            {
                                GlStateCache.texParameteri(3553, 10241, 9728);
                                GlStateCache.texParameteri(3553, 10240, 9728);
                            }

                            postprocessor.addAuxTarget(s1, texture.getGlTextureId(), j, k);
                        }
                        else
                        {
                            // A framebuffer aux target takes its size from the framebuffer's own
                            // texture size.
                            postprocessor.addAuxTarget(s1, framebuffer2, framebuffer2.textureWidth, framebuffer2.textureHeight);
                        }
                    }
                    catch (Exception exception1)
                    {
                        ConfigParseException jsonexception = ConfigParseException.wrap(exception1);
                        jsonexception.addName("auxtargets[" + i + "]");
                        throw jsonexception;
                    }

                    ++i;
                }
            }

            // Uniforms are set on the pass just appended, through parseUniform.
            JsonArray jsonarray1 = JsonHelper.getJsonArrayOrDefault(jsonobject, "uniforms", (JsonArray)null);

            if (jsonarray1 != null)
            {
                int l = 0;

                for (JsonElement jsonelement1 : jsonarray1)
                {
                    try
                    {
                        this.parseUniform(jsonelement1);
                    }
                    catch (Exception exception)
                    {
                        ConfigParseException jsonexception1 = ConfigParseException.wrap(exception);
                        jsonexception1.addName("uniforms[" + l + "]");
                        throw jsonexception1;
                    }

                    ++l;
                }
            }
        }
    }

    private void parseUniform(JsonElement uniformJson) throws ConfigParseException
    {
        JsonObject jsonobject = JsonHelper.getJsonObject(uniformJson, "uniform");
        String s = JsonHelper.getRequiredString(jsonobject, "name");
        // Reads the last pass, so this is valid only after addPass; with an empty list it would
        // throw.
        ShaderUniform uniform = this.passes.get(this.passes.size() - 1).getShaderGroup().getUniform(s);

        if (uniform == null)
        {
            throw new ConfigParseException("Uniform '" + s + "' does not exist");
        }
        else
        {
            // Room for four values; a fifth throws at the array write inside the try and is
            // reported as "values[4]".
            float[] afloat = new float[4];
            int i = 0;

            for (JsonElement jsonelement : JsonHelper.getRequiredJsonArray(jsonobject, "values"))
            {
                try
                {
                    afloat[i] = JsonHelper.getFloat(jsonelement, "value");
                }
                catch (Exception exception1)
                {
                    ConfigParseException jsonexception = ConfigParseException.wrap(exception1);
                    jsonexception.addName("values[" + i + "]");
                    throw jsonexception;
                }

                ++i;
            }

            // The value count picks the setter, so [1.0, 0.5] calls set(1.0, 0.5). Zero values
            // match no case and leave the uniform unchanged.
            switch (i)
            {
                case 1:
                    uniform.set(afloat[0]);
                    break;
                case 2:
                    uniform.set(afloat[0], afloat[1]);
                    break;
                case 3:
                    uniform.set(afloat[0], afloat[1], afloat[2]);
                    break;
                case 4:
                    uniform.set(afloat[0], afloat[1], afloat[2], afloat[3]);
            }
        }
    }

    public Framebuffer getTarget(String targetName)
    {
        return this.targets.get(targetName);
    }

    public void addTarget(String targetName, int width, int height)
    {
        // Each target is cleared to transparent black and replaces any entry of the same name in
        // the map.
        Framebuffer framebuffer = new Framebuffer(width, height, true);
        framebuffer.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        this.targets.put(targetName, framebuffer);

        // The size must match exactly: with an 854x480 screen, a 427x240 target keeps its size
        // through every resize.
        if (width == this.screenWidth && height == this.screenHeight)
        {
            this.fullSizeTargets.add(framebuffer);
        }
    }

    /**
     * Frees every named target and closes each pass, then empties the pass list; the targets map
     * keeps its entries.
     */
    public void close()
    {
        for (Framebuffer framebuffer : this.targets.values())
        {
            framebuffer.deleteFramebuffer();
        }

        for (PostProcessor postprocessor : this.passes)
        {
            postprocessor.close();
        }

        this.passes.clear();
    }

    public PostProcessor addPass(String pathName, Framebuffer inFbo, Framebuffer outFbo) throws ConfigParseException, IOException
    {
        PostProcessor postprocessor = new PostProcessor(this.resourceManager, pathName, inFbo, outFbo);
        // Inserting at the current size appends, so passes run in the order the JSON lists them.
        this.passes.add(this.passes.size(), postprocessor);
        return postprocessor;
    }

    /**
     * Scale terms come from the main target's texture size, so a width of 800 gives m00 = 0.0025
     * and a height of 600 gives m11 ≈ -0.00333.
     */
    private void updateProjection()
    {
        this.projectionMatrix = new Matrix4f();
        this.projectionMatrix.setIdentity();
        this.projectionMatrix.m00 = 2.0F / this.mainTarget.textureWidth;
        this.projectionMatrix.m11 = 2.0F / -this.mainTarget.textureHeight;
        this.projectionMatrix.m22 = -0.0020001999F;
        this.projectionMatrix.m33 = 1.0F;
        this.projectionMatrix.m03 = -1.0F;
        this.projectionMatrix.m13 = 1.0F;
        this.projectionMatrix.m23 = -1.0001999F;
    }

    public void resize(int width, int height)
    {
        // The screen size is taken from the main target's texture size, not from the arguments,
        // and later full-size tests use it.
        this.screenWidth = this.mainTarget.textureWidth;
        this.screenHeight = this.mainTarget.textureHeight;
        this.updateProjection();

        for (PostProcessor postprocessor : this.passes)
        {
            // Every pass gets the new projection, then full-size targets are resized to the given
            // width and height.
            postprocessor.setProjectionMatrix(this.projectionMatrix);
        }

        for (Framebuffer framebuffer : this.fullSizeTargets)
        {
            framebuffer.resize(width, height);
        }
    }

    public void update(float tickDelta)
    {
        // A drop in tickDelta counts as a wrap: with lastTime 0.9 and tickDelta 0.1, it adds 0.1
        // up to 1 and then 0.1, so 0.2 in all.
        if (tickDelta < this.lastTime)
        {
            this.loopTime += 1.0F - this.lastTime;
            this.loopTime += tickDelta;
        }
        else
        {
            this.loopTime += tickDelta - this.lastTime;
        }

        this.lastTime = tickDelta;

        // Wraps the timer into a 20-unit cycle, so 20.3 becomes 0.3 and each pass then gets 0.3 /
        // 20 = 0.015.
        while (this.loopTime > 20.0F)
        {
            this.loopTime -= 20.0F;
        }

        for (PostProcessor postprocessor : this.passes)
        {
            postprocessor.render(this.loopTime / 20.0F);
        }
    }

    public final String getName()
    {
        return this.name;
    }

    private Framebuffer findTarget(String inTarget)
    {
        // Null gives null, "minecraft:main" gives the main target, and any other name gives the
        // map entry or null if absent.
        return inTarget == null ? null : (inTarget.equals("minecraft:main") ? this.mainTarget : this.targets.get(inTarget));
    }
}
