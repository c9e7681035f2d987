package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.justnanix.bebraware.client.event.EventManager;

public class RenderFixesTest {
   private final List<BlockPos> moved = new ArrayList<>();

   @EventHandler
   public void onSectionMoved(PositionedBlockHolder event) {
      this.moved.add(event.pos);
   }

   @Test
   public void aRenderChunkMovesTwiceAndItsHookFiresEachTime() {
      ChunkRender section = new ChunkRender(new MultiplayerWorld(), null, 0);
      EventManager.register(this);
      try {
         section.setPosition(16, 0, 0);
         section.setPosition(32, 0, 0);
      } finally {
         EventManager.unregister(this);
      }
      assertEquals(2, this.moved.size());
      assertEquals(new BlockPos(32, 0, 0), section.getPosition());
   }
}
