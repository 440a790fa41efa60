// Stand-in for the host API.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraftforge.registries.*;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonObject());
    private static final Random RANDOM = new Random();
    private final JsonArray pools;
    public LootTable(JsonObject json) { pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray(); }
    public List<ItemStack> getRandomItems(LootParams params) {
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement p : pools) {
            JsonObject pool = p.getAsJsonObject();
            if (!passes(pool, params)) continue;
            for (int roll = number(pool.get("rolls")); roll > 0; roll--) {
                List<JsonObject> entries = new ArrayList<>(); int total = 0;
                for (JsonElement e : pool.getAsJsonArray("entries")) if (passes(e.getAsJsonObject(), params)) { entries.add(e.getAsJsonObject()); total += weight(e.getAsJsonObject()); }
                if (total == 0) continue;
                int pick = RANDOM.nextInt(total);
                for (JsonObject entry : entries) if ((pick -= weight(entry)) < 0) { add(entry, out); break; }
            }
        }
        return out;
    }
    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }
    private static void add(JsonObject entry, List<ItemStack> out) {
        String type = entry.get("type").getAsString();
        if (type.equals("minecraft:empty")) return;
        if (!type.equals("minecraft:item")) throw new IllegalStateException("Unsupported loot entry " + type);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
        if (item == null) throw new IllegalStateException("Unknown item " + entry.get("name"));
        int count = 1;
        if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) if (f.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) count = number(f.getAsJsonObject().get("count"));
        while (count > 0) { int n = Math.min(count, item.getMaxStackSize()); out.add(new ItemStack(item, n)); count -= n; }
    }
    private static int number(JsonElement e) {
        if (e.isJsonPrimitive()) return e.getAsInt();
        int min = e.getAsJsonObject().get("min").getAsInt(), max = e.getAsJsonObject().get("max").getAsInt();
        return min + RANDOM.nextInt(max - min + 1);
    }
    private static boolean passes(JsonObject owner, LootParams params) {
        if (!owner.has("conditions")) return true;
        for (JsonElement c : owner.getAsJsonArray("conditions")) {
            JsonObject cond = c.getAsJsonObject(); String name = cond.get("condition").getAsString();
            boolean ok = switch (name) {
                case "minecraft:killed_by_player" -> params.hasParam(LootContextParams.LAST_DAMAGE_PLAYER);
                case "minecraft:random_chance", "minecraft:random_chance_with_looting" -> RANDOM.nextFloat() < cond.get("chance").getAsFloat();
                default -> throw new IllegalStateException("Unsupported loot condition " + name);
            };
            if (!ok) return false;
        }
        return true;
    }
}
