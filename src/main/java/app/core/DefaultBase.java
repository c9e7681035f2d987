package app.core;

public
class DefaultBase extends BaseObject
{

    DefaultBase()
    {
        super();
    }

}
