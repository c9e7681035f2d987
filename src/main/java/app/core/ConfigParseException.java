/*
 * An IOException pairing a detail message with a list of SourceLocation entries, where index 0 is
 * the entry being filled. addName adds frames to that entry. pushPath stamps it with a file path
 * and inserts a fresh entry in front of it. getMessage reports the entry created by the
 * constructor, which stays at the end of the list.
 */
package app.core;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ConfigParseException extends IOException
{
    /**
     * Never empty, since both constructors seed one entry.
     */
    private final List<SourceLocation> entries = Lists.<SourceLocation>newArrayList();
    private final String detail;

    public ConfigParseException(String detail)
    {
        this.entries.add(new SourceLocation());
        this.detail = detail;
    }

    public ConfigParseException(String detail, Throwable cause)
    {
        super(cause);
        this.entries.add(new SourceLocation());
        this.detail = detail;
    }

    public void addName(String name)
    {
        this.entries.get(0).addFrame(name);
    }

    public void pushPath(String path)
    {
        this.entries.get(0).fileName = path;
        this.entries.add(0, new SourceLocation());
    }

    @Override
    public String getMessage()
    {
        return "Invalid " + this.entries.get(this.entries.size() - 1) + ": " + this.detail;
    }

    public static ConfigParseException wrap(Exception exception)
    {
        if (exception instanceof ConfigParseException)
        {
            return (ConfigParseException)exception;
        }
        else
        {
            String s = exception.getMessage();

            if (exception instanceof FileNotFoundException)
            {
                // A missing file gets a fixed message in place of the exception's own text.
                s = "File not found";
            }

            return new ConfigParseException(s, exception);
        }
    }
}
