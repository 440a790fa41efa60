/*
 * Acts as the mod entry point. It declares deferred registers for items, blocks, the block entity
 * type, the menu type and a creative tab, and registers one farm block per tier with its item. The
 * constructor attaches every register to the mod event bus and listens on the game bus for
 * attacks. An attack made while holding the capture net is cancelled and, on the server only,
 * passed to `CaptureNet.capture`.
 */
package dev.fenbenor.farms;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("futuristicfarms")
public class FuturisticFarms {
    public static final String ID = "futuristicfarms";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    public static final DeferredRegister<BlockEntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ID);
    /**
     * A plain item with no behavior of its own here.
     */
    public static final RegistryObject<Item> CORE = ITEMS.register("mob_core", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NET = ITEMS.register("capture_net", CaptureNet::new);
    /**
     * Each call registers a block and, for every tier except iron, its item, in enum order.
     */
    public static final RegistryObject<Block> IRON_FARM = registerFarm(FarmTier.IRON);
    public static final RegistryObject<Block> GOLD_FARM = registerFarm(FarmTier.GOLD);
    public static final RegistryObject<Block> DIAMOND_FARM = registerFarm(FarmTier.DIAMOND);
    public static final RegistryObject<Block> EMERALD_FARM = registerFarm(FarmTier.EMERALD);
    public static final RegistryObject<Block> NETHERITE_FARM = registerFarm(FarmTier.NETHERITE);
    public static final RegistryObject<Block> END_FARM = registerFarm(FarmTier.END);
    public static final RegistryObject<Item> IRON_FARM_ITEM = ITEMS.register("iron_farm", () -> new BlockItem(IRON_FARM.get(), new Item.Properties()));
    /**
     * One block entity type serves all six tier blocks; `build(null)` supplies no data fixer.
     */
    public static final RegistryObject<BlockEntityType<FarmEntity>> FARM_ENTITY = ENTITIES.register("iron_farm", () -> BlockEntityType.Builder.of(FarmEntity::new, IRON_FARM.get(), GOLD_FARM.get(), DIAMOND_FARM.get(), EMERALD_FARM.get(), NETHERITE_FARM.get(), END_FARM.get()).build(null));
    /**
     * On the client, the menu is built from a block position read from the open packet, so the
     * server must write that position when opening.
     */
    public static final RegistryObject<MenuType<FarmMenu>> FARM_MENU = MENUS.register("iron_farm", () -> IForgeMenuType.create((id, inv, buf) -> new FarmMenu(id, inv, buf.readBlockPos())));
    public static final RegistryObject<CreativeModeTab> CREATIVE_TAB = TABS.register("farms", () -> CreativeModeTab.builder()
        .title(Component.translatable("itemGroup.futuristicfarms"))
        .icon(() -> new ItemStack(IRON_FARM.get()))
        .displayItems((parameters, output) -> { output.accept(NET.get()); output.accept(CORE.get()); for (FarmTier tier : FarmTier.values()) output.accept(farmBlock(tier)); })
        .build());

    private static RegistryObject<Block> registerFarm(FarmTier tier) {
        // Every tier shares the same properties: hardness 4, blast resistance 6, metal sounds,
        // light level 7 in every state, and no occlusion, so neighbouring faces still render.
        RegistryObject<Block> block = BLOCKS.register(tier.id + "_farm", () -> new FarmBlock(BlockBehaviour.Properties.of().strength(4.0F, 6.0F).sound(SoundType.METAL).lightLevel(s -> 7).noOcclusion(), tier));
        // The iron tier's item is registered separately as IRON_FARM_ITEM.
        if (tier != FarmTier.IRON) ITEMS.register(tier.id + "_farm", () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Maps a tier to its registered block; calling this before registration finishes would fail on
     * `get()`.
     */
    public static Block farmBlock(FarmTier tier) {
        return switch (tier) {
            case IRON -> IRON_FARM.get();
            case GOLD -> GOLD_FARM.get();
            case DIAMOND -> DIAMOND_FARM.get();
            case EMERALD -> EMERALD_FARM.get();
            case NETHERITE -> NETHERITE_FARM.get();
            case END -> END_FARM.get();
        };
    }

    public FuturisticFarms() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Every register must be attached during mod construction, or its entries are never
        // created.
        ITEMS.register(bus); BLOCKS.register(bus); ENTITIES.register(bus); MENUS.register(bus); TABS.register(bus);
        // Attack events fire on the game bus, not the mod bus.
        MinecraftForge.EVENT_BUS.addListener(this::attack);
    }

    private void attack(AttackEntityEvent event) {
        ItemStack stack = event.getEntity().getMainHandItem();
        if (stack.is(NET.get())) {
            // Cancelled on both sides, so swinging the net never damages the target.
            event.setCanceled(true);
            if (!event.getEntity().level().isClientSide) CaptureNet.capture(event.getEntity(), event.getTarget(), stack);
        }
    }
}
