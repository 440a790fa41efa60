// Host API stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item; private int count; private CompoundTag tag;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) { int taken = Math.min(n, count); ItemStack part = copyWithCount(taken); shrink(taken); return part; }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
    public CompoundTag getTag() { return tag; }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void removeTagKey(String key) { if (tag != null) { tag.remove(key); if (tag.isEmpty()) tag = null; } }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; ItemStack copy = new ItemStack(item, n); if (tag != null) copy.tag = tag.copy(); return copy; }
    public CompoundTag save(CompoundTag out) {
        out.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(getItem()))); out.putByte("Count", (byte) count);
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }
    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, in.getByte("Count"));
        if (in.contains("tag", Tag.TAG_COMPOUND)) stack.tag = in.getCompound("tag").copy();
        return stack;
    }
    /**
     * Treats an empty tag as none; Minecraft compares raw tags.
     */
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.isEmpty() && b.isEmpty() || a.is(b.getItem()) && Objects.equals(a.hasTag() ? a.tag : null, b.hasTag() ? b.tag : null); }
    public static boolean matches(ItemStack a, ItemStack b) { return a.isEmpty() && b.isEmpty() || a.getCount() == b.getCount() && isSameItemSameTags(a, b); }
    /**
     * Name stored as plain text here; Minecraft stores and parses it as JSON.
     */
    public Component getHoverName() { CompoundTag display = tag == null ? null : tag.getCompound("display"); return display != null && display.contains("Name", Tag.TAG_STRING) ? Component.literal(display.getString("Name")) : getItem().getName(this); }
    public ItemStack setHoverName(Component name) { CompoundTag display = getOrCreateTag().getCompound("display"); display.putString("Name", name.getString()); tag.put("display", display); return this; }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public boolean hasFoil() { return getItem().isFoil(this); }
    /**
     * Only the name and item text here; Minecraft adds more lines such as enchantments and
     * modifiers.
     */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, player == null ? null : player.level(), lines, flag);
        return lines;
    }
}
