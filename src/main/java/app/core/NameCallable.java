package app.core;

public class NameCallable implements ResultCallable<String>
{
    final TextureAtlasSprite sprite;
    final TextureMap field;

    NameCallable(TextureMap textureMap, TextureAtlasSprite sprite)
    {
        this.field = textureMap;
        this.sprite = sprite;
    }

    @Override
    public String call() throws Exception
    {
        return this.sprite.getName();
    }
}
