// Stand-in for Minecraft's ZombifiedPiglinEntity (neutral: angry at someone or not).
package net.minecraft;

import java.util.UUID;

public class class_1590 extends class_1588 implements class_5354 {
    public UUID enColereContre;

    public class_1590(class_1299<? extends class_1590> type, class_1937 monde) { super(type, monde); }

    @Override public UUID method_29508() { return enColereContre; }
}
