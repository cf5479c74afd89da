// Stand-in for Minecraft's LootPool; its Builder keeps rolls, conditions and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        /**
         * Rolls stay null until set, while the game's builder starts at a constant one.
         */
        public class_5658 rolls;
        public final List<class_5341.class_210> conditions = new ArrayList<>();
        public final List<class_79.class_80> entries = new ArrayList<>();

        public class_56 method_352(class_5658 n) { rolls = n; return this; }
        public class_56 method_356(class_5341.class_210 c) { conditions.add(c); return this; }
        public class_56 method_351(class_79.class_80 e) { entries.add(e); return this; }
    }
}
