// Stand-in for Minecraft's StreamDecoder.
package net.minecraft;

@FunctionalInterface
public interface class_9141<I, T> {
    T decode(I buf);
}
