/*
 * Supplies the OpenGL info text as a report value; call never reads the stored minecraft field.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class ClientInfoReport implements ResultCallable {
	public Minecraft minecraft;

	@Override
	public String call() {
		return OpenGlHelper.getInfoText();
	}

	public ClientInfoReport(Minecraft minecraft) {
		this.minecraft = minecraft;
	}
}
