package app.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ItemParticle extends Particle {
    protected ItemParticle(World worldIn, double posXIn, double posYIn, double posZIn, Item itemIn) {
        super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
        this.pyt(Minecraft.getMinecraft().getRenderItem().qr().Hjn(itemIn));
        this.zsi = 1.0F;
        this.mfi = 1.0F;
        this.CHr = 1.0F;
        this.SVm = 0.0D;
        this.$mc = 0.0D;
        this.Hga = 0.0D;
        this.Ybr = 0.0F;
        this.MJi = 80;
    }

    @Override
    public int xQn() {
        return 1;
    }

    @Override
    public void UTt(BufferBuilder buffer, Entity entityIn, float partialTicks, float xOffset, float yOffset, float zOffset, float xSideOffset, float zSideOffset) {
        float f = this.dri.b$n();
        float f1 = this.dri.bUt();
        float f2 = this.dri.fy();
        float f3 = this.dri.QG();
        float f4 = 0.5F;
        // Each coordinate is interpolated by partialTicks, and the static offsets are then
        // subtracted.
        float f5 = (float)(this.odc + (this.RDc - this.odc) * (double)partialTicks - OYr);
        float f6 = (float)(this.cli + (this.Bva - this.cli) * (double)partialTicks - uRr);
        float f7 = (float)(this.cNc + (this.NDm - this.cNc) * (double)partialTicks - gVr);
        int i = this.Sw(partialTicks);
        // Splits the packed value into its high and low 16 bits. For example, 0x00F000F0 gives 240
        // and 240.
        int j = i >> 16 & 65535;
        int k = i & 65535;
        // The four corners lie at plus or minus half of the offset vectors around the centre, each
        // corner with its own UV pair.
        buffer.pos((double)(f5 - xOffset * 0.5F - xSideOffset * 0.5F), (double)(f6 - yOffset * 0.5F), (double)(f7 - zOffset * 0.5F - zSideOffset * 0.5F)).putUV(f1, f3).color(this.zsi, this.mfi, this.CHr, 1.0F).putBrightness2(j, k).endVertex();
        buffer.pos((double)(f5 - xOffset * 0.5F + xSideOffset * 0.5F), (double)(f6 + yOffset * 0.5F), (double)(f7 - zOffset * 0.5F + zSideOffset * 0.5F)).putUV(f1, f2).color(this.zsi, this.mfi, this.CHr, 1.0F).putBrightness2(j, k).endVertex();
        buffer.pos((double)(f5 + xOffset * 0.5F + xSideOffset * 0.5F), (double)(f6 + yOffset * 0.5F), (double)(f7 + zOffset * 0.5F + zSideOffset * 0.5F)).putUV(f, f2).color(this.zsi, this.mfi, this.CHr, 1.0F).putBrightness2(j, k).endVertex();
        buffer.pos((double)(f5 + xOffset * 0.5F - xSideOffset * 0.5F), (double)(f6 - yOffset * 0.5F), (double)(f7 + zOffset * 0.5F - zSideOffset * 0.5F)).putUV(f, f3).color(this.zsi, this.mfi, this.CHr, 1.0F).putBrightness2(j, k).endVertex();
    }
}
