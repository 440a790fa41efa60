// Stand-in for the host API.
package net.minecraftforge.fml;

import com.mojang.authlib.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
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
import net.minecraft.world.inventory.*;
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

public class Launcher {
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Set<ResourceLocation> MODELS = new LinkedHashSet<>();
    public final MinecraftServer server = new MinecraftServer(); public final ServerLevel level = new ServerLevel(server);
    public final ServerPlayer player; public final Minecraft minecraft;

    public static void main(String[] args) throws Exception {
        start();
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) for (ResourceLocation id : registry.getKeys()) if (MODS.containsKey(id.getNamespace())) System.out.println(registry.getRegistryKey().location().getPath() + " " + id);
        for (MenuType<?> type : ForgeRegistries.MENU_TYPES.getValues()) if (MenuScreens.getConstructor(type) != null) System.out.println("screen " + ForgeRegistries.MENU_TYPES.getKey(type) + " -> " + TypeResolver.resolveRawArguments(MenuScreens.ScreenConstructor.class, MenuScreens.getConstructor(type).getClass())[1].getName());
        Minecraft.getInstance().getBlockEntityRenderDispatcher().renderers.forEach((type, renderer) -> System.out.println("renderer " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + " -> " + renderer.getClass().getName()));
        for (ResourceLocation model : MODELS) System.out.println("model " + model);
    }

    public static synchronized Launcher start() {
        if (MODS.isEmpty()) try { load(); } catch (IOException | ReflectiveOperationException | URISyntaxException ex) { throw new IllegalStateException("Mod loading failed", ex); }
        return new Launcher();
    }
    private Launcher() {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        player = new ServerPlayer(server, level, profile); player.moveTo(0.5, 64, 0.5); level.addFreshEntity(player);
        minecraft = Minecraft.getInstance(); minecraft.level = level.client = new ClientLevel(); minecraft.player = new LocalPlayer(minecraft.level, profile); minecraft.setScreen(null);
    }
    public void tick() { server.tick(); minecraft.level.tick(); }

    private static void load() throws IOException, ReflectiveOperationException, URISyntaxException {
        Object[] bootstrap = { Items.AIR, EntityType.PIG, BlockEntityType.CHEST };
        ClassLoader loader = Launcher.class.getClassLoader(); Map<String, IEventBus> buses = new LinkedHashMap<>(); List<Class<?>> subscribers = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            String toml; try (InputStream in = url.openStream()) { toml = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            while (m.find()) buses.put(m.group(1), new EventBus());
            for (String name : classes(url)) {
                Class<?> c = Class.forName(name, false, loader);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && buses.containsKey(mod.value())) { FMLJavaModLoadingContext.begin(buses.get(mod.value())); MODS.put(mod.value(), c.getConstructor().newInstance()); }
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
            }
        }
        for (Class<?> c : subscribers) { Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class); (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? buses.get(s.modid()) : MinecraftForge.EVENT_BUS).register(c); }
        List<String> namespaces = new ArrayList<>(List.of("minecraft")); namespaces.addAll(buses.keySet()); Language.load(namespaces);
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) post(buses, new RegisterEvent(registry));
        FMLClientSetupEvent setup = new FMLClientSetupEvent(); post(buses, setup); setup.runQueuedWork();
        post(buses, new EntityRenderersEvent.RegisterRenderers()); post(buses, new ModelEvent.RegisterAdditional(MODELS));
        new Minecraft(MODELS);
    }
    private static void post(Map<String, IEventBus> buses, Event event) { for (IEventBus bus : buses.values()) bus.post(event); }
    private static List<String> classes(URL toml) throws IOException, URISyntaxException {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) { return files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.')).toList(); }
    }
}
