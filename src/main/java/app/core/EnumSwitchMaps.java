package app.core;

public class EnumSwitchMaps {
}
