package app.core;

import static org.junit.Assert.assertEquals;

import core.World2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldLoopsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void aMapHeldOverAServerWorldPaintsTheBlocksItsChunksHold() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      // Stone at y 62 under the first chunk, water above it where x < 8.
      for (int x = 0; x < 16; ++x) {
         for (int z = 0; z < 16; ++z) {
            world.setBlockState(new BlockPos(x, 62, z), Blocks.STONE.getDefaultState());
            if (x < 8) {
               world.setBlockState(new BlockPos(x, 63, z), Blocks.WATER.getDefaultState());
            }
         }
      }
      ServerPlayer player = server.join("Alice");
      player.setPosition(8.0D, 64.0D, 8.0D);
      MapItemSavedData map = new MapItemSavedData("map_0");
      for (int i = 0; i < 16; ++i) {
         ((MapItem)Items.FILLED_MAP).updateMapData(world, player, map);
      }
      // Block x, z is pixel 64 + x, 64 + z; the low two bits of a pixel are its shade.
      assertEquals(MapColor.WATER.id, map.colors[66 + 70 * 128] >> 2);
      assertEquals(MapColor.STONE.id, map.colors[76 + 70 * 128] >> 2);
   }
}
