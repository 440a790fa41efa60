// Host API stand-in.
package net.minecraftforge.fml;

import com.mojang.authlib.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.jodah.typetools.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.locale.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

/** Loads the mods once as Forge would; each start() makes a server level, its client mirror and a player. */
public class Launcher {
    public static final Map<String, IEventBus> MODS = new LinkedHashMap<>();
    private static final Set<ResourceLocation> MODELS = new LinkedHashSet<>();
    public final MinecraftServer server = new MinecraftServer(); public final ServerLevel level = new ServerLevel(server); public final ServerPlayer player; public final Minecraft minecraft = Minecraft.getInstance();

    public static void main(String[] args) {
        start();
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) for (ResourceLocation id : registry.getKeys()) if (MODS.containsKey(id.getNamespace())) System.out.println(registry.getRegistryKey().location().getPath() + " " + id);
        ForgeRegistries.MENU_TYPES.getValues().stream().filter(t -> MenuScreens.getConstructor(t) != null).forEach(t -> System.out.println("screen " + ForgeRegistries.MENU_TYPES.getKey(t) + " -> " + TypeResolver.resolveRawArguments(MenuScreens.ScreenConstructor.class, MenuScreens.getConstructor(t).getClass())[1].getName()));
        Minecraft.getInstance().getBlockEntityRenderDispatcher().renderers.forEach((type, renderer) -> System.out.println("renderer " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + " -> " + renderer.getClass().getName()));
        MODELS.forEach(model -> System.out.println("model " + model));
    }
    public static synchronized Launcher start() {
        if (MODS.isEmpty()) try { load(); } catch (Exception ex) { throw new IllegalStateException("Mod loading failed", ex); }
        return new Launcher();
    }
    private Launcher() {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev");
        player = new ServerPlayer(server, level, profile); player.moveTo(0.5, 64, 0.5); level.addFreshEntity(player);
        minecraft.level = level.client = new ClientLevel(); minecraft.player = new LocalPlayer(minecraft.level, profile); minecraft.setScreen(null);
    }
    /** A tick of the server, then of the client. */
    public void tick() { server.tick(); minecraft.level.tick(); }

    private static void load() throws Exception {
        Object[] bootstrap = { Items.AIR, EntityType.PIG, BlockEntityType.CHEST };
        ClassLoader loader = Launcher.class.getClassLoader(); List<Class<?>> subscribers = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(url.openStream().readAllBytes()));
            while (m.find()) MODS.put(m.group(1), new EventBus());
            Path root = Path.of(url.toURI()).resolve("../..").normalize();
            try (Stream<Path> files = Files.walk(root)) { for (String n : files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).toList()) {
                Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace(File.separatorChar, '.'), false, loader); Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && MODS.containsKey(mod.value())) { FMLJavaModLoadingContext.begin(MODS.get(mod.value())); c.getConstructor().newInstance(); }
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
            } }
        }
        // Dist is ignored; Forge registers a subscriber only when its value includes the running
        // side.
        for (Class<?> c : subscribers) { Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class); (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MODS.get(s.modid()) : MinecraftForge.EVENT_BUS).register(c); }
        List<String> namespaces = new ArrayList<>(MODS.keySet()); namespaces.add("minecraft"); Language.load(namespaces);
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) post(new RegisterEvent(registry));
        FMLClientSetupEvent setup = new FMLClientSetupEvent(); post(setup); setup.runQueuedWork();
        post(new EntityRenderersEvent.RegisterRenderers()); post(new ModelEvent.RegisterAdditional(MODELS));
        new Minecraft(MODELS);
    }
    private static void post(Event event) { MODS.values().forEach(bus -> bus.post(event)); }
}
