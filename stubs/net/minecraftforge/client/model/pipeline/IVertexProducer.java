// Stand-in for the mod loader's vertex producer interface: hands its vertices to a consumer.
package net.minecraftforge.client.model.pipeline;

public interface IVertexProducer {
   void pipe(IVertexConsumer consumer);
}
