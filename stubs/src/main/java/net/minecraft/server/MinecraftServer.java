// Host API stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.*;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>(); private final LootDataManager lootData = new LootDataManager();
    public void addLevel(ServerLevel level) { levels.add(level); }
    public Iterable<ServerLevel> getAllLevels() { return levels; }
    public LootDataManager getLootData() { return lootData; }
    /**
     * Only ticks the levels, in order added.
     */
    public void tick() { for (ServerLevel level : levels) level.tick(); }
}
