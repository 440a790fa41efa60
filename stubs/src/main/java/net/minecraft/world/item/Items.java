// Host API stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Items {
    public static final Item AIR = block(Blocks.AIR), STONE = block(Blocks.STONE), CHEST = block(Blocks.CHEST), BARREL = block(Blocks.BARREL), SHULKER_BOX = block(Blocks.SHULKER_BOX), FURNACE = block(Blocks.FURNACE);
    public static final Item IRON_INGOT = item("iron_ingot", 64), POPPY = item("poppy", 64), ROTTEN_FLESH = item("rotten_flesh", 64), PORKCHOP = item("porkchop", 64), LEAD = item("lead", 64);
    /**
     * The sword is a plain item stacking to one, without Minecraft's sword durability or attack
     * damage.
     */
    public static final Item DIAMOND = item("diamond", 64), COBBLESTONE = item("cobblestone", 64), COAL = item("coal", 64), DIAMOND_SWORD = item("diamond_sword", 1);
    private static Item item(String id, int max) { Item item = new Item(new Item.Properties().stacksTo(max)); ForgeRegistries.ITEMS.register("minecraft:" + id, item); return item; }
    private static Item block(Block block) { Item item = new BlockItem(block, new Item.Properties()); ForgeRegistries.ITEMS.register(ForgeRegistries.BLOCKS.getKey(block), item); return item; }
}
