// Host API stand-in.
package net.minecraft.world.level.block;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
    public static final Block CHEST = register("chest", new Storage(() -> BlockEntityType.CHEST));
    public static final Block BARREL = register("barrel", new Storage(() -> BlockEntityType.BARREL));
    public static final Block SHULKER_BOX = register("shulker_box", new Storage(() -> BlockEntityType.SHULKER_BOX));
    public static final Block FURNACE = register("furnace", new Storage(() -> BlockEntityType.FURNACE));
    private static Block register(String id, Block block) { ForgeRegistries.BLOCKS.register("minecraft:" + id, block); return block; }
    /**
     * These storage blocks have no block-state properties such as facing, unlike vanilla chests,
     * barrels and furnaces.
     */
    private static class Storage extends BaseEntityBlock {
        private final Supplier<BlockEntityType<?>> type;
        Storage(Supplier<BlockEntityType<?>> type) { super(Properties.of().strength(2.5F, 2.5F)); this.type = type; }
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return type.get().create(pos, state); }
        public RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    }
}
