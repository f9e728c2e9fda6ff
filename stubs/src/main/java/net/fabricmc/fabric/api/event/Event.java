// Stand-in for Fabric API's event: listeners in order of registration, reached through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class Event<T> {

    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** invokerFactory makes the invoker that calls every listener of the live list it is given. */
    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    public final T invoker() {
        return invoker;
    }

    public void register(T listener) {
        listeners.add(listener);
    }
}
