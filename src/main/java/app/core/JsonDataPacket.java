/*
 * Carries a TransformData value as a JSON string. One Gson instance, shared by every packet, holds
 * the adapters for the nested types. encode reads the string from the buffer and parses it; decode
 * writes the stored data back out as JSON.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class JsonDataPacket implements PacketCodec<HandlerListener> {
	/**
	 * Hierarchy adapters also cover subclasses of ConfigNode and Style; the factory handles enum
	 * values in lower case.
	 */
	private static final Gson gson = new GsonBuilder().registerTypeAdapter(NamedValue.class, new GameVersionAdapter()).registerTypeAdapter(ProfileList.class, new PlayersTypeAdapter()).registerTypeAdapter(TransformData.class, new ServerStatusTypeAdapter()).registerTypeHierarchyAdapter(ConfigNode.class, new ComponentSerializer()).registerTypeHierarchyAdapter(Style.class, new StyleAdapter()).registerTypeAdapterFactory(new LowerCaseEnumAdapterFactory()).create();
	private TransformData data;

	public JsonDataPacket() {
	}

	public JsonDataPacket(TransformData data) {
		this.data = data;
	}

	@Override
	public void encode(PacketBuffer buf) throws IOException {
		// The string is capped at 32767 characters and parsed leniently into TransformData.
		this.data = JsonHelper.fromStringLenient(gson, buf.readString(32767), TransformData.class);
	}

	@Override
	public void decode(PacketBuffer buf) throws IOException {
		buf.writeString(gson.toJson(this.data));
	}

	@Override
	public void setTarget(HandlerListener handler) {
		// Passes this packet to the handler, which reads the result through getData.
		handler.handleJsonData(this);
	}

	public TransformData getData() {
		return this.data;
	}
}
