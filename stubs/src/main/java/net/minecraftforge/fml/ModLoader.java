// Stand-in for Forge's mod loader: finds the mod through its mods.toml, constructs it and fires the loading events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> LOADED = new ArrayList<>();

    /** Host: loads every mod whose META-INF/mods.toml is on the classpath, once; returns their ids. */
    public static synchronized List<String> loadMods() {
        if (!LOADED.isEmpty()) return LOADED;
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // Only the first modId in each mods.toml is loaded, whereas Forge reads every mods
                // entry in the file.
                Matcher m = MOD_ID.matcher(text);
                if (!m.find()) throw new IllegalStateException("No modId in " + toml);
                try {
                    new URL(toml, "../pack.mcmeta").openStream().close();
                } catch (IOException e) {
                    throw new IllegalStateException("Mod " + m.group(1) + " has broken resources: no pack.mcmeta beside " + toml);
                }
                load(m.group(1), classesBeside(toml));
                LOADED.add(m.group(1));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        if (LOADED.isEmpty()) throw new IllegalStateException("No mod found: no META-INF/mods.toml on the classpath");
        return LOADED;
    }

    private static void load(String modId, List<String> classNames) {
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : classNames) {
            Class<?> type;
            try {
                type = Class.forName(name, false, ModLoader.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = type;
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers whose sides include CLIENT are kept, so this host always acts as a
            // physical client; Forge picks subscribers by the side it actually runs on.
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))
                    && Arrays.asList(sub.value()).contains(Dist.CLIENT)) subscribers.add(type);
        }
        if (modClass == null) throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\")");

        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod " + modId, e);
        }
        for (Class<?> type : subscribers) {
            boolean onModBus = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        // Touching the vanilla tabs registers the spawn-egg tab before the tabs are built.
        CreativeModeTabs.f_256731_.location();
        Registry<CreativeModeTab> tabs = Registry.byKey(Registries.f_279569_);
        for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, tabs))
            modBus.post(new RegisterEvent(registry.key()));
        modBus.post(new EntityAttributeCreationEvent());
        // Each setup event runs to completion on this thread, one after another, whereas Forge
        // dispatches these events to mods in parallel.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new FMLClientSetupEvent());
        for (Map.Entry<ResourceLocation, CreativeModeTab> tab : tabs.entries().entrySet())
            tab.getValue().buildContents(ResourceKey.create(Registries.f_279569_, tab.getKey()), modBus);
    }

    /** The class names in the folder or jar that holds the mods.toml. */
    private static List<String> classesBeside(URL toml) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(toClassName(n)));
            }
            return names;
        }
        Path root = Path.of(new URI(toml.toString())).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class"))
                    .forEach(n -> names.add(toClassName(n)));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return names;
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
