/*
 * Describes the byte layout of one vertex as an ordered list of elements. addElement records each
 * element's start as the running vertexSize and notes where the color, the normal and each UV set
 * begin. It then grows vertexSize by the element's size. The has and get offset methods read those
 * records, and clear resets them. equals and hashCode compare the elements, the offsets and the
 * total size.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VertexFormat {

    private static final Logger LOGGER = LogManager.getLogger();
    private final List<VertexElement> elements = Lists.newArrayList();
    private final List<Integer> offsets = Lists.newArrayList();
    private int vertexSize;
    /**
     * -1 means there is no color element; hasColor and hasNormal test for a value of 0 or more.
     */
    private int colorOffset = -1;
    private final List<Integer> uvOffsets = Lists.newArrayList();
    private int normalOffset = -1;

    /**
     * Builds the copy through addElement, so offsets are recomputed, then takes the source's
     * vertexSize as is.
     */
    public VertexFormat(VertexFormat source)
    {
        this();

        for (int i = 0; i < source.getElementCount(); ++i)
        {
            this.addElement(source.getElement(i));
        }

        this.vertexSize = source.getVertexSize();
    }

    public VertexFormat() {}

    public void clear()
    {
        this.elements.clear();
        this.offsets.clear();
        this.colorOffset = -1;
        this.uvOffsets.clear();
        this.normalOffset = -1;
        this.vertexSize = 0;
    }

    public VertexFormat addElement(VertexElement element)
    {
        // Only one position element is allowed; a second one is logged and skipped, and the format
        // stays unchanged.
        if (element.isPosition() && this.hasPosition())
        {
            LOGGER.warn("VertexFormat error: Trying to add a position VertexFormatElement when one already exists, ignoring.");
            return this;
        }
        else
        {
            this.elements.add(element);
            // A new element starts where the earlier ones end: after a 12-byte element and a
            // 4-byte element, the third gets offset 16.
            this.offsets.add(Integer.valueOf(this.vertexSize));

            switch (element.getUsage())
            {
                case NORMAL:
                    this.normalOffset = this.vertexSize;
                    break;

                case COLOR:
                    this.colorOffset = this.vertexSize;
                    break;

                case UV:
                    // UV offsets are inserted at the element's own index, so that index must not
                    // exceed the number of UV sets already added, or the list throws
                    // IndexOutOfBoundsException.
                    this.uvOffsets.add(element.getIndex(), Integer.valueOf(this.vertexSize));
                    break;

                default:
                    break;
            }

            this.vertexSize += element.getSize();
            return this;
        }
    }

    public boolean hasNormal()
    {
        return this.normalOffset >= 0;
    }

    public int getNormalOffset()
    {
        return this.normalOffset;
    }

    public boolean hasColor()
    {
        return this.colorOffset >= 0;
    }

    public int getColorOffset()
    {
        return this.colorOffset;
    }

    public boolean hasUvOffset(int index)
    {
        // True when index is below the number of recorded UV offsets; index 0 is true once one UV
        // element exists.
        return this.uvOffsets.size() - 1 >= index;
    }

    public int getUvOffset(int index)
    {
        return this.uvOffsets.get(index).intValue();
    }

    @Override
    public String toString()
    {
        String s = "format: " + this.elements.size() + " elements: ";

        for (int i = 0; i < this.elements.size(); ++i)
        {
            s = s + this.elements.get(i).toString();

            if (i != this.elements.size() - 1)
            {
                s = s + " ";
            }
        }

        return s;
    }

    private boolean hasPosition()
    {
        int i = 0;

        for (int j = this.elements.size(); i < j; ++i)
        {
            VertexElement vertexformatelement = this.elements.get(i);

            if (vertexformatelement.isPosition())
            {
                return true;
            }
        }

        return false;
    }

    public int getVertexCount()
    {
        // Returns vertexSize divided by 4 with integer division: a 28-byte format gives 7.
        return this.getVertexSize() / 4;
    }

    public int getVertexSize()
    {
        return this.vertexSize;
    }

    public List<VertexElement> getElements()
    {
        // Returns the list this format holds, not a copy; adding to it bypasses the offset and
        // size bookkeeping.
        return this.elements;
    }

    public int getElementCount()
    {
        return this.elements.size();
    }

    public VertexElement getElement(int index)
    {
        return this.elements.get(index);
    }

    public int getOffset(int index)
    {
        return this.offsets.get(index).intValue();
    }

    @Override
    public boolean equals(Object other)
    {
        // Color, normal and UV offsets are derived from the elements in addElement, so only size,
        // elements and offsets are compared.
        if (this == other)
        {
            return true;
        }
        else if (other != null && this.getClass() == other.getClass())
        {
            VertexFormat vertexformat = (VertexFormat)other;

            if (this.vertexSize != vertexformat.vertexSize)
            {
                return false;
            }
            else if (!this.elements.equals(vertexformat.elements))
            {
                return false;
            }
            else
            {
                return this.offsets.equals(vertexformat.offsets);
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the same three fields that equals uses, so equal formats get equal hashes.
        int i = this.elements.hashCode();
        i = 31 * i + this.offsets.hashCode();
        i = 31 * i + this.vertexSize;
        return i;
    }
}
