// Stand-in for the game's arrow that carries the potion effects of the arrow item it was made from.
package app.core;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.world.World;

public class TippedArrowEntity extends AbstractArrow2 {
   private PotionType potion = CreativeTab.EMPTY;
   private final Set<EffectInstance> customEffects = Sets.newHashSet();

   public TippedArrowEntity(World world, double x, double y, double z) {
      this(world);
      this.setPosition(x, y, z);
   }

   public TippedArrowEntity(World world) {
      super(world);
   }

   public TippedArrowEntity(World world, LivingEntity shooter) {
      super(world, shooter);
   }

   /**
    * The colour field is left alone here, where the game also sets the arrow's tint from the
    * stack's potion.
    */
   public void setStack(ItemStack stack) {
      if (stack.getItem() == Items.TIPPED_ARROW) {
         this.potion = PotionHelper.getPotion(stack);
         this.customEffects.addAll(PotionHelper.getCustomEffects(stack));
      } else if (stack.getItem() == Items.ARROW) {
         this.potion = CreativeTab.EMPTY;
         this.customEffects.clear();
      }
   }

   public void addEffect(EffectInstance effect) {
      this.customEffects.add(effect);
   }

   public PotionType getPotion() {
      return this.potion;
   }

   public Set<EffectInstance> getCustomEffects() {
      return this.customEffects;
   }

   private int color = -1;

   // The particle and tint colour: -1 for a plain arrow.
   public int getColor() {
      return this.color;
   }

   public void setColor(int color) {
      this.color = color;
   }
}
