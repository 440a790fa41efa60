// Host API stand-in.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modBus;
    private FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }
    /**
     * Has no Forge counterpart; here get returns null until begin is called.
     */
    public static void begin(IEventBus modBus) { current = new FMLJavaModLoadingContext(modBus); }
    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modBus; }
}
