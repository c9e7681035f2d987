// Stand-in for the game's standard vertex formats, built from the first commit's VertexFormat.
package app.core;

public class DefaultVertexFormats {
   public static final VertexElement positionElement = new VertexElement(0, ElementType.FLOAT, ElementUsage.POSITION, 3);
   public static final VertexElement colorElement = new VertexElement(0, ElementType.UBYTE, ElementUsage.COLOR, 4);
   public static final VertexElement uvElement = new VertexElement(0, ElementType.FLOAT, ElementUsage.UV, 2);
   public static final VertexElement uvShortElement = new VertexElement(1, ElementType.SHORT, ElementUsage.UV, 2);
   public static final VertexElement normalElement = new VertexElement(0, ElementType.BYTE, ElementUsage.NORMAL, 3);
   public static final VertexElement paddingElement = new VertexElement(0, ElementType.BYTE, ElementUsage.PADDING, 1);
   public static final VertexFormat blockVertexFormat = new VertexFormat().addElement(positionElement).addElement(colorElement).addElement(uvElement).addElement(uvShortElement);
   public static final VertexFormat terrainFormat = blockVertexFormat;
   public static final VertexFormat itemVertexFormat = new VertexFormat().addElement(positionElement).addElement(colorElement).addElement(uvElement).addElement(normalElement).addElement(paddingElement);
   public static final VertexFormat positionOnlyFormat = new VertexFormat().addElement(positionElement);
   public static final VertexFormat positionColorFormat = new VertexFormat().addElement(positionElement).addElement(colorElement);
   public static final VertexFormat positionUvFormat = new VertexFormat().addElement(positionElement).addElement(uvElement);
   public static final VertexFormat positionUvColorFormat = new VertexFormat().addElement(positionElement).addElement(uvElement).addElement(colorElement);
   public static final VertexFormat positionUvNormalFormat = new VertexFormat().addElement(positionElement).addElement(uvElement).addElement(normalElement).addElement(paddingElement);
   public static final VertexFormat positionUvColorNormalFormat = new VertexFormat().addElement(positionElement).addElement(uvElement).addElement(colorElement).addElement(normalElement).addElement(paddingElement);
}
