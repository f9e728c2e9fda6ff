// Stand-in for Minecraft's MutableComponent (MutableText). A translatable text is looked up in the English
// language files, assets/<namespace>/lang/en_us.json of every class path entry; a missing key reads as itself.
package net.minecraft;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarFile;

import com.google.gson.JsonParser;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String pattern = language().getOrDefault(key, key);
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        try {
            // String.format stands in for the game's own substitution, which handles only %s, %n$s
            // and %%; conversions such as %d are filled in here but not in the game.
            return String.format(Locale.ROOT, pattern, strings);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            // Reads the class path entries once, on first use, whereas the game loads its language
            // files through its resource manager on each reload.
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                try {
                    Path path = Path.of(entry);
                    if (Files.isDirectory(path.resolve("assets"))) {
                        try (var namespaces = Files.list(path.resolve("assets"))) {
                            for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                                try (InputStream in = Files.newInputStream(file)) { read(in); }
                            }
                        }
                    } else if (entry.endsWith(".jar") && Files.isRegularFile(path)) {
                        try (JarFile jar = new JarFile(entry)) {
                            for (var e : jar.stream().filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json")).toList()) {
                                try (InputStream in = jar.getInputStream(e)) { read(in); }
                            }
                        }
                    }
                } catch (Exception e) {
                    System.err.println("language file not read from " + entry + ": " + e);
                }
            }
        }
        return language;
    }

    private static void read(InputStream in) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
    }
}
