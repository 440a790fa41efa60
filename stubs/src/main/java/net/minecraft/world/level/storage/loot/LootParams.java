// Host API stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams {
    private final ServerLevel level; private final Map<LootContextParams.Param<?>, Object> params; private final float luck;
    private LootParams(ServerLevel level, Map<LootContextParams.Param<?>, Object> params, float luck) { this.level = level; this.params = params; this.luck = luck; }
    public boolean hasParam(LootContextParams.Param<?> param) { return params.containsKey(param); }
    public static class Builder {
        private final ServerLevel level; private final Map<LootContextParams.Param<?>, Object> params = new HashMap<>(); private float luck;
        public Builder(ServerLevel level) { this.level = level; }
        public <T> Builder withParameter(LootContextParams.Param<T> param, T value) { params.put(param, value); return this; }
        public <T> Builder withOptionalParameter(LootContextParams.Param<T> param, T value) { if (value == null) params.remove(param); else params.put(param, value); return this; }
        public Builder withLuck(float luck) { this.luck = luck; return this; }
        public LootParams create(LootContextParamSets.ParamSet set) {
            // Only missing required parameters are rejected; Minecraft also rejects ones the set
            // does not allow.
            for (LootContextParams.Param<?> p : set.required()) if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameters: " + p);
            return new LootParams(level, Map.copyOf(params), luck);
        }
    }
}
