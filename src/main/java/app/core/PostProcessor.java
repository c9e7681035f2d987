/*
 * Runs one shader pass that reads mainTarget and any auxiliary samplers, then writes into
 * outputTarget by drawing one quad the size of the output texture. addAuxTarget appends to four
 * parallel lists together. Index i therefore refers to the same input in each list and is also the
 * N in that input's AuxSizeN uniform. render reads projectionMatrix on every call, and that field
 * stays null until setProjectionMatrix is called. close deletes the shader program that render
 * uses.
 */
package app.core;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.util.vector.Matrix4f;

public class PostProcessor {

    private final ShaderProgram2 shaderGroup;
    public final Framebuffer mainTarget;
    public final Framebuffer outputTarget;
    /**
     * Holds Framebuffer instances or other sampler objects; after render, only the Framebuffer
     * entries are unbound.
     */
    private final List<Object> auxTargets = Lists.newArrayList();
    private final List<String> auxNames = Lists.newArrayList();
    private final List<Integer> auxWidths = Lists.newArrayList();
    private final List<Integer> auxHeights = Lists.newArrayList();
    private Matrix4f projectionMatrix;

    public PostProcessor(ResourceSource resourceSource, String programName, Framebuffer mainTarget, Framebuffer outputTarget) throws ConfigParseException, IOException
    {
        this.shaderGroup = new ShaderProgram2(resourceSource, programName);
        this.mainTarget = mainTarget;
        this.outputTarget = outputTarget;
    }

    public void close()
    {
        this.shaderGroup.delete();
    }

    /**
     * Appends to all four lists at their current ends, which keeps them equal in length; duplicate
     * names are not checked.
     */
    public void addAuxTarget(String name, Object auxTarget, int width, int height)
    {
        this.auxNames.add(this.auxNames.size(), name);
        this.auxTargets.add(this.auxTargets.size(), auxTarget);
        this.auxWidths.add(this.auxWidths.size(), Integer.valueOf(width));
        this.auxHeights.add(this.auxHeights.size(), Integer.valueOf(height));
    }

    /**
     * Puts GL into a neutral state for the pass: white color; blending, depth test, alpha test,
     * fog, lighting and color material off; texturing on with texture 0 bound.
     */
    private void setupState()
    {
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.disableBlend();
        GlStateManager.disableDepthTest();
        GlStateManager.disableAlphaTest();
        GlStateManager.disableFog();
        GlStateManager.disableLighting();
        GlStateManager.disableColorMaterial();
        GlStateManager.enableTexture2D();
        GlStateManager.bindTexture(0);
    }

    public void setProjectionMatrix(Matrix4f projectionMatrix)
    {
        this.projectionMatrix = projectionMatrix;
    }

    public void render(float partialTicks)
    {
        this.setupState();
        // mainTarget stops being the render target before it is sampled as DiffuseSampler.
        this.mainTarget.unbindFramebuffer();
        float textureWidth = this.outputTarget.textureWidth;
        float textureHeight = this.outputTarget.textureHeight;
        // The viewport and the quad below both use outputTarget's size, not mainTarget's.
        GlStateManager.viewport(0, 0, (int)textureWidth, (int)textureHeight);
        this.shaderGroup.addSampler("DiffuseSampler", this.mainTarget);

        for (int i = 0; i < this.auxTargets.size(); ++i)
        {
            this.shaderGroup.addSampler(this.auxNames.get(i), this.auxTargets.get(i));
            // The first auxiliary input sets uniform AuxSize0 to its stored width and height.
            this.shaderGroup.getUniform("AuxSize" + i).set(this.auxWidths.get(i).intValue(), this.auxHeights.get(i).intValue());
        }

        this.shaderGroup.getUniform("ProjMat").set(this.projectionMatrix);
        this.shaderGroup.getUniform("InSize").set(this.mainTarget.textureWidth, this.mainTarget.textureHeight);
        this.shaderGroup.getUniform("OutSize").set(textureWidth, textureHeight);
        this.shaderGroup.getUniform("Time").set(partialTicks);
        Minecraft minecraft = Minecraft.getMinecraft();
        this.shaderGroup.getUniform("ScreenSize").set(minecraft.displayWidth, minecraft.displayHeight);
        this.shaderGroup.use();
        this.outputTarget.clear();
        this.outputTarget.bindWrite(false);
        // Depth writes are off while the quad at z 500 is drawn and are turned back on right
        // after.
        GlStateManager.depthMask(false);
        GlStateManager.colorMask(true, true, true, true);
        SharedBuffers sharedBuffers = SharedBuffers.getInstance();
        BufferBuilder buffer = sharedBuffers.getBuffer();
        buffer.begin(7, DefaultVertexFormats.positionColorFormat);
        // Four white vertices, from (0, height) around to (0, 0), cover the whole output texture.
        buffer.pos(0.0D, textureHeight, 500.0D).colorRgba(255, 255, 255, 255).endVertex();
        buffer.pos(textureWidth, textureHeight, 500.0D).colorRgba(255, 255, 255, 255).endVertex();
        buffer.pos(textureWidth, 0.0D, 500.0D).colorRgba(255, 255, 255, 255).endVertex();
        buffer.pos(0.0D, 0.0D, 500.0D).colorRgba(255, 255, 255, 255).endVertex();
        sharedBuffers.draw();
        GlStateManager.depthMask(true);
        GlStateManager.colorMask(true, true, true, true);
        // Teardown runs in order: shader, output target, then the textures of mainTarget and of
        // each Framebuffer auxiliary.
        this.shaderGroup.unbind();
        this.outputTarget.unbindFramebuffer();
        this.mainTarget.unbindTexture();

        for (Object object : this.auxTargets)
        {
            if (object instanceof Framebuffer)
            {
                ((Framebuffer)object).unbindTexture();
            }
        }
    }

    public ShaderProgram2 getShaderGroup()
    {
        return this.shaderGroup;
    }
}
