/*
 * Checks vertex layouts: the sizes and byte offsets of the block format, that addElement drops a
 * second position element, and that a format built by the copy constructor is equal to its source
 * and hashes the same.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VertexFormatTest {
   @Test
   public void blockFormatLaysOutPositionColourAndTwoUvSets() {
      VertexFormat format = DefaultVertexFormats.blockVertexFormat;
      // Three position floats take bytes 0 to 11, four colour bytes 12 to 15, the first UV pair 16
      // to 23 and the second UV set from 24, 28 bytes in all; 28 / 4 = 7.
      assertEquals(28, format.getVertexSize());
      assertEquals(7, format.getVertexCount());
      assertEquals(12, format.getColorOffset());
      assertEquals(16, format.getUvOffset(0));
      assertEquals(24, format.getUvOffset(1));
      assertFalse(format.hasNormal());
      assertTrue(format.hasUvOffset(1));
      assertFalse(format.hasUvOffset(2));
   }

   @Test
   public void secondPositionElementIsDropped() {
      VertexFormat format = new VertexFormat();
      format.addElement(new VertexElement(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
      format.addElement(new VertexElement(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
      format.addElement(new VertexElement(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
      // Only the first position and the colour are kept: 12 + 4 = 16 bytes, with the colour at
      // offset 12.
      assertEquals(2, format.getElementCount());
      assertEquals(16, format.getVertexSize());
      assertEquals(12, format.getOffset(1));
   }

   @Test
   public void copiedFormatEqualsItsSource() {
      VertexFormat copy = new VertexFormat(DefaultVertexFormats.itemVertexFormat);
      assertEquals(DefaultVertexFormats.itemVertexFormat, copy);
      assertEquals(DefaultVertexFormats.itemVertexFormat.hashCode(), copy.hashCode());
      assertFalse(copy.equals(DefaultVertexFormats.blockVertexFormat));
   }
}
