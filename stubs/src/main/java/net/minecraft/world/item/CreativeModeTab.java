// Host API stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private final Component displayName; private final Supplier<ItemStack> iconGenerator; private final DisplayItemsGenerator displayItemsGenerator;
    private ItemStack iconItemStack; private List<ItemStack> displayItems = List.of();
    private CreativeModeTab(Builder b) { displayName = b.title; iconGenerator = b.icon; displayItemsGenerator = b.generator; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { if (iconItemStack == null) iconItemStack = iconGenerator.get(); return iconItemStack; }
    /**
     * Accepts any count and duplicates here; Minecraft rejects stacks not of size one and repeated
     * stacks.
     */
    public void buildContents(ItemDisplayParameters parameters) { List<ItemStack> items = new ArrayList<>(); displayItemsGenerator.accept(parameters, items::add); displayItems = items; }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    public record ItemDisplayParameters(Object enabledFeatures, boolean hasPermissions, Object holders) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
    public static class Builder {
        /**
         * Icon and items stay null if unset; Minecraft defaults them to empty.
         */
        private Component title; private Supplier<ItemStack> icon; private DisplayItemsGenerator generator;
        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
