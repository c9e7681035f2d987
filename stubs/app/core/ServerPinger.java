// Stand-in for the game's pinger of the servers in the server list.
package app.core;

public class ServerPinger {
}
