package app.core;

import java.util.Random;

import net.minecraft.world.World;

/**
 * Генератор шипа из блоков
 */
public class TreeGenerator extends WorldFeature {
    @Override
    public boolean generate(World world, Random rand, BlockPos position) {
        // Спускаем вниз позицию в поисках блока
        while (world.isAirBlock(position) && position.getY() > 2) {
            position = position.down();
        }

        // Проверка блока основания
        if (world.getBlockState(position).getBlock() != Blocks.SNOW) {
            return false;
        }

        // Поднимаем позицию на случайную высоту
        position = position.up(rand.nextInt(4));

        // Высота шипа
        int i = rand.nextInt(4) + 7;
        int j = i / 4 + rand.nextInt(2);

        // Изредка поднимаем шип на 10-39 блоков
        if (j > 1 && rand.nextInt(60) == 0) {
            position = position.up(10 + rand.nextInt(30));
        }

        // Строим слои шипа
        for (int k = 0; k < i; ++k) {
            // Радиус слоя уменьшается с высотой
            float f = (1.0F - (float) k / (float) i) * (float) j;
            int l = MathHelper.ceil(f);

            // Двойной цикл по области слоя
            for (int i1 = -l; i1 <= l; ++i1) {
                float f1 = (float) MathHelper.abs(i1) - 0.25F;

                for (int j1 = -l; j1 <= l; ++j1) {
                    float f2 = (float) MathHelper.abs(j1) - 0.25F;

                    // Пропускаем точки вне круга, кроме центра
                    if ((i1 != 0 || j1 != 0) && f1 * f1 + f2 * f2 > f * f) {
                        continue;
                    }

                    // На краях слоя блоки ставятся с вероятностью 75%
                    if ((i1 != -l && i1 != l && j1 != -l && j1 != l)
                            || rand.nextFloat() <= 0.75F) {
                        // Блок слоя над основанием
                        BlockState blockstate = world
                                .getBlockState(position.addInt(i1, k, j1));

                        Block block = blockstate.getBlock();

                        if (blockstate.getMaterialInfo() == BlockProperties.AIR
                            || block == Blocks.DIRT
                            || block == Blocks.SNOW
                            || block == Blocks.ICE) {

                            placeBlockWithFlags(world,
                                                position.addInt(i1, k, j1),
                                                Blocks.PACKED_ICE.getDefaultState());
                        }

                        // Зеркальный слой вниз
                        if (k != 0 && l > 1) {
                            blockstate = world.getBlockState(position
                                                                     .addInt(i1, -k, j1));

                            block = blockstate.getBlock();

                            if (blockstate.getMaterialInfo() == BlockProperties.AIR
                                || block == Blocks.DIRT
                                || block == Blocks.SNOW
                                || block == Blocks.ICE) {

                                placeBlockWithFlags(world,
                                                    position.addInt(i1, -k, j1),
                                                    Blocks.PACKED_ICE.getDefaultState());
                            }
                        }
                    }
                }
            }
        }

        // Столб под шипом
        int trunkHeightReduce = j - 1;

        if (trunkHeightReduce < 0) {
            trunkHeightReduce = 0;
        } else if (trunkHeightReduce > 1) {
            trunkHeightReduce = 1;
        }

        for (int i1 = -trunkHeightReduce;
             i1 <= trunkHeightReduce; ++i1) {

            for (int j1 = -trunkHeightReduce;
                 j1 <= trunkHeightReduce; ++j1) {

                BlockPos blockpos = position.addInt(i1, -1, j1);
                int k1 = 50;

                // В углах счётчик до сдвига случайный
                if (Math.abs(i1) == 1 && Math.abs(j1) == 1) {
                    k1 = rand.nextInt(5);
                }

                while (blockpos.getY() > 50) {
                    BlockState blockstate1 = world
                            .getBlockState(blockpos);

                    Block block1 = blockstate1.getBlock();

                    if (blockstate1.getMaterialInfo() != BlockProperties.AIR
                        && block1 != Blocks.DIRT
                        && block1 != Blocks.SNOW
                        && block1 != Blocks.ICE
                        && block1 != Blocks.PACKED_ICE) {

                        break;
                    }

                    placeBlockWithFlags(world, blockpos,
                                        Blocks.PACKED_ICE.getDefaultState());

                    blockpos = blockpos.down();

                    // Периодически сдвигаем позицию вниз на случайное расстояние
                    --k1;

                    if (k1 <= 0) {
                        blockpos = blockpos
                                .down(rand.nextInt(5) + 1);

                        k1 = rand.nextInt(5);
                    }
                }
            }
        }

        return true;
    }

}
