package app.core;

public class Marker3 {
}
