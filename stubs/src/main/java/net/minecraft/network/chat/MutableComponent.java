// Stand-in for Minecraft's MutableComponent: a literal or a translation key resolved from assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** A key such as entity.additionalgolems.stone_golem is looked up in that namespace's en_us.json. */
    @Override
    public String getString() {
        if (!translatable) return text;
        // The game searches one table merged from all lang files; this stub reads only the file
        // named by the key's second segment.
        String[] parts = text.split("\\.");
        JsonObject lang = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", MutableComponent::load);
        return lang.has(text) ? lang.get(text).getAsString() : text;
    }

    private static JsonObject load(String namespace) {
        try (Reader in = new InputStreamReader(new ResourceLocation(namespace, "lang/en_us.json").openAsset(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException missing) {
            return new JsonObject();
        }
    }

    @Override public String toString() { return getString(); }
}
