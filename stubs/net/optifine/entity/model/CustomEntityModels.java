// Stand-in for the renderer's CustomEntityModels.
package net.optifine.entity.model;

public class CustomEntityModels {
}
