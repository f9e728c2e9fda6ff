// Stand-in for Minecraft's DefaultedRegistry: a registry with a default entry, here kept as a plain list.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
    private final List<T> entries = new ArrayList<>();
    private final List<class_2960> ids = new ArrayList<>();
    private final Map<class_2960, T> byId = new HashMap<>();

    <E extends T> E register(String name, E entry) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        entries.add(entry);
        ids.add(id);
        byId.put(id, entry);
        return entry;
    }

    @Override
    public class_2960 method_10221(T entry) {
        // An unregistered entry gives index -1 here and throws, whereas the game's defaulted
        // registry returns its default id.
        return ids.get(method_10206(entry));
    }

    @Override
    public T method_10223(class_2960 id) {
        return byId.getOrDefault(id, entries.get(0));
    }

    @Override
    public int method_10206(T entry) {
        return entries.indexOf(entry);
    }

    @Override
    public T method_10200(int rawId) {
        return rawId >= 0 && rawId < entries.size() ? entries.get(rawId) : entries.get(0);
    }
}
