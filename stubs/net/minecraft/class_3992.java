// Stand-in for Minecraft's WanderingTraderEntityRenderer: a biped made from the player layer, with the trader's texture.
package net.minecraft;

public class class_3992 extends class_927<class_3989, class_572<class_3989>> {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/entity/wandering_trader.png");

    public class_3992(class_5617.class_5618 contexte) {
        super(contexte, new class_572<>(contexte.method_32167(class_5602.field_27577)), 0.5f);
    }

    public class_2960 method_18045(class_3989 entite) { return TEXTURE; }

    @Override public class_2960 method_3931(class_3989 entite) { return method_18045(entite); }
}
