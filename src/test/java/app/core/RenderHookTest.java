/*
 * Tests two event hooks. Moving a ChunkRender posts a PositionedBlockHolder with the section and
 * its new corner. BlockRendererDispatcher posts a BlockUseContext carrying the target buffer even
 * for a block it does not draw. Both handlers add to received, and the instance is registered only
 * inside a try whose finally unregisters it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.justnanix.bebraware.client.event.EventManager;

public class RenderHookTest {
   private final List<Object> received = new ArrayList<>();

   @EventHandler
   public void onSectionMoved(PositionedBlockHolder event) {
      this.received.add(event);
   }

   @EventHandler
   public void onBlockDrawn(BlockUseContext event) {
      this.received.add(event);
   }

   @Test
   public void movingAChunkSectionFiresItsEventWithTheNewCorner() {
      MultiplayerWorld world = new MultiplayerWorld();
      ChunkRender section = new ChunkRender(world, null, 0);
      EventManager.register(this);
      try {
         // A negative z checks that the corner is passed on exactly as given.
         section.setPosition(16, 32, -48);
      } finally {
         EventManager.unregister(this);
      }
      assertEquals(1, this.received.size());
      PositionedBlockHolder event = (PositionedBlockHolder)this.received.get(0);
      assertSame(section, event.chunk);
      assertEquals(new BlockPos(16, 32, -48), event.pos);
      assertEquals(new BlockPos(16, 32, -48), section.getPosition());
   }

   @Test
   public void drawingAnInvisibleBlockFiresTheEventAndDrawsNothing() {
      MultiplayerWorld world = new MultiplayerWorld();
      BlockRendererDispatcher dispatcher = new BlockRendererDispatcher(new BlockModelShapes(), new BlockColors());
      BufferBuilder buffer = new BufferBuilder();
      EventManager.register(this);
      boolean drawn;
      try {
         // Air with empty model shapes: the event still fires while the dispatcher draws nothing.
         drawn = dispatcher.renderBlock(Blocks.AIR.getDefaultState(), new BlockPos(0, 64, 0), world, buffer);
      } finally {
         EventManager.unregister(this);
      }
      assertFalse(drawn);
      assertEquals(1, this.received.size());
      assertSame(buffer, ((BlockUseContext)this.received.get(0)).buffer);
      // No vertices are written to the buffer.
      assertEquals(0, buffer.getVertexCount());
   }
}
