// Stand-in for Minecraft's EndermanEntity (neutral: angry at someone or not).
package net.minecraft;

import java.util.UUID;

public class class_1560 extends class_1588 implements class_5354 {
    public UUID enColereContre;

    public class_1560(class_1299<? extends class_1560> type, class_1937 monde) { super(type, monde); }

    @Override public UUID method_29508() { return enColereContre; }
}
