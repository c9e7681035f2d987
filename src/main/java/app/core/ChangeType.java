package app.core;

public enum ChangeType
{
    CHANGE,
    REMOVE
}
