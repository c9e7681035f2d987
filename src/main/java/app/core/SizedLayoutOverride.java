/*
 * Armor layer for a zombie renderer that sets its own leggings and armor models during model
 * initialisation.
 */
package app.core;

public class SizedLayoutOverride extends ArmorLayerRenderer2
{
    final ZombieRenderer owner;

    SizedLayoutOverride(ZombieRenderer ownerRenderer, LivingRenderer livingRenderer)
    {
	super(livingRenderer);
	this.owner = ownerRenderer;
    }

    @Override
    protected void initModels()
    {
	// The leggings get the smaller size value, 0.5, and the outer armor gets 1.0; both pass true.
	this.leggingsModel = new Texture(0.5F, true);
	this.armorModel = new Texture(1.0F, true);
    }
}
