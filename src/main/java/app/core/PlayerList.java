/*
 * Keeps track of the players connected to a server and runs their lifecycle. checkLogin screens a
 * login against the ban lists, the whitelist and capacity. createPlayer builds the player object
 * and onPlayerConnect loads saved data, sends the join packets and calls addPlayer. Players live
 * in both an ordered list, used for broadcasts, and a UUID map, used for lookups; addPlayer,
 * respawnPlayer and removePlayer keep the two in step. Per-UUID stat and advancement trackers are
 * created on first request and dropped in removePlayer. init must run before any player data is
 * loaded or saved, because it sets the data manager those steps use.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class PlayerList
{
    /**
     * These four list files are relative paths, so java.io.File resolves them against the process
     * working directory.
     */
    public static final File bannedPlayersFile = new File("banned-players.json");
    public static final File bannedIpsFile = new File("banned-ips.json");
    public static final File opsFile = new File("ops.json");
    public static final File whitelistFile = new File("whitelist.json");
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * One formatter instance is shared by both ban-expiry messages built in checkLogin.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd \'at\' HH:mm:ss z");
    private final MinecraftServer2 server;
    /**
     * Broadcast order follows this list; respawnPlayer removes the old player object from it and
     * appends the new one, so a respawned player moves to the end.
     */
    private final List<ServerPlayer> players = Lists.<ServerPlayer>newArrayList();
    /**
     * respawnPlayer overwrites the entry for a UUID with the new player object; removePlayer
     * clears an entry only when it still points at the object being removed.
     */
    private final Map<UUID, ServerPlayer> playersByUuid = Maps.<UUID, ServerPlayer>newHashMap();
    /**
     * checkLogin treats isWhitelisted on this list as "this profile is banned", although the list
     * shares its type with the whitelist.
     */
    private final ProfileWhitelist bannedPlayers = new ProfileWhitelist(bannedPlayersFile);
    private final IpBanList bannedIps = new IpBanList(bannedIpsFile);
    private final OpList ops = new OpList(opsFile);
    private final ProfileWhitelist whitelist = new ProfileWhitelist(whitelistFile);

    /** The Statistic saver for this server [UUID, PlayerStats] */
    private final Map<UUID, PlayerStatFile> playerStats = Maps.<UUID, PlayerStatFile>newHashMap();
    /**
     * Filled lazily by getPlayerAdvancements and cleared per UUID in removePlayer, like
     * playerStats.
     */
    private final Map<UUID, PlayerAdvancements> playerAdvancements = Maps.newHashMap();
    /**
     * Null until init runs; loadPlayerData and savePlayerAndCleanup both dereference it.
     */
    private ChunkEntryAccess playerDataManager;
    /**
     * False by default, so isWhitelisted admits every profile until setWhitelistEnabled(true) is
     * called.
     */
    private boolean whitelistEnabled;
    /**
     * Protected so subclasses can set the cap; checkLogin refuses new logins once the list size
     * reaches it.
     */
    protected int maxPlayers;
    private int viewDistance;
    /**
     * When set, this game type is given to newly joining players in initPlayerWorld; respawns copy
     * the previous player's type instead.
     */
    private GameType defaultWorldData;
    /**
     * When true, isOp returns true for every profile and updatePermissionLevel gives every player
     * level 4.
     */
    private boolean allowCheats;

    /** Number of ticks since the last net synchronization */
    private int latencyTimer;

    /**
     * Both ban lists are switched off here and the player cap starts at 8; callers turn them on
     * and change the cap through the setters and the protected field.
     */
    public PlayerList(MinecraftServer2 server)
    {
        this.server = server;
        this.bannedPlayers.setEnabled(false);
        this.bannedIps.setEnabled(false);
        this.maxPlayers = 8;
    }

    public void onPlayerConnect(NetworkConnection connection, ServerPlayer player)
    {
        // The cached name is read before the cache is updated with the new profile, so s holds the
        // name last seen for this UUID. For example, cached "Alex" with current name "Alexa" gives
        // s = "Alex", which later selects the renamed join message.
        GameProfile gameprofile = player.getGameProfile();
        ProfileCache profilecache = this.server.getProfileCache();
        GameProfile gameprofile1 = profilecache.getProfileById(gameprofile.getId());
        String s = gameprofile1 == null ? gameprofile.getName() : gameprofile1.getName();
        profilecache.add(gameprofile);
        // Saved data is loaded before the world is chosen, so the dimensionId read on the next
        // line reflects whatever the load wrote into the player. The returned tag is kept for the
        // vehicle restore near the end.
        CompoundTag compoundtag = this.loadPlayerData(player);
        player.setWorld(this.server.getWorld(player.dimensionId));
        player.gameMode.setWorld((core.World2)player.world);
        // "local" is the log label used when the connection reports no remote address.
        String s1 = "local";

        if (connection.getRemoteAddress() != null)
        {
            s1 = connection.getRemoteAddress().toString();
        }

        LOGGER.info("{}[{}] logged in with entity id {} at ({}, {}, {})", new Object[] {player.getName(), s1, Integer.valueOf(player.getEntityId()), Double.valueOf(player.posX), Double.valueOf(player.posY), Double.valueOf(player.posZ)});
        core.World2 serverworld = this.server.getWorld(player.dimensionId);
        LevelData worldinfo = serverworld.getLevelData();
        // Passing null as the previous player makes initPlayerWorld fall back to defaultWorldData
        // for the game type.
        this.initPlayerWorld(player, (ServerPlayer)null, serverworld);
        NetworkOwner nethandlerplayserver = new NetworkOwner(this.server, connection, player);
        // The join packet goes first, carrying the entity id, game type, hardcore flag, dimension,
        // difficulty, player cap, terrain type and the reducedDebugInfo game rule; the remaining
        // state packets follow it.
        nethandlerplayserver.sendPacket(new BlockStatePacket(player.getEntityId(), player.gameMode.getGameType(), worldinfo.isHardcore(), serverworld.dimension.getType().getId(), serverworld.getDifficulty(), this.getMaxPlayers(), worldinfo.getTerrainType(), serverworld.getGameRules().getBoolean("reducedDebugInfo")));
        nethandlerplayserver.sendPacket(new CustomPayloadPacket("MC|Brand", (new PacketBuffer(Unpooled.buffer())).writeString(this.getServer().getServerModName())));
        nethandlerplayserver.sendPacket(new PacketToggleMode(worldinfo.getDifficulty(), worldinfo.isDifficultyLocked()));
        nethandlerplayserver.sendPacket(new PacketPlayerAbilities(player.abilities));
        nethandlerplayserver.sendPacket(new ByteHolder(player.inventory.currentSlot));
        // The op level is pushed after the join packet so the client already knows its own entity
        // when the status byte arrives.
        this.updatePermissionLevel(player);
        player.getAdvancements().startTracking();
        player.getRecipeBook().syncToPlayer(player);
        this.sendScoreboard((TrackerSync)serverworld.getScoreboard(), player);
        this.server.refreshStatus();
        TranslatableText itextcomponent;

        // The comparison ignores case, so a change only in capitalisation still produces the plain
        // "joined" message.
        if (player.getName().equalsIgnoreCase(s))
        {
            itextcomponent = new TranslatableText("multiplayer.player.joined", new Object[] {player.getDisplayName()});
        }
        else
        {
            itextcomponent = new TranslatableText("multiplayer.player.joined.renamed", new Object[] {player.getDisplayName(), s});
        }

        itextcomponent.getValue().setColor(ChatFormatting2.YELLOW);
        // The player is not yet in the list at this point, so the join message reaches everyone
        // else but not the joining player.
        this.broadcastChat(itextcomponent);
        // addPlayer announces the player to the tab list, spawns the entity and registers chunk
        // tickets; the teleport below then sends the final position.
        this.addPlayer(player);
        nethandlerplayserver.teleport(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
        this.sendWorldState(player, serverworld);

        // A resource pack offer is sent only when the server has a non-empty pack configured.
        if (!this.server.getResourcePack().isEmpty())
        {
            player.sendTitle(this.server.getResourcePack(), this.server.getResourcePackHash());
        }

        for (EffectInstance potioneffect : player.getActivePotionEffects())
        {
            nethandlerplayserver.sendPacket(new EntityEffectPacket(player.getEntityId(), potioneffect));
        }

        // The vehicle is restored only when the saved tag holds "RootVehicle" as a compound tag
        // (type 10).
        if (compoundtag != null && compoundtag.hasTagOfType("RootVehicle", 10))
        {
            CompoundTag nbttagcompound1 = compoundtag.getCompound("RootVehicle");
            Entity entity1 = EntityLoader.load(nbttagcompound1.getCompound("Entity"), serverworld, true);

            if (entity1 != null)
            {
                // "Attach" names the entity the player sat on, which is either the loaded root
                // entity itself or one of its direct passengers; deeper passengers are not
                // searched.
                UUID uuid = nbttagcompound1.getUUID("Attach");

                if (entity1.getUuid().equals(uuid))
                {
                    player.rideEntity(entity1, true);
                }
                else
                {
                    for (Entity entity : entity1.getPassengers())
                    {
                        if (entity.getUuid().equals(uuid))
                        {
                            player.rideEntity(entity, true);
                            break;
                        }
                    }
                }

                // If no entity matched the UUID, the root and its direct passengers are removed so
                // the restored stack does not stay in the world without its rider.
                if (!player.isRiding())
                {
                    LOGGER.warn("Couldn't reattach entity to player");
                    serverworld.removeEntity(entity1);

                    for (Entity entity2 : entity1.getPassengers())
                    {
                        serverworld.removeEntity(entity2);
                    }
                }
            }
        }

        // Called last so that any container state is sent after the player, the vehicle and the
        // effects are in place.
        player.updateOpenContainer();
    }

    /**
     * Sends a full scoreboard to one player: every team is sent in mode 0, then each objective
     * shown in display slots 0 through 18. The set makes sure an objective shown in several slots
     * has its snapshot sent only once.
     */
    protected void sendScoreboard(TrackerSync scoreboardIn, ServerPlayer playerIn)
    {
        Set<PropertyEntry> set = Sets.<PropertyEntry>newHashSet();

        for (ScoreTeam scoreplayerteam : scoreboardIn.getTeams())
        {
            playerIn.connection.sendPacket(new ScoreboardTeamPacket(scoreplayerteam, 0));
        }

        for (int i = 0; i < 19; ++i)
        {
            PropertyEntry scoreobjective = scoreboardIn.getObjectiveInSlot(i);

            if (scoreobjective != null && !set.contains(scoreobjective))
            {
                for (PacketCodec<?> packet : scoreboardIn.buildFullSnapshot(scoreobjective))
                {
                    playerIn.connection.sendPacket(packet);
                }

                set.add(scoreobjective);
            }
        }
    }

    /**
     * Only the first world is used: its save handler supplies the player data manager, and a
     * border listener is attached to its world border.
     */
    public void init(core.World2[] worlds)
    {
        this.playerDataManager = worlds[0].getSaveHandler().getChunkLoader();
        worlds[0].getWorldBorder().addListener(new WorldBorderAdapter(this));
    }

    /**
     * Moves the player's chunk ticket from the old world, if any, to the current one and loads the
     * chunk under the player; >> 4 turns a block coordinate into a chunk coordinate, so posX 37.9
     * becomes block 37 and chunk 2. With a null old world, as in addPlayer, only the ticket is
     * added and no criteria fire.
     */
    public void onWorldChanged(ServerPlayer player, @Nullable core.World2 fromWorld)
    {
        core.World2 serverworld = player.getServerWorld();

        if (fromWorld != null)
        {
            fromWorld.getChunkProviderField().removeTicket(player);
        }

        serverworld.getChunkProviderField().addTicket(player);
        serverworld.getChunkProvider().provideChunk((int)player.posX >> 4, (int)player.posZ >> 4);

        if (fromWorld != null)
        {
            Criteria.CHANGED_DIMENSION.trigger(player, fromWorld.dimension.getType(), serverworld.dimension.getType());

            // ENTERED_NETHER fires only on a move from the nether to the overworld, and only when
            // the player has a recorded nether entry position.
            if (fromWorld.dimension.getType() == DimensionKind.NETHER && player.world.dimension.getType() == DimensionKind.OVERWORLD && player.getEnteredNetherPosition() != null)
            {
                Criteria.ENTERED_NETHER.trigger(player, player.getEnteredNetherPosition());
            }
        }
    }

    public int getVisibleChunkRadius()
    {
        return TicketManager2.chunkToBlock(this.getViewDistance());
    }

    /**
     * Loads saved player data. For the singleplayer host, when the level data holds a player tag,
     * that tag is read into the player and returned. Every other player goes through
     * playerDataManager.findEntry. The result may be null, which onPlayerConnect handles by
     * skipping the vehicle restore.
     */
    @Nullable
    public CompoundTag loadPlayerData(ServerPlayer player)
    {
        CompoundTag nbttagcompound = this.server.worlds[0].getLevelData().getPlayer();
        CompoundTag nbttagcompound1;

        if (player.getName().equals(this.server.getSingleplayerName()) && nbttagcompound != null)
        {
            nbttagcompound1 = nbttagcompound;
            player.readFromNbt(nbttagcompound);
            LOGGER.debug("loading single player");
        }
        else
        {
            nbttagcompound1 = this.playerDataManager.findEntry(player);
        }

        return nbttagcompound1;
    }

    /**
     * Stats and advancements are saved only if already created. The maps are left intact;
     * removePlayer clears them, and only there do a player's advancements stop listening.
     */
    protected void savePlayerAndCleanup(ServerPlayer player)
    {
        // Player data is written through the data manager first; stats and advancements are saved
        // afterwards only if a tracker already exists for the UUID.
        this.playerDataManager.addEntries(player);
        PlayerStatFile statisticsmanagerserver = this.playerStats.get(player.getUuid());

        if (statisticsmanagerserver != null)
        {
            statisticsmanagerserver.save();
        }

        PlayerAdvancements playeradvancements = this.playerAdvancements.get(player.getUuid());

        if (playeradvancements != null)
        {
            playeradvancements.save();
        }
    }

    /**
     * The player is added to the list before the ADD_PLAYER broadcast, so it receives its own
     * entry from the broadcast and again from the loop that sends it every listed player.
     */
    public void addPlayer(ServerPlayer player)
    {
        this.players.add(player);
        this.playersByUuid.put(player.getUuid(), player);
        this.broadcastToAll(new PlayerListItemPacket(PlayerListAction.ADD_PLAYER, player));
        core.World2 serverworld = this.server.getWorld(player.dimensionId);

        for (int i = 0; i < this.players.size(); ++i)
        {
            player.connection.sendPacket(new PlayerListItemPacket(PlayerListAction.ADD_PLAYER, this.players.get(i)));
        }

        serverworld.spawnEntity(player);
        // A null previous world makes onWorldChanged only add a chunk ticket and load the current
        // chunk.
        this.onWorldChanged(player, (core.World2)null);
    }

    public void updateMovingPlayer(ServerPlayer player)
    {
        // Called as a player moves, so its chunk ticket follows the player's position.
        player.getServerWorld().getChunkProviderField().moveTicket(player);
    }

    /**
     * Handles a player leaving. LEAVE_GAME is recorded before saving so the stat is persisted. The
     * mount is removed only when this player is the only ServerPlayer passenger on it. The
     * REMOVE_PLAYER entry is broadcast last, after the player has left the list, so only the
     * remaining players receive it.
     */
    public void removePlayer(ServerPlayer player)
    {
        core.World2 serverworld = player.getServerWorld();
        player.addStat(StatList.LEAVE_GAME);
        this.savePlayerAndCleanup(player);

        if (player.isRiding())
        {
            Entity entity = player.getVehicle();
            if (entity.getPassengersOfClass(ServerPlayer.class).size() == 1)
            {
                LOGGER.debug("Removing player mount");
                player.stopRiding();
                serverworld.removeEntity(entity);

                for (Entity entity1 : entity.getPassengers())
                {
                    serverworld.removeEntity(entity1);
                }

                // The chunk is marked modified so that the removal of the mount is written when
                // the chunk is saved.
                serverworld.getChunk(player.chunkCoordX, player.chunkCoordZ).setChunkModified();
            }
        }

        serverworld.discardEntity(player);
        serverworld.getChunkProviderField().removeTicket(player);
        player.getStatHandler().save();
        this.players.remove(player);
        UUID uuid = player.getUuid();
        // After a respawn the map holds the newer player object, so an older object being removed
        // does not clear the current player's map entry, stats or advancements.
        ServerPlayer serverplayerentity = this.playersByUuid.get(uuid);

        if (serverplayerentity == player)
        {
            this.playersByUuid.remove(uuid);
            this.playerStats.remove(uuid);
            this.playerAdvancements.remove(uuid);
            player.getStatHandler().dispose();
        }

        this.broadcastToAll(new PlayerListItemPacket(PlayerListAction.REMOVE_PLAYER, player));
    }

    /**
     * Checks run in a fixed order: profile ban, whitelist, IP ban, then capacity. The first
     * failure returns its message, and null means the login is allowed. For example, with
     * maxPlayers 8 and 8 players online, canJoinFullServer returning false gives "The server is
     * full!".
     */
    public String checkLogin(SocketAddress address, GameProfile profile)
    {
        if (this.bannedPlayers.isWhitelisted(profile))
        {
            UserProfileEntry userlistbansentry = this.bannedPlayers.get(profile);
            String s = "You are banned from this server!\nReason: " + userlistbansentry.getReason();

            if (userlistbansentry.getExpiryDate() != null)
            {
                // The expiry line is appended only for bans that have an expiry date; a ban
                // without one shows just the reason.
                s = s + "\nYour ban will be removed on " + DATE_FORMAT.format(userlistbansentry.getExpiryDate());
            }

            return s;
        }
        else if (!this.isWhitelisted(profile))
        {
            return "You are not white-listed on this server!";
        }
        else if (this.bannedIps.isBanned(address))
        {
            IpBanEntry ipbanentry = this.bannedIps.getEntry(address);
            String s1 = "Your IP address is banned from this server!\nReason: " + ipbanentry.getReason();

            if (ipbanentry.getExpiryDate() != null)
            {
                s1 = s1 + "\nYour ban will be removed on " + DATE_FORMAT.format(ipbanentry.getExpiryDate());
            }

            return s1;
        }
        else
        {
            return this.players.size() >= this.maxPlayers && !this.canJoinFullServer(profile) ? "The server is full!" : null;
        }
    }

    /**
     * Any player already online with the same identity is disconnected with the duplicate-login
     * message before the new object is built. Matches are found by scanning the list for the UUID
     * derived from the profile and by a map lookup on profile.getId(); the contains check stops
     * one player being disconnected twice. The new player always starts in world 0, and a demo
     * server gets a DemoInteractionManager.
     */
    public ServerPlayer createPlayer(GameProfile profile)
    {
        UUID uuid = AbstractPlayer.getUuidFromProfile(profile);
        List<ServerPlayer> list = Lists.<ServerPlayer>newArrayList();
        ServerPlayer entityplayermp;

        for (int i = 0; i < this.players.size(); ++i)
        {
            entityplayermp = this.players.get(i);

            if (entityplayermp.getUuid().equals(uuid))
            {
                list.add(entityplayermp);
            }
        }

        ServerPlayer entityplayermp2 = this.playersByUuid.get(profile.getId());

        if (entityplayermp2 != null && !list.contains(entityplayermp2))
        {
            list.add(entityplayermp2);
        }

        for (ServerPlayer entityplayermp1 : list)
        {
            entityplayermp1.connection.disconnect(new TranslatableText("multiplayer.disconnect.duplicate_login", new Object[0]));
        }

        PlayerInteractionManager playerinteractionmanager;

        if (this.server.isDemo())
        {
            playerinteractionmanager = new DemoInteractionManager(this.server.getWorld(0));
        }
        else
        {
            playerinteractionmanager = new PlayerInteractionManager(this.server.getWorld(0));
        }

        return new ServerPlayer(this.server, this.server.getWorld(0), profile, playerinteractionmanager);
    }

    /**
     * Replaces a player with a fresh object, for example after death. The old object is untracked,
     * loses its chunk ticket and leaves the list and world. The spawn point and forced flag are
     * read before dimensionId changes. dimensionId is set on the old object first so every world
     * lookup that follows uses the target dimension.
     */
    public ServerPlayer respawnPlayer(ServerPlayer player, int dimension, boolean conqueredEnd)
    {
        player.getServerWorld().getEntityTracker().untrackEntity(player);
        player.getServerWorld().getEntityTracker().untrackPlayer(player);
        player.getServerWorld().getChunkProviderField().removeTicket(player);
        this.players.remove(player);
        this.server.getWorld(player.dimensionId).removeEntity(player);
        BlockPos blockpos = player.getSpawnPoint();
        boolean flag = player.isSpawnForced();
        player.dimensionId = dimension;
        PlayerInteractionManager playerinteractionmanager;

        if (this.server.isDemo())
        {
            playerinteractionmanager = new DemoInteractionManager(this.server.getWorld(player.dimensionId));
        }
        else
        {
            playerinteractionmanager = new PlayerInteractionManager(this.server.getWorld(player.dimensionId));
        }

        ServerPlayer entityplayermp = new ServerPlayer(this.server, this.server.getWorld(player.dimensionId), player.getGameProfile(), playerinteractionmanager);
        // The new object takes over the old connection and entity id, so the client keeps talking
        // to the same entity id.
        entityplayermp.connection = player.connection;
        entityplayermp.copyFrom(player, conqueredEnd);
        entityplayermp.setEntityId(player.getEntityId());
        entityplayermp.copyPlayerState(player);
        entityplayermp.setMainHand(player.getPrimaryHand());

        for (String s : player.getTags())
        {
            entityplayermp.addTag(s);
        }

        core.World2 serverworld = this.server.getWorld(player.dimensionId);
        this.initPlayerWorld(entityplayermp, player, serverworld);

        if (blockpos != null)
        {
            BlockPos blockpos1 = AbstractPlayer.findRespawnPosition(this.server.getWorld(player.dimensionId), blockpos, flag);

            if (blockpos1 != null)
            {
                // Adding 0.5 to X and Z centres the player on the respawn block, and 0.1 on Y
                // lifts it just above the block; for example block (10, 64, -3) gives (10.5, 64.1,
                // -2.5).
                entityplayermp.setPositionAndRotation((double)((float)blockpos1.getX() + 0.5F), (double)((float)blockpos1.getY() + 0.1F), (double)((float)blockpos1.getZ() + 0.5F), 0.0F, 0.0F);
                entityplayermp.setSpawnPoint(blockpos, flag);
            }
            else
            {
                // When no valid respawn position is found, a state-change packet with code 0 is
                // sent and the player keeps the position given by the constructor; the stored
                // spawn point is not copied in that case.
                entityplayermp.connection.sendPacket(new ChangeGameStatePacket(0, 0.0F));
            }
        }

        serverworld.getChunkProvider().provideChunk((int)entityplayermp.posX >> 4, (int)entityplayermp.posZ >> 4);

        // The player is raised one block at a time until it no longer collides or Y reaches 256;
        // for example a player at Y 64 blocked by two solid blocks ends at Y 66.
        while (!serverworld.getCollisions(entityplayermp, entityplayermp.getBoundingBox()).isEmpty() && entityplayermp.posY < 256.0D)
        {
            entityplayermp.setPosition(entityplayermp.posX, entityplayermp.posY + 1.0D, entityplayermp.posZ);
        }

        entityplayermp.connection.sendPacket(new StackUpdateMessage(entityplayermp.dimensionId, entityplayermp.world.getDifficulty(), entityplayermp.world.getLevelData().getTerrainType(), entityplayermp.gameMode.getGameType()));
        BlockPos blockpos2 = serverworld.getSpawnPosition();
        entityplayermp.connection.teleport(entityplayermp.posX, entityplayermp.posY, entityplayermp.posZ, entityplayermp.rotationYaw, entityplayermp.rotationPitch);
        entityplayermp.connection.sendPacket(new BlockPosPacket(blockpos2));
        entityplayermp.connection.sendPacket(new PowerSlotData(entityplayermp.experienceProgress, entityplayermp.experienceTotal, entityplayermp.experienceLevel));
        this.sendWorldState(entityplayermp, serverworld);
        this.updatePermissionLevel(entityplayermp);
        serverworld.getChunkProviderField().addTicket(entityplayermp);
        serverworld.spawnEntity(entityplayermp);
        this.players.add(entityplayermp);
        // Putting the new object under the same UUID replaces the old one, so a later removePlayer
        // on the old object leaves this entry alone.
        this.playersByUuid.put(entityplayermp.getUuid(), entityplayermp);
        entityplayermp.updateOpenContainer();
        // Setting health to its own value passes the current health through the setter again, most
        // likely so the client gets a fresh value.
        entityplayermp.setHealth(entityplayermp.getHealth());
        return entityplayermp;
    }

    /**
     * Works out the op level in three steps, each able to override the last. An op-listed profile
     * gets its stored level, anyone else gets 0. A singleplayer world with commands allowed raises
     * every player to 4, and allowCheats also raises every player to 4. For example, a level-2 op
     * on a dedicated server without cheats gets 2.
     */
    public void updatePermissionLevel(ServerPlayer player)
    {
        GameProfile gameprofile = player.getGameProfile();
        int i = this.isOp(gameprofile) ? this.ops.getOpPermissionLevel(gameprofile) : 0;
        i = this.server.isSingleplayer() && this.server.worlds[0].getLevelData().isAllowCommands() ? 4 : i;
        i = this.allowCheats ? 4 : i;
        this.setOpLevel(player, i);
    }

    public void changeDimension(ServerPlayer player, int dimensionIn)
    {
        // The old dimension id is kept because placeInPortal uses it as portalDimension, while
        // player.dimensionId already holds the target.
        int i = player.dimensionId;
        core.World2 serverworld = this.server.getWorld(player.dimensionId);
        player.dimensionId = dimensionIn;
        core.World2 serverworld1 = this.server.getWorld(player.dimensionId);
        player.connection.sendPacket(new StackUpdateMessage(player.dimensionId, player.world.getDifficulty(), player.world.getLevelData().getTerrainType(), player.gameMode.getGameType()));
        this.updatePermissionLevel(player);
        serverworld.removeEntity(player);
        // Reset after removal from the old world, ahead of the isAlive checks in placeInPortal,
        // which skip spawning when the entity is not alive.
        player.isDead = false;
        this.placeInPortal(player, i, serverworld, serverworld1);
        this.onWorldChanged(player, serverworld);
        player.connection.teleport(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
        player.gameMode.setWorld(serverworld1);
        player.connection.sendPacket(new PacketPlayerAbilities(player.abilities));
        this.sendWorldState(player, serverworld1);
        // Inventory, health and held slot are re-sent after the world state, and active effects
        // follow, so the client has its full state in the new dimension.
        this.sendPlayerAbilities(player);

        for (EffectInstance potioneffect : player.getActivePotionEffects())
        {
            player.connection.sendPacket(new EntityEffectPacket(player.getEntityId(), potioneffect));
        }
    }

    /**
     * Moves an entity into the new world, scaling its position between nether and overworld
     * and keeping it inside the target world border.
     */
    public void placeInPortal(Entity entityIn, int portalDimension, core.World2 oldWorldIn, core.World2 newWorldIn)
    {
        // The branch is chosen by the entity's dimensionId, which callers have already set to the
        // target. Target -1 divides X and Z by 8 and target 0 multiplies them by 8, each clamped
        // 16 blocks inside the new world's border. For example X 800 becomes 100 going to -1, and
        // X 100 becomes 800 going to 0.
        double d0 = entityIn.posX;
        double d1 = entityIn.posZ;
        double d2 = 8.0D;
        float f = entityIn.rotationYaw;
        oldWorldIn.profiler.push("moving");

        if (entityIn.dimensionId == -1)
        {
            d0 = MathHelper.clamp(d0 / 8.0D, newWorldIn.getWorldBorder().getMinX() + 16.0D, newWorldIn.getWorldBorder().getMaxX() - 16.0D);
            d1 = MathHelper.clamp(d1 / 8.0D, newWorldIn.getWorldBorder().getMinZ() + 16.0D, newWorldIn.getWorldBorder().getMaxZ() - 16.0D);
            entityIn.setPositionAndRotation(d0, entityIn.posY, d1, entityIn.rotationYaw, entityIn.rotationPitch);

            if (entityIn.isAlive())
            {
                oldWorldIn.updateEntityWithOptionalForce(entityIn, false);
            }
        }
        else if (entityIn.dimensionId == 0)
        {
            d0 = MathHelper.clamp(d0 * 8.0D, newWorldIn.getWorldBorder().getMinX() + 16.0D, newWorldIn.getWorldBorder().getMaxX() - 16.0D);
            d1 = MathHelper.clamp(d1 * 8.0D, newWorldIn.getWorldBorder().getMinZ() + 16.0D, newWorldIn.getWorldBorder().getMaxZ() - 16.0D);
            entityIn.setPositionAndRotation(d0, entityIn.posY, d1, entityIn.rotationYaw, entityIn.rotationPitch);

            if (entityIn.isAlive())
            {
                oldWorldIn.updateEntityWithOptionalForce(entityIn, false);
            }
        }
        else
        {
            BlockPos blockpos;

            // For any other target the entity is moved onto a spawn position of the new world with
            // yaw 90; which of the two spawn getters is used depends on whether the origin
            // dimension was 1.
            if (portalDimension == 1)
            {
                blockpos = newWorldIn.getSpawnPosition();
            }
            else
            {
                blockpos = newWorldIn.getSpawnPoint();
            }

            d0 = (double)blockpos.getX();
            entityIn.posY = (double)blockpos.getY();
            d1 = (double)blockpos.getZ();
            entityIn.setPositionAndRotation(d0, entityIn.posY, d1, 90.0F, 0.0F);

            if (entityIn.isAlive())
            {
                oldWorldIn.updateEntityWithOptionalForce(entityIn, false);
            }
        }

        oldWorldIn.profiler.pop();

        // The placing phase is skipped when the origin is 1. Otherwise X and Z are truncated to
        // int and clamped to ±29999872, and only a living entity is placed, spawned and updated in
        // the new world.
        if (portalDimension != 1)
        {
            oldWorldIn.profiler.push("placing");
            d0 = (double)MathHelper.clamp((int)d0, -29999872, 29999872);
            d1 = (double)MathHelper.clamp((int)d1, -29999872, 29999872);

            if (entityIn.isAlive())
            {
                entityIn.setPositionAndRotation(d0, entityIn.posY, d1, entityIn.rotationYaw, entityIn.rotationPitch);
                newWorldIn.getRaidManager().placeInPortal(entityIn, f);
                newWorldIn.spawnEntity(entityIn);
                newWorldIn.updateEntityWithOptionalForce(entityIn, false);
            }

            oldWorldIn.profiler.pop();
        }

        // The entity's world reference is switched last, whether or not the placing phase ran.
        entityIn.setWorld(newWorldIn);
    }

    /**
     * Broadcasts the latency of all players every 600 ticks.
     */
    public void tickLatency()
    {
        // The timer is pre-incremented and compared with > 600, so the latency update goes out on
        // the call that brings it to 601 and then restarts from 0.
        if (++this.latencyTimer > 600)
        {
            // One packet carries the latency for the whole player list.
            this.broadcastToAll(new PlayerListItemPacket(PlayerListAction.UPDATE_LATENCY, this.players));
            this.latencyTimer = 0;
        }
    }

    public void broadcastToAll(PacketCodec<?> packetIn)
    {
        for (int i = 0; i < this.players.size(); ++i)
        {
            ((ServerPlayer)this.players.get(i)).connection.sendPacket(packetIn);
        }
    }

    /**
     * Sends to players whose dimensionId equals the given id; the list is walked by index in list
     * order.
     */
    public void sendToDimension(PacketCodec<?> packetIn, int dimension)
    {
        for (int i = 0; i < this.players.size(); ++i)
        {
            ServerPlayer entityplayermp = this.players.get(i);

            if (entityplayermp.dimensionId == dimension)
            {
                entityplayermp.connection.sendPacket(packetIn);
            }
        }
    }

    /**
     * Team members are looked up by name among online players, so offline members and the sender
     * themselves receive nothing. A player with no team sends nothing.
     */
    public void sendToTeammates(AbstractPlayer player, ConfigNode message)
    {
        AbstractSource team = player.getTeam();

        if (team != null)
        {
            for (String s : team.getNames())
            {
                ServerPlayer entityplayer = this.getPlayerByName(s);

                if (entityplayer != null && entityplayer != player)
                {
                    entityplayer.sendActionBar(message);
                }
            }
        }
    }

    /**
     * Without a team the message goes out as a system chat to everyone, including the sender. With
     * a team it goes to the action bar of every player on a different team, including players with
     * no team.
     */
    public void sendToNonTeammates(AbstractPlayer player, ConfigNode message)
    {
        AbstractSource team = player.getTeam();

        if (team == null)
        {
            this.broadcastChat(message);
        }
        else
        {
            for (int i = 0; i < this.players.size(); ++i)
            {
                ServerPlayer entityplayer = this.players.get(i);

                if (entityplayer.getTeam() != team)
                {
                    entityplayer.sendActionBar(message);
                }
            }
        }
    }

    /**
     * Works from a copy of the list. Names are joined with ", ", and each name is followed by its
     * getDimensionName in parentheses when asked; for example two players give "Alex, Sam". An
     * empty list gives an empty string.
     */
    public String getPlayerListString(boolean includeDimension)
    {
        String s = "";
        List<ServerPlayer> list = Lists.newArrayList(this.players);

        for (int i = 0; i < list.size(); ++i)
        {
            if (i > 0)
            {
                s = s + ", ";
            }

            s = s + ((ServerPlayer)list.get(i)).getName();

            if (includeDimension)
            {
                s = s + " (" + ((ServerPlayer)list.get(i)).getDimensionName() + ")";
            }
        }

        return s;
    }

    /**
     * Returns an array of the usernames of all the connected players.
     */
    public String[] getPlayerNames()
    {
        String[] astring = new String[this.players.size()];

        for (int i = 0; i < this.players.size(); ++i)
        {
            astring[i] = this.players.get(i).getName();
        }

        return astring;
    }

    /**
     * Returns an array of the GameProfiles of all the connected players
     */
    public GameProfile[] getPlayerProfiles()
    {
        GameProfile[] agameprofile = new GameProfile[this.players.size()];

        for (int i = 0; i < this.players.size(); ++i)
        {
            agameprofile[i] = ((ServerPlayer)this.players.get(i)).getGameProfile();
        }

        return agameprofile;
    }

    public ProfileWhitelist getBannedPlayers()
    {
        return this.bannedPlayers;
    }

    public IpBanList getBannedIps()
    {
        return this.bannedIps;
    }

    /**
     * Add the specified player to the OP list.
     */
    public void addOp(GameProfile profile)
    {
        int i = this.server.getDefaultOpLevel();
        this.ops.add(new OpEntry(profile, this.server.getDefaultOpLevel(), this.ops.bypassesPlayerLimit(profile)));
        this.setOpLevel(this.getPlayerByUuid(profile.getId()), i);
    }

    /**
     * Remove the specified player from the OP list.
     */
    public void removeOp(GameProfile profile)
    {
        this.ops.remove(profile);
        // The online player, if there is one, is sent level 0 at once.
        this.setOpLevel(this.getPlayerByUuid(profile.getId()), 0);
    }

    /**
     * Levels are clamped to 0..4 before being mapped, so level 2 sends 26, a negative level sends
     * 24 and level 7 sends 28. Nothing is sent for a null player or a player without a connection.
     */
    private void setOpLevel(ServerPlayer player, int opLevel)
    {
        if (player != null && player.connection != null)
        {
            // Status bytes 24 to 28 carry op levels 0 to 4
            byte b0;

            if (opLevel <= 0)
            {
                b0 = 24;
            }
            else if (opLevel >= 4)
            {
                b0 = 28;
            }
            else
            {
                b0 = (byte)(24 + opLevel);
            }

            player.connection.sendPacket(new EntityRemovePacket(player, b0));
        }
    }

    /**
     * Determine if the name belongs to a player on the white list. Returns true if white listing is not enabled.
     */
    public boolean isWhitelisted(GameProfile profile)
    {
        // Ops always pass, even when they are missing from the whitelist file.
        return !this.whitelistEnabled || this.ops.contains(profile) || this.whitelist.contains(profile);
    }

    /**
     * Determine if the specified player is a server operator.
     */
    public boolean isOp(GameProfile profile)
    {
        // Because && binds tighter than ||, this is true for a listed op, for the singleplayer
        // host (name compared without case) when commands are allowed, or for anyone when
        // allowCheats is set.
        return this.ops.contains(profile) || this.server.isSingleplayer() && this.server.worlds[0].getLevelData().isAllowCommands() && this.server.getSingleplayerName().equalsIgnoreCase(profile.getName()) || this.allowCheats;
    }

    @Nullable
    public ServerPlayer getPlayerByName(String username)
    {
        // Names are compared without case and the first match in list order is returned; null
        // means no online player has that name.
        for (ServerPlayer entityplayermp : this.players)
        {
            if (entityplayermp.getName().equalsIgnoreCase(username))
            {
                return entityplayermp;
            }
        }

        return null;
    }

    /**
     * Distances are compared as squares to avoid a square root, and the test is strict. For
     * example, with radius 16 a player exactly 16 blocks away is skipped. The player argument is
     * excluded from delivery, and passing null excludes no one.
     */
    public void sendToNearby(@Nullable AbstractPlayer player, double x, double y, double z, double radius, int dimension, PacketCodec<?> packet)
    {
        for (int i = 0; i < this.players.size(); ++i)
        {
            ServerPlayer entityplayermp = this.players.get(i);

            if (entityplayermp != player && entityplayermp.dimensionId == dimension)
            {
                double d0 = x - entityplayermp.posX;
                double d1 = y - entityplayermp.posY;
                double d2 = z - entityplayermp.posZ;

                if (d0 * d0 + d1 * d1 + d2 * d2 < radius * radius)
                {
                    entityplayermp.connection.sendPacket(packet);
                }
            }
        }
    }

    /**
     * Saves all of the players' current states.
     */
    public void saveAllPlayerData()
    {
        // Saves each online player in turn; the stat and advancement maps are left as they are,
        // since only removePlayer clears them.
        for (int i = 0; i < this.players.size(); ++i)
        {
            this.savePlayerAndCleanup(this.players.get(i));
        }
    }

    /**
     * Add the specified player to the white list.
     */
    public void addToWhitelist(GameProfile profile)
    {
        this.whitelist.add(new UserProfileEntry(profile));
    }

    /**
     * Remove the specified player from the whitelist.
     */
    public void removeFromWhitelist(GameProfile profile)
    {
        this.whitelist.remove(profile);
    }

    public ProfileWhitelist getWhitelist()
    {
        return this.whitelist;
    }

    /**
     * Returns an array of the usernames of all the whitelisted players.
     */
    public String[] getWhitelistedPlayerNames()
    {
        return this.whitelist.getKeys();
    }

    public OpList getOps()
    {
        return this.ops;
    }

    /**
     * Returns an array of the usernames of all the op'd players.
     */
    public String[] getOpNames()
    {
        return this.ops.getKeys();
    }

    public void doNothing()
    {
    }

    /**
     * Returns the cached tracker for the UUID or creates and loads one from stats/<uuid>.json. If
     * no file exists under the UUID but one exists under the player's name, it is renamed to the
     * UUID name first; for example stats/Alex.json becomes stats/<uuid>.json.
     */
    public PlayerStatFile getPlayerStats(AbstractPlayer player)
    {
        UUID uuid = player.getUuid();
        PlayerStatFile statisticsmanagerserver = uuid == null ? null : this.playerStats.get(uuid);

        if (statisticsmanagerserver == null)
        {
            File file1 = new File(this.server.getWorld(0).getSaveHandler().getDataDirectory(), "stats");
            File file2 = new File(file1, uuid + ".json");

            if (!file2.exists())
            {
                File file3 = new File(file1, player.getName() + ".json");

                if (file3.exists() && file3.isFile())
                {
                    file3.renameTo(file2);
                }
            }

            statisticsmanagerserver = new PlayerStatFile(this.server, file2);
            statisticsmanagerserver.load();
            this.playerStats.put(uuid, statisticsmanagerserver);
        }

        return statisticsmanagerserver;
    }

    /**
     * Creates the tracker on first use from advancements/<uuid>.json. setPlayer runs on every call
     * so that the tracker points at the newest player object, which matters after respawnPlayer
     * replaces it.
     */
    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player)
    {
        UUID uuid = player.getUuid();
        PlayerAdvancements playeradvancements = this.playerAdvancements.get(uuid);

        if (playeradvancements == null)
        {
            File file1 = new File(this.server.getWorld(0).getSaveHandler().getDataDirectory(), "advancements");
            File file2 = new File(file1, uuid + ".json");
            playeradvancements = new PlayerAdvancements(this.server, file2, player);
            this.playerAdvancements.put(uuid, playeradvancements);
        }

        playeradvancements.setPlayer(player);
        return playeradvancements;
    }

    /**
     * The value is stored even before the worlds exist; when they do, each non-null world's chunk
     * map and entity tracker are updated to match.
     */
    public void setViewDistance(int viewDistanceIn)
    {
        this.viewDistance = viewDistanceIn;

        if (this.server.worlds != null)
        {
            for (core.World2 serverworld : this.server.worlds)
            {
                if (serverworld != null)
                {
                    serverworld.getChunkProviderField().setViewDistance(viewDistanceIn);
                    serverworld.getEntityTracker().setViewDistance(viewDistanceIn);
                }
            }
        }
    }

    /**
     * The border always comes from world 0, whatever world is passed in; the time, spawn position
     * and weather come from the given world. When it is raining, three state-change packets
     * follow, two of them carrying the rain and thunder gradients at partial tick 1.0.
     */
    public void sendWorldState(ServerPlayer player, core.World2 world)
    {
        IRenderHandler worldborder = this.server.worlds[0].getWorldBorder();
        player.connection.sendPacket(new BossEventPacket(worldborder, BorderAction.INITIALIZE));
        player.connection.sendPacket(new LongPair(world.getTime(), world.getTimeOfDay(), world.getGameRules().getBoolean("doDaylightCycle")));
        BlockPos blockpos = world.getSpawnPosition();
        player.connection.sendPacket(new BlockPosPacket(blockpos));

        if (world.isRaining())
        {
            player.connection.sendPacket(new ChangeGameStatePacket(1, 0.0F));
            player.connection.sendPacket(new ChangeGameStatePacket(7, world.getRainGradient(1.0F)));
            player.connection.sendPacket(new ChangeGameStatePacket(8, world.getThunderGradient(1.0F)));
        }
    }

    public void sendPlayerAbilities(ServerPlayer player)
    {
        // Re-sends the container, forces the next health update to be sent and repeats the held
        // slot, so the client matches the server.
        player.sendContainerRefresh(player.defaultMoveController);
        player.resetLastHealth();
        player.connection.sendPacket(new ByteHolder(player.inventory.currentSlot));
    }

    public int getCurrentPlayerCount()
    {
        return this.players.size();
    }

    public int getMaxPlayers()
    {
        return this.maxPlayers;
    }

    /**
     * Lists the names of every player with saved data in world 0's save handler, online or not.
     */
    public String[] getWorldPlayerNames()
    {
        return this.server.worlds[0].getSaveHandler().getChunkLoader().getKeys();
    }

    public void setWhitelistEnabled(boolean whitelistEnabled)
    {
        this.whitelistEnabled = whitelistEnabled;
    }

    /**
     * Compares each online player's getDimensionName with the argument using exact, case-sensitive
     * equals.
     */
    public List<ServerPlayer> getPlayersOnTeam(String team)
    {
        List<ServerPlayer> list = Lists.<ServerPlayer>newArrayList();

        for (ServerPlayer entityplayermp : this.players)
        {
            if (entityplayermp.getDimensionName().equals(team))
            {
                list.add(entityplayermp);
            }
        }

        return list;
    }

    public int getViewDistance()
    {
        return this.viewDistance;
    }

    public MinecraftServer2 getServer()
    {
        return this.server;
    }

    /**
     * Always returns null in this class.
     */
    public CompoundTag getOpInfo()
    {
        return null;
    }

    public void setDefaultWorldData(GameType gameType)
    {
        this.defaultWorldData = gameType;
    }

    /**
     * The previous player's game type takes precedence, then defaultWorldData; if neither applies
     * the current type is kept. initGameType then runs with the world's game type in every case.
     */
    private void initPlayerWorld(ServerPlayer player, ServerPlayer playerIn, World worldIn)
    {
        if (playerIn != null)
        {
            player.gameMode.setGameType(playerIn.gameMode.getGameType());
        }
        else if (this.defaultWorldData != null)
        {
            player.gameMode.setGameType(this.defaultWorldData);
        }

        player.gameMode.initGameType(worldIn.getLevelData().getGameType());
    }

    public void setAllowCheats(boolean allowCheatsIn)
    {
        this.allowCheats = allowCheatsIn;
    }

    /**
     * Each online player is sent the shutdown disconnect message, walking the list by index.
     */
    public void disconnectAllForShutdown()
    {
        for (int i = 0; i < this.players.size(); ++i)
        {
            this.players.get(i).connection.disconnect(new TranslatableText("multiplayer.disconnect.server_shutdown"));
        }
    }

    /**
     * The message is logged on the server before it is sent, and the flag selects a SYSTEM or CHAT
     * packet type.
     */
    public void broadcastMessage(ConfigNode component, boolean isSystem)
    {
        this.server.logMessage(component);
        ChatType chattype = isSystem ? ChatType.SYSTEM : ChatType.CHAT;
        this.broadcastToAll(new ChatPacket(component, chattype));
    }

    /**
     * Always sends as a system message, so every caller of broadcastChat gets the system chat
     * type.
     */
    public void broadcastChat(ConfigNode component)
    {
        this.broadcastMessage(component, true);
    }

    /**
     * Returns the internal list itself, so any change the caller makes changes the player list and
     * broadcasts.
     */
    public List<ServerPlayer> getPlayers()
    {
        return this.players;
    }

    public ServerPlayer getPlayerByUuid(UUID playerUUID)
    {
        return this.playersByUuid.get(playerUUID);
    }

    /**
     * Always false here, so checkLogin turns every profile away once the server is full unless an
     * override allows some.
     */
    public boolean canJoinFullServer(GameProfile profile)
    {
        return false;
    }

    /**
     * Saves every tracker still in the map, including trackers of players who are no longer online
     * but have not been removed.
     */
    public void saveAdvancements()
    {
        for (PlayerAdvancements playeradvancements : this.playerAdvancements.values())
        {
            playeradvancements.save();
        }
    }

}
