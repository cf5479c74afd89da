// Stand-in for Minecraft's TradedItem: an item and a count asked by a merchant.
package net.minecraft;

public record class_9306(class_1792 item, int count) {
    public class_9306(class_1935 item, int count) { this(item.method_8389(), count); }
}
