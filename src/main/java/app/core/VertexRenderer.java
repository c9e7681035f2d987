package app.core;

import java.nio.ByteBuffer;
import java.util.List;

import optifine.Config;
import optifine.Reflector;

import shadersmod.client.SVertexBuilder;

public class VertexRenderer {
    public void drawVertexData(BufferBuilder bb) {
        if (bb.getVertexCount() > 0) {
            VertexFormat vertexFormat = bb.getVertexFormat();
            int vertexSize = vertexFormat.getVertexSize();
            ByteBuffer bytebuffer = bb.getByteBuffer();
            List<VertexElement> list = vertexFormat.getElements();
            boolean flag = Reflector.ForgeVertexFormatElementEnumUseage_preDraw.exists();
            boolean flag1 = Reflector.ForgeVertexFormatElementEnumUseage_postDraw.exists();

            for (int i = 0; i < list.size(); ++i) {
                VertexElement vertexelement = list.get(i);
                ElementUsage vertexelement$enumusage = vertexelement.getUsage();

                if (flag) {
                    Reflector.callVoid(vertexelement$enumusage, Reflector.ForgeVertexFormatElementEnumUseage_preDraw, vertexFormat, Integer.valueOf(i), Integer.valueOf(vertexSize), bytebuffer);
                } else {
                    int j = vertexelement.getType().getGlConstant();
                    int k = vertexelement.getIndex();
                    bytebuffer.position(vertexFormat.getOffset(i));

                    switch (vertexelement$enumusage) {
                        case POSITION:
                            GlStateManager.vertexPointerBuffer(vertexelement.getElementCount(), j, vertexSize, bytebuffer);
                            GlStateManager.enableClientState(32884);
                            break;

                        case NORMAL:
                            GlStateManager.normalPointer(j, vertexSize, bytebuffer);
                            GlStateManager.enableClientState(32885);
                            break;

                        case COLOR:
                            GlStateManager.colorPointerBuffer(vertexelement.getElementCount(), j, vertexSize, bytebuffer);
                            GlStateManager.enableClientState(32886);
                            break;

                        case UV:
                            OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit + k);
                            GlStateManager.texCoordPointerBuffer(vertexelement.getElementCount(), j, vertexSize, bytebuffer);
                            GlStateManager.enableClientState(32888);
                            OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit);
                    }
                }
            }

            if (bb.hasSprites()) {
                bb.drawAllSprites();
            } else {
                if (Config.isShaders()) {
                    SVertexBuilder.drawArrays(bb.getDrawMode(), 0, bb.getVertexCount(), bb);
                } else {
                    GlStateManager.drawArrays(bb.getDrawMode(), 0, bb.getVertexCount());
                }
            }

            int l1 = list.size();

            for (int i2 = 0; i2 < l1; ++i2) {
                VertexElement vertexelement1 = list.get(i2);
                ElementUsage vertexelement$enumusage1 = vertexelement1.getUsage();

                if (flag1) {
                    Reflector.callVoid(vertexelement$enumusage1, Reflector.ForgeVertexFormatElementEnumUseage_postDraw, vertexFormat, Integer.valueOf(i2), Integer.valueOf(vertexSize), bytebuffer);
                } else {
                    int i1 = vertexelement1.getIndex();

                    switch (vertexelement$enumusage1) {
                        case POSITION:
                            GlStateManager.disableClientState(32884);
                            break;

                        case NORMAL:
                            GlStateManager.disableClientState(32885);
                            break;

                        case COLOR:
                            GlStateManager.disableClientState(32886);
                            GlStateManager.resetColor();
                            break;

                        case UV:
                            OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit + i1);
                            GlStateManager.disableClientState(32888);
                            OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit);
                    }
                }
            }
        }

        bb.reset();
    }
}
