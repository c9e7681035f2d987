/*
 * A compiled OpenGL shader object, cached by name in its ShaderManager and shared through a use
 * count. load compiles a shader once per name and caches it. bind attaches it to a program and
 * raises the count. unbind lowers the count, and at zero or below it deletes the GL shader and
 * removes the cache entry, so a later load compiles it again.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.lwjgl.BufferUtils;

public class ShaderProgram
{
    private final ShaderManager manager;
    private final String name;
    private final int programId;
    /**
     * The number of bind calls not yet matched by unbind calls.
     */
    private int useCount;

    /**
     * Private, so instances only come from load, which registers them in the cache.
     */
    private ShaderProgram(ShaderManager manager, int programId, String name)
    {
        this.manager = manager;
        this.programId = programId;
        this.name = name;
    }

    public void bind(ShaderProgram2 program)
    {
        ++this.useCount;
        OpenGlHelper.glAttachShader(program.getProgram(), this.programId);
    }

    public void unbind(ShaderProgram2 manager)
    {
        --this.useCount;

        // An unbind without an earlier bind also drops the count to zero or below, which triggers
        // deletion.
        if (this.useCount <= 0)
        {
            OpenGlHelper.glDeleteShader(this.programId);
            this.manager.getLoadedShaders().remove(this.name);
        }
    }

    public String getName()
    {
        return this.name;
    }

    public static ShaderProgram load(ResourceSource resourceManager, ShaderManager manager, String name) throws IOException
    {
        // A cache hit returns the existing instance with no resource read or compile.
        ShaderProgram shaderloader = (ShaderProgram)manager.getLoadedShaders().get(name);

        if (shaderloader == null)
        {
            // The resource path is "shaders/program/" plus the name plus the manager's extension.
            ResourceLocation resourcelocation = new ResourceLocation("shaders/program/" + name + manager.getShaderExtension());
            Resource iresource = resourceManager.getResource(resourcelocation);

            try
            {
                byte[] abyte = IOUtils.toByteArray(new BufferedInputStream(iresource.openStream()));
                ByteBuffer bytebuffer = BufferUtils.createByteBuffer(abyte.length);
                bytebuffer.put(abyte);
                // The position is reset to 0 after the put, so glShaderSource reads the source
                // from the start.
                bytebuffer.position(0);
                int i = OpenGlHelper.glCreateShader(ShaderManager.getShaderType(manager));
                OpenGlHelper.glShaderSource(i, bytebuffer);
                OpenGlHelper.glCompileShader(i);

                // A compile status of 0 means failure. The info log, at most 32768 characters and
                // trimmed, is thrown with the resource path pushed.
                if (OpenGlHelper.glGetShaderi(i, OpenGlHelper.GL_COMPILE_STATUS) == 0)
                {
                    String s = StringUtils.trim(OpenGlHelper.glGetShaderInfoLog(i, 32768));
                    ConfigParseException jsonexception = new ConfigParseException("Couldn't compile " + manager.getShaderName() + " program: " + s);
                    jsonexception.pushPath(resourcelocation.getPath());
                    throw jsonexception;
                }

                shaderloader = new ShaderProgram(manager, i, name);
                // The new entry starts with a use count of 0 until bind is called.
                manager.getLoadedShaders().put(name, shaderloader);
            }
            finally
            {
                // The resource is closed on success and on the compile exception alike.
                IOUtils.closeQuietly(iresource);
            }
        }

        return shaderloader;
    }
}
