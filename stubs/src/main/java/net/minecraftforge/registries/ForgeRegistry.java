// Host API stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> {
    static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    public ForgeRegistry(String name) { key = ResourceKey.createRegistryKey(new ResourceLocation(name)); ALL.put(key, this); }
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) { return (ForgeRegistry<V>) ALL.get(key); }
    public static Collection<ForgeRegistry<?>> all() { return ALL.values(); }
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    /**
     * The id is parsed as a plain ResourceLocation here, while Forge prefixes an id without a
     * namespace with the active mod's namespace.
     */
    public void register(String id, V value) { register(new ResourceLocation(id), value); }
    /**
     * Registration is accepted at any time here; Forge's registry refuses additions once it is
     * locked.
     */
    public void register(ResourceLocation id, V value) {
        if (values.containsKey(id) || keys.containsKey(value)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        values.put(id, value); keys.put(value, id);
    }
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
    public V getValue(ResourceLocation id) { return values.get(id); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(values.keySet()); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(values.values()); }
}
