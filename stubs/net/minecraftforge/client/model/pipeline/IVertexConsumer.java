// Stand-in for the mod loader's vertex consumer interface.
package net.minecraftforge.client.model.pipeline;

public interface IVertexConsumer {
}
