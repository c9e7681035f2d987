package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

import org.junit.Test;

// Code that asks a block for its material: a broken log marks the leaves around it for a decay check, and a llama
// that lands hard plays the fall sound of the block under it, and none over air.
public class LeafDecayAndFallTest {
   private final List<SoundEvent> sounds = new ArrayList<SoundEvent>();
   private final World world = new World() {
      @Override
      public void playSound(AbstractPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
         LeafDecayAndFallTest.this.sounds.add(sound);
      }
   };
   private final BlockPos pos = new BlockPos(0, 64, 0);

   @Test
   public void aBrokenLogMarksTheLeavesBesideItForADecayCheck() {
      Bootstrap.register();
      this.world.setBlockState(this.pos, Blocks.LOG.getDefaultState());
      this.world.setBlockState(this.pos.up(), Blocks.LEAVES.getDefaultState().withValue(TransparentLeafBlock.CHECK_DECAY, false));
      this.world.setBlockToAir(this.pos);
      assertTrue(this.world.getBlockState(this.pos.up()).getValue(TransparentLeafBlock.CHECK_DECAY));
   }

   @Test
   public void aLlamaLandingHardPlaysTheFallSoundOfTheStoneUnderItAndNoneOverAir() {
      Bootstrap.register();
      DecoratedMob llama = new DecoratedMob(this.world);
      llama.setPosition(0.5D, 64.0D, 0.5D);
      llama.fall(10.0F, 1.0F);
      assertFalse(this.sounds.contains(ToolProfile.BASIC.getChestPart()));

      this.world.setBlockState(this.pos.down(), Blocks.STONE.getDefaultState());
      llama.fall(10.0F, 1.0F);
      assertTrue(this.sounds.contains(Blocks.STONE.getToolProfile().getChestPart()));
   }
}
