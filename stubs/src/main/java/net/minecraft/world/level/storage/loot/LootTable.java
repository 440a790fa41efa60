// Host API stand-in.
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
            JsonObject pool = p.getAsJsonObject(); JsonArray entries = pool.getAsJsonArray("entries");
            // A conditioned pool here needs only a last-damage player; Minecraft tests each
            // condition.
            if (pool.has("conditions") && !params.hasParam(LootContextParams.LAST_DAMAGE_PLAYER)) continue;
            for (int roll = number(pool.get("rolls")); roll > 0; roll--) {
                JsonObject entry = entries.get(RANDOM.nextInt(entries.size())).getAsJsonObject();
                if (!entry.has("name")) continue;
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                // Only the first function's count applies; Minecraft runs every function and
                // weighs entries.
                int count = entry.has("functions") ? number(entry.getAsJsonArray("functions").get(0).getAsJsonObject().get("count")) : 1;
                for (; count > 0; count -= item.getMaxStackSize()) out.add(new ItemStack(item, Math.min(count, item.getMaxStackSize())));
            }
        }
        return out;
    }
    private static int number(JsonElement e) {
        if (e.isJsonPrimitive()) return e.getAsInt();
        int min = e.getAsJsonObject().get("min").getAsInt();
        return min + RANDOM.nextInt(e.getAsJsonObject().get("max").getAsInt() - min + 1);
    }
}
