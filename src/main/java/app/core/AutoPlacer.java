package app.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import net.minecraft.entity.Entity;

import ru.justnanix.bebraware.client.feature.Feature;

public class AutoPlacer extends Feature {

   public ArrayList<BlockPos> placedPositions;

   public TimerUtil timer = new TimerUtil();

   public boolean canPlaceAt(BlockPos position) {
      BlockState block = mc.world.getBlockState(position);
      boolean isReplaceable = block.getBlock() instanceof FeatureGenerator;
      // the block above the base has to be free
      if ((isReplaceable || isReplaceable) && this.swingSetting.getValue()) {
         return mc.world.getBlockState(position.up()).getBlock() == Blocks.AIR;
      } else if (block.getBlock() == Block.getBlockById(StringCodec.decodeInt(decodedStrings[Integer.parseInt("a8", 28)
            >>> Integer.parseInt("861", 22)], 35, '\u0003') >>> 965 << (0xb9426431 ^ 0xb9427971))) {
         return this.sneakSetting.getValue()?mc.world.getBlockState(position.up()).getBlock() == Blocks.AIR:false;
      } else {
         return false;
      }
   }

   public BooleanSetting sneakSetting;
   public BooleanSetting grinchSetting;
   public NumberSetting rangeSetting;
   public NumberSetting delaySetting;
   public BooleanSetting swingSetting;


   public static int findBlockSlot() {
      int slot = 0;

      while(slot < StringCodec.decodeInt(decodedStrings[80 << Integer.parseInt("b6s", 32)], 23, '\u0003') >>> 14702
            >>> (1549 << StringCodec.decodeInt(decodedStrings[Integer.parseInt("1", 27) << 11296], 35, '\u0003'))) {
         ItemStack itemInSlot = mc.player.inventory.getStackInSlot(slot);
         if(itemInSlot.getItem() instanceof BlockItem || itemInSlot.getItem() instanceof BlockItem) {
            return slot;
         }

         ++slot;
      }

      return -1 << 12800 >>> -1442589274 - StringCodec.decodeInt(decodedStrings[320 >>> Integer.parseInt("4mm", 31)], 35, '\u0003');
   }

   public static Double distanceToPlayer(BlockPos position) {
      return MiscUtils2.boxDouble(EntityUtil.getDistance(mc.player, position), '\u0002');
   }

   @EventHandler
   public void onUpdate(MotionData e) {
      this.setSuffix("" + (int)this.rangeSetting.getFontSize());
      int savedSlot = mc.player.inventory.currentSlot;
      BlockPos sphereBlock = (BlockPos)BlockUtil.getSphere(BlockUtil.getPlayerPos(), this.rangeSetting.getFontSize(), 860697626 - 835531802 >>> (7851 << 12609), false, true).stream().filter(this::canPlaceAt).min(Comparator.comparing(AutoPlacer::distanceToPlayer)).orElse(null);
      if(ClientState.isActive() && sphereBlock != null && this.timer.hasReached(this.delaySetting.getFontSize())) {
         int blockSlot = findBlockSlot();
         if(blockSlot != -1 >>> 12000 << (327 << 10309)) {
            if(!mc.world.isAirBlock(sphereBlock.up(1))) {
               this.placedPositions.add(sphereBlock);
            }

            Iterator iterator = mc.world.loadedEntityList.iterator();

            while(iterator.hasNext()) {
               Entity entity = (Entity)iterator.next();
               boolean isBeam = entity instanceof BeamEntity;
               // something already stands on this column
               if((isBeam || isBeam) && entity.getPosition().getX() == sphereBlock.getX() && entity.getPosition().getZ() == sphereBlock.getZ()) {
                  return;
               }
            }

            if(this.placedPositions.contains(sphereBlock)) {
               return;
            }

            if(mc.world.rayTraceBlocks(new Vec3(mc.player.posX, mc.player.posY + mc.player.getEyeHeight(), mc.player.posZ), new Vec3(sphereBlock.getX(), sphereBlock.getY(), sphereBlock.getZ()), false, true, false) != null && !this.grinchSetting.getValue()) {
               return;
            }

            double x = sphereBlock.getX() + DoubleCodec.longBitsToDoubleValue(4602678819172646912L, 6);
            double y = sphereBlock.getY() + DoubleCodec.longBitsToDoubleValue(-2079575495 + 3601332155L
                  + (1267551715 + ShortCodec.decodeInt(decodedStrings[15 << 14016], 24, (short) 6))
                  - (ShortCodec.decodeInt(decodedStrings[1572864 >>> 6768], 30, (short) 6) >>> 26966
                  << -89508040 - -89513096), 6);
            int z = sphereBlock.getZ();
            float[] s = ProjectionUtil.getRotations(new Vec3(x, y, z + DoubleCodec.longBitsToDoubleValue(4602678819172646912L, 6)),
                  true, 2.0F, 2.0F,
                  FloatCodec.intBitsToFloatValue((834913941 << 12705) + (300956011 << 2689)
                  >>> (998375424 >>> 3313 << (0x32d9aeb1 ^ 0x32d9ad31)), '\u0006'));
            e.setWeight(s[0]);
            e.setSpeed(s[1]);
            mc.player.renderYawOffset = s[0];
            mc.player.rotationYawHead = s[0];
            mc.player.inventory.currentSlot = findBlockSlot();
            mc.playerController.processRightClickBlock(mc.player, mc.world, sphereBlock, Direction.UP, new Vec3(sphereBlock.getX(), sphereBlock.getY(), sphereBlock.getZ()), Hand.MAIN_HAND);
            mc.player.swingArm(Hand.MAIN_HAND);
            mc.player.inventory.currentSlot = savedSlot;
            this.timer.reset();
         }
      }
   }

   public AutoPlacer() {
      super(decodedStrings[7 << 14464], decodedStrings[1 << 4130], ModuleCategory.COMBAT);
      this.placedPositions = new ItemList();
      this.grinchSetting = new BooleanSetting(decodedStrings[1543503872 >>> Integer.parseInt("gci", 30)], true, true);
      this.swingSetting = new BooleanSetting(decodedStrings[11 << 14432], true, true);
      this.sneakSetting = new BooleanSetting(decodedStrings[24576 >>> 1548], false, true);
      this.rangeSetting = new NumberSetting(decodedStrings[2688 >>> Integer.parseInt("g07", 30)],
            FloatCodec.intBitsToFloatValue((0xc8987d08 ^ StringCodec.decodeInt(decodedStrings[425984 >>> 6607], 23, '\u0003')) - (-1488542799 - 47172407)
            >>> (StringCodec.decodeInt(decodedStrings[Integer.parseInt("1", 33) << 12227], 29, '\u0003') >>> 13121) + (1160697509 << 16321),
            '\u0006'),
            FloatCodec.intBitsToFloatValue((1138358189 << 4641 ^ (0x885b255b ^ 0x97be1419)) - (1263856353
            + StringCodec.decodeInt(decodedStrings[Integer.parseInt("42d2nk", 33) >>> 8119], 31, '\u0003') - (0x9e4cccac ^ 0xd829e284)),
            '\u0006'),
            FloatCodec.intBitsToFloatValue(StringCodec.decodeInt(decodedStrings[5 << Integer.parseInt("g0g", 21)], 32, '\u0003') << 2113 >>> 1005793844 - 1005781044
            ^ (1734306069 + 186337715 ^ (0xdc5d4542 ^ 0x25b222d4)), '\u0006'),
            FloatCodec.intBitsToFloatValue((1223809080 >>> 2211 << 1432556578 - 1432541793) - (891634429
            - StringCodec.decodeInt(decodedStrings[26624 >>> Integer.parseInt("115i", 24)], 22, '\u0003') << 2060811950 - 2060801038),
            '\u0006'), true);
      this.delaySetting = new NumberSetting(decodedStrings[25 << 10752], 0.0F, 0.0F,
            FloatCodec.intBitsToFloatValue((-1985147370 >>> 4577 ^ 1674263377 + 1767328698)
            >>> ((0x8285561e ^ 0x82855ddf) << StringCodec.decodeInt(decodedStrings[1536 >>> 11463], 32, '\u0003') - -595061134), '\u0006'),
            FloatCodec.intBitsToFloatValue((StringCodec.decodeInt(decodedStrings[-1879048192 >>> 14075], 32, '\u0003') << 3617)
            + (StringCodec.decodeInt(decodedStrings[262144 >>> 13489], 33, '\u0003') + 968804174)
            - (546855647 << StringCodec.decodeInt(decodedStrings[Integer.parseInt("dl", 23) >>> 6181], 31, '\u0003') ^ 332817910 << 10241),
            '\u0006'), true);
      Setting[] settings = new Setting[StringCodec.decodeInt(decodedStrings[Integer.parseInt("7", 33) << 8130], 20, '\u0003')
            >>> StringCodec.decodeInt(decodedStrings[68 >>> 898], 33, '\u0003') << (440 << 3428)];
      settings[0] = this.swingSetting;
      settings[1] = this.sneakSetting;
      settings[1 << StringCodec.decodeInt(decodedStrings[226492416 >>> 9687], 31, '\u0003')
            << 627261052 + StringCodec.decodeInt(decodedStrings[Integer.parseInt("1", 20) << 7332], 33, '\u0003')] = this.grinchSetting;
      settings[42320504 - 29737592 >>> (0x3b28936e ^ StringCodec.decodeInt(decodedStrings[7 << 11681], 29, '\u0003'))] = this.rangeSetting;
      settings[StringCodec.decodeInt(decodedStrings[11 << 8833], 22, '\u0003') - -19516508
            >>> 1343121665 + StringCodec.decodeInt(decodedStrings[12582912 >>> 8534], 26, '\u0003')] = this.delaySetting;
      this.addSettings(settings);
   }

   private static final String[] decodedStrings;

   // builds the string table; the key comes from the method and class name of the caller frame
   static {
      char[] encoded = "\u0eac\u0e8a\u00een\u00bb^\u00ea\u00ef>\u0e8e\u000f\u00b9\u00e7\u0e8b\u00b5K\u00ea\u00b1.\u00ac\u0e85\u00a2\u00e2d\u00ec\t\u00b6\u00e08\u0ebb\u042a\u04bd\u0494\u0463\u04e1\u040a\u04cd\u04ee\u041a\u04e8\u047b\u04b5\u04ee}\u049c\u0478\u04bf\u04e4\u0465\u049f\u001a\u04be\u04ed\u0463\u04e7\u001a\u04b2\u04e6}\u04e3\u040b\u04ce\u04ee\u0469\u04e5\u040a\u04b2\u00f9\u046c\u04e8\u040e\u04cf\u04e8\u0467\u00fd\u0408\u00af\u0496\u046d\u04e9\u0402\u04cc\u0497\u0468\u0e8a\u000b\u00e6\u00a71\u00acV\u00e9\u0e80\u001f\u00b8^\u00fd\u00b9>\u00b6\u001a\u00cc\u00be8\u00beQ\u0e86\u00973\u00a9S\u00cc\u00a4$\u00aeN\u00ee\u00ba\u0e8a\u00f0]\u00fd\u00ba7\u00b1\b\u0e8f\u00e08\u0e8e\t\u00eb\u00b7\u0e83\u0092X\u00fc\u00bf9\u00b4[\u00e1\u00f6\u001e\u00b5_\u00ec\u00bd\u0e8a\u00f0R\u00e1\u00b02\u00e5_\u0e85\u00fbo\u00ee\u000b\u00bb\u00e7<\u00b7\u0e8a\u00be\u00bc?\u00e5\u0003\u00e8\u00e2\u0e83\u00e8\f\u00bb\u00bam\u00b5\b\u00e4\u00e7o\u00ba[\u00b6\u00b1\u0e8a\u00f0]\u00bf\u00a3?\u00ab\t\u0e8e\u00e41\u00ad\u0e8a\u00be\u00a61\u00b3Q\u00e4\u00e5\u0e8a\u00ecR\u00e2\u00bf1\u00eaN\u0e8a\u00fb/\u00baX\u00ea\u00e0:\u0e83h\u00ee\u00b8:\u00b8\u001a\u00db\u00b9}\u009fV\u00e0\u00b56\u0e8a\u0017\u00bc\u00bek\u00ef\u0003\u00ea\u0e80\t\u00b5H\u00e0\u00a3:\u00b5\u001a\u00d8\u00b71\u00b1I\u0e86\u00e06\u00edX\u00b9\u00b5d\u00ea[\u00fb\u00a7\u0e86\u008dV\u00ee\u00b58\u00fd~\u00ea\u00ba<\u00a4\u0e8a\u00ea\u00e04\u00e8\r\u00e5\u00e0\u0e8e\u00ea]\u00b6\u0e88o\u00edP\u00bb\u00e6"
         .toCharArray();
      int position = Integer.parseInt("2c", 25) << 5727;
      StackTraceElement element;
      int key = (element = new Throwable().getStackTrace()[Integer.parseInt("1i", 32) >>> 9798]).getMethodName()
            .hashCode() & 65535 << 7424;
      char[] classNameChars = element.getClassName().toCharArray();
      position++;
      decodedStrings = new String[encoded[82 << 3167] ^ 100663296 >>> Integer.parseInt("fg6", 28) ^ key];
      int index = Integer.parseInt("a", 32) >>> 12292;

      do {
         int length;
         char[] chars = new char[length = encoded[position++] ^ -1879048192 >>> Integer.parseInt("oa", 30) ^ key];
         int offset = 103 >>> 7;

         while(length > 0) {
            int value = encoded[position];
            switch(classNameChars[position % classNameChars.length] ^ 50 << 11937) {
            case 5:
               value ^= 1464024494 - Integer.parseInt("1bk6f6h", 32);
               break;
            case 6:
               value ^= 29 << 1825;
               break;
            case 53:
               value ^= Integer.parseInt("4858ab", 23) >>> 5361;
               break;
            case 55:
               value ^= 93 << 13216;
               break;
            case 74:
               value ^= 299892736 >>> 2133;
               break;
            default:
               break;
            }

            chars[offset] = (char)value;
            offset++;
            position++;
            length--;
         }

         decodedStrings[index++] = new String(chars).intern();
      } while(position < encoded.length);

   }
}
