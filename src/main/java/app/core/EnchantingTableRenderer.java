/*
 * Draws the floating book above an enchanting table each frame, interpolating its yaw, page flip
 * and openness between the table's previous and current values by partialTicks. All transforms are
 * pushed onto the matrix stack and popped at the end, so they do not leak into other renderers.
 */
package app.core;

import net.minecraft.entity.Entity;

public class EnchantingTableRenderer extends TileEntityRenderer<EnchantingTableBlockEntity> {
      private static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("textures/entity/enchanting_table_book.png");
      private final QuadrupedModel5 bookModel = new QuadrupedModel5();

      @Override
      public void render(EnchantingTableBlockEntity table, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
            GlStateManager.pushMatrix();
            // Centres the book on the block and lifts it three quarters of a block.
            GlStateManager.translate((float)x + 0.5F, (float)y + 0.75F, (float)z + 0.5F);
            float ticks = (float)table.tickCount + partialTicks;
            // Bobs the book by up to 0.01 blocks on a cosine of the tick count.
            GlStateManager.translate(0.0F, 0.1F + MathHelper.cos(ticks * 0.1F) * 0.01F, 0.0F);

            float yawDelta;
            // Wraps the yaw change into the range from -pi to pi so interpolation turns the short
            // way: from -3.0 to 3.0 radians the raw delta 6.0 becomes about -0.28.
            for(yawDelta = table.bookYaw - table.lastBookYaw; yawDelta >= 3.1415927F; yawDelta -= 6.2831855F) {
                  ;
            }

            while(yawDelta < -3.1415927F) {
                  yawDelta += 6.2831855F;
            }

            float yaw = table.lastBookYaw + yawDelta * partialTicks;
            // Converts radians to degrees and negates to match the model's rotation direction,
            // then tilts the book 80 degrees about z.
            GlStateManager.rotate(-yaw * 57.295776F, 0.0F, 1.0F, 0.0F);
            GlStateManager.rotate(80.0F, 0.0F, 0.0F, 1.0F);
            this.bindTexture(BOOK_TEXTURE);
            // The offsets of 0.25 and 0.75 keep the two flipping pages out of phase; each page
            // turns with the fractional part of its value.
            float leftFlip = table.lastBookRotation + (table.bookRotation - table.lastBookRotation) * partialTicks + 0.25F;
            float rightFlip = table.lastBookRotation + (table.bookRotation - table.lastBookRotation) * partialTicks + 0.75F;
            // Stretches the fraction to the range -0.3 to 1.3 before clamping, so each page rests
            // flat for part of the cycle: a fraction of 0.1 gives -0.14, clamped to 0, and 0.9
            // gives 1.14, clamped to 1.
            leftFlip = MathHelper.fractionalPart(leftFlip) * 1.6F - 0.3F;
            rightFlip = MathHelper.fractionalPart(rightFlip) * 1.6F - 0.3F;
            if (leftFlip < 0.0F) {
                  leftFlip = 0.0F;
            }

            if (rightFlip < 0.0F) {
                  rightFlip = 0.0F;
            }

            if (leftFlip > 1.0F) {
                  leftFlip = 1.0F;
            }

            if (rightFlip > 1.0F) {
                  rightFlip = 1.0F;
            }

            // How far the book is opened, interpolated like the other values.
            float openness = table.lastBookOpenness + (table.bookOpenness - table.lastBookOpenness) * partialTicks;
            GlStateManager.enableCullFace();
            // The last argument scales model units to blocks at 1/16; no entity is passed.
            this.bookModel.render((Entity)null, ticks, leftFlip, rightFlip, openness, 0.0F, 0.0625F);
            GlStateManager.popMatrix();
      }
}
