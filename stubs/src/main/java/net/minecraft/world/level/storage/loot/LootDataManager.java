// Host API stand-in.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.resources.*;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();
    public LootTable getLootTable(ResourceLocation id) {
        // Tables load lazily from classpath JSON, not from reloaded datapacks.
        return tables.computeIfAbsent(id, k -> {
            try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream("data/" + k.getNamespace() + "/loot_tables/" + k.getPath() + ".json")) {
                return in == null ? LootTable.EMPTY : new LootTable(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException ex) { throw new IllegalStateException(ex); }
        });
    }
}
