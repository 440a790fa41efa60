// Host API stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public final class BlockState {
    private final Block owner; private final Map<Property<?>, Comparable<?>> values; private final StateDefinition<?, ?> definition;
    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) { this.owner = owner; this.values = values; this.definition = definition; }
    public Block getBlock() { return owner; }
    public boolean is(Block block) { return owner == block; }
    public <T extends Comparable<T>> T getValue(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException(p.getName());
        return p.getValueClass().cast(v);
    }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException(p.getName());
        if (!p.getPossibleValues().contains(value)) throw new IllegalArgumentException(p + "=" + value);
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values); next.put(p, value);
        return definition.get(next);
    }
    public boolean isAir() { return owner.properties.isAir; }
    public boolean blocksMotion() { return owner.properties.hasCollision; }
    public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }
    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.use(this, level, hit.getBlockPos(), player, hand, hit); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { owner.onRemove(this, level, pos, newState, moved); }
}
