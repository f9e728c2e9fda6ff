// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    /** Same item and components; the count is not compared. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        // Only the items are compared: this stub's stacks carry no data components, whereas
        // Minecraft also requires equal components.
        return a.method_7909() == b.method_7909();
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
