// Host API stand-in.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class Language {
    private static Language instance = new Language(Map.of());
    private final Map<String, String> entries;
    private Language(Map<String, String> entries) { this.entries = entries; }
    public static Language getInstance() { return instance; }
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
    /**
     * Reads only en_us.json per namespace from the class path, ignoring resource packs.
     */
    public static void load(Iterable<String> namespaces) {
        Map<String, String> entries = new HashMap<>();
        for (String ns : namespaces) try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
            if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException ex) { throw new IllegalStateException(ex); }
        instance = new Language(entries);
    }
}
