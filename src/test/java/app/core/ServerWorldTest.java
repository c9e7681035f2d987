/*
 * Tests the world's scheduled block ticks and the retry of a failed village save. The tick tests
 * use a World2 on a bare server, a save handler that answers every call with null, and a LevelData
 * the test drives itself, so time moves only when setTime is called. TickBlock appends its name to
 * the shared ticked list each time one of its ticks runs, which records the order
 * runScheduledTicks chose.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import core.World2;
import net.minecraft.world.World;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerWorldTest {
   private final List<String> ticked = new ArrayList<String>();
   private final LevelData levelData = new LevelData();
   /**
    * A dynamic proxy whose every method returns null, so no save handler ever touches disk for
    * these worlds.
    */
   private final SaveHandler saveHandler = (SaveHandler)Proxy.newProxyInstance(SaveHandler.class.getClassLoader(), new Class<?>[]{SaveHandler.class}, (proxy, method, args) -> null);
   private final World2 world;
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   public ServerWorldTest() {
      MinecraftServer2 server = new MinecraftServer2();
      server.setPlayerList(new PlayerList(server) {
      });
      this.world = new World2(server, this.saveHandler, this.levelData, 0, new SectionProfiler());
   }

   /** A block that notes its name each time one of its ticks runs. */
   class TickBlock extends Block {
      final String name;

      TickBlock(String name) {
         this.name = name;
      }

      @Override
      public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
         ticked.add(this.name);
      }
   }

   /**
    * Places a new TickBlock at height 64 and column x, and returns it so a tick can be scheduled
    * for that exact block.
    */
   private TickBlock place(String name, int x) {
      TickBlock block = new TickBlock(name);
      this.world.setBlockState(new BlockPos(x, 64, 0), block.getDefaultState());
      return block;
   }

   @Test
   public void dueTicksRunByTimeThenPriority() {
      TickBlock late = this.place("late", 0);
      TickBlock second = this.place("second", 1);
      TickBlock first = this.place("first", 2);
      // Arguments after the block are delay and priority; with time at 0, late is due at 5, second
      // and first both at 2, and first's priority of -1 puts it ahead of second's 1.
      this.world.updateBlockTick(new BlockPos(0, 64, 0), late, 5, -5);
      this.world.updateBlockTick(new BlockPos(1, 64, 0), second, 2, 1);
      this.world.updateBlockTick(new BlockPos(2, 64, 0), first, 2, -1);

      this.levelData.setTime(3L);
      // At time 3 only the two ticks due at 2 run; true means a scheduled tick, late's, is still
      // pending.
      assertTrue(this.world.runScheduledTicks(false));
      assertEquals(Arrays.asList("first", "second"), this.ticked);

      this.levelData.setTime(5L);
      // At time 5 late runs and false shows nothing is left.
      assertFalse(this.world.runScheduledTicks(false));
      assertEquals(Arrays.asList("first", "second", "late"), this.ticked);
   }

   @Test
   public void duplicateKeepsEarlierTimeAndReplacedBlockIsNotTicked() {
      TickBlock kept = this.place("kept", 0);
      TickBlock replaced = this.place("replaced", 1);
      this.world.updateBlockTick(new BlockPos(0, 64, 0), kept, 1, 0);
      // The same position and block again, now with delay 50: the earlier due time of 1 is kept.
      this.world.updateBlockTick(new BlockPos(0, 64, 0), kept, 50, 0);
      this.world.updateBlockTick(new BlockPos(1, 64, 0), replaced, 1, 0);
      // The block is replaced by stone before its tick is due, so that tick must not reach the
      // TickBlock.
      this.world.setBlockState(new BlockPos(1, 64, 0), Blocks.STONE.getDefaultState());

      this.levelData.setTime(1L);
      assertFalse(this.world.runScheduledTicks(false));
      assertEquals(Arrays.asList("kept"), this.ticked);
      // After running, the kept tick is no longer scheduled, so the later duplicate left nothing
      // behind.
      assertFalse(this.world.isTickingScheduled(new BlockPos(0, 64, 0), kept));
   }

   @Test
   public void villagesThatFailToBeWrittenAreWrittenOnTheNextSave() throws Exception {
      World2 world = new TestServer(this.folder.getRoot()).worlds[0];
      // A folder where the file goes makes the write fail.
      File villages = this.folder.newFolder(VillageCollection.getFileName(world.provider) + ".dat");
      // The first save cannot write the village file because a folder stands at its path; once
      // that folder is gone, the second save must write the file.
      world.saveLevel(true, null);
      assertTrue(villages.delete());
      world.saveLevel(true, null);
      assertTrue(villages.isFile());
   }
}
