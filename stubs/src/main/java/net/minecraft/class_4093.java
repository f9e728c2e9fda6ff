// Stand-in for Minecraft's ReentrantBlockableEventLoop: a queue of tasks run on its side's next turn.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public abstract class class_4093<R extends Runnable> implements Executor {
    private final String name;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    protected class_4093(String name) {
        this.name = name;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, including those they queue. */
    public void runAllTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }
}
