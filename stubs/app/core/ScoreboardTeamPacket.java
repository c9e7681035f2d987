// Stand-in for the game's team packet: a team's name and members, and what is done (0 makes the team).
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class ScoreboardTeamPacket implements PacketCodec<PacketHandler3> {
   private String name = "";
   private int action;
   private Collection<String> players = new ArrayList<String>();

   public ScoreboardTeamPacket() {
   }

   public ScoreboardTeamPacket(ScoreTeam team, int action) {
      this.name = team.getName();
      this.action = action;
      if (action == 0) {
         this.players.addAll(team.getMembershipCollection());
      }
   }

   /**
    * Unlike the game's packet, leaves out the display settings of actions 0 and 2 and the players
    * of actions 3 and 4.
    */
   @Override
   public void encode(PacketBuffer buf) throws IOException {
      this.name = buf.readString(16);
      this.action = buf.readByte();
      if (this.action == 0) {
         int count = buf.readVarInt();
         for (int i = 0; i < count; i++) {
            this.players.add(buf.readString(40));
         }
      }
   }

   @Override
   public void decode(PacketBuffer buf) throws IOException {
      buf.writeString(this.name);
      buf.writeByte(this.action);
      if (this.action == 0) {
         buf.writeVarInt(this.players.size());
         for (String player : this.players) {
            buf.writeString(player);
         }
      }
   }

   @Override
   public void setTarget(PacketHandler3 handler) {
      handler.visit(this);
   }
}
