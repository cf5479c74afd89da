// Stand-in for Minecraft's EntityView.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    <T extends class_1297> List<T> method_8390(Class<T> classe, class_238 zone, Predicate<? super T> filtre);
}
