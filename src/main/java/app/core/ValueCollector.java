/*
 * On each texture map event, looks up the sprite for every stored key and writes it into the
 * owner's sprites map, replacing earlier entries for the same key.
 */
package app.core;

import java.util.Set;

public class ValueCollector implements EventListener
{
    final Set keys;
    final Registry owner;

    ValueCollector(Registry owner, Set keys)
    {
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public void onEvent(TextureMap textureMap)
    {
        for (Object resourcelocation : keys)
        {
            TextureAtlasSprite textureatlassprite = textureMap.getSprite((ResourceLocation)resourcelocation);
            this.owner.sprites.put((ResourceLocation)resourcelocation, textureatlassprite);
        }
    }
}
