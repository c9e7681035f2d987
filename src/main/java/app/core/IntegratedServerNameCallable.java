package app.core;

public class IntegratedServerNameCallable implements ResultCallable<String> {
    final MinecraftServer owner;

    IntegratedServerNameCallable(MinecraftServer run) {
        this.owner = run;
    }

    @Override
    public String call() throws Exception {
        return "Integrated Server (map_client.txt)";
    }
}
