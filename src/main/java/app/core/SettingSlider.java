package app.core;

import net.minecraft.client.Minecraft;

public class SettingSlider extends ButtonWidget {
    private float sliderValue;
    public boolean dragging;
    private final GameOption setting;
    private final float minValue;
    private final float maxValue;

    public SettingSlider(int xPos, int yPos, int width, GameOption settingIn) {
        this(xPos, yPos, width, settingIn, 0.0F, 1.0F);
    }

    public SettingSlider(int xPos, int yPos, int width, GameOption settingIn, float minValIn, float maxValIn) {
        super(xPos, yPos, width, 150, 20, "");
        this.sliderValue = 1.0F;
        this.setting = settingIn;
        this.minValue = minValIn;
        this.maxValue = maxValIn;
        Minecraft minecraft = Minecraft.getMinecraft();
        this.sliderValue = settingIn.normalizeValue(minecraft.gameSettings.getOptionFloatValue(settingIn));
        this.displayString = minecraft.gameSettings.getKeyBinding(settingIn);
    }

    @Override
    protected int getHoverState(boolean mouseOver) {
        return 0;
    }

    @Override
    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
        if (this.visible) {
            if (this.dragging) {
                this.sliderValue = (float)(mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
                this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0F, 1.0F);
                float f = this.setting.denormalizeValue(this.sliderValue);
                mc.gameSettings.setOptionFloatValue(this.setting, f);
                this.sliderValue = this.setting.normalizeValue(f);
                this.displayString = mc.gameSettings.getKeyBinding(this.setting);
            }

            mc.getTextureManager().bindTexture(buttonTextures);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)), this.yPosition, 0, 66, 4, 20);
            this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)) + 4, this.yPosition, 196, 66, 4, 20);
        }

    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        if (super.mousePressed(mc, mouseX, mouseY)) {
            this.sliderValue = (float)(mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
            this.sliderValue = MathHelper.clamp(this.sliderValue, 0.0F, 1.0F);
            mc.gameSettings.setOptionFloatValue(this.setting, this.setting.denormalizeValue(this.sliderValue));
            this.displayString = mc.gameSettings.getKeyBinding(this.setting);
            this.dragging = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        this.dragging = false;
    }
}
