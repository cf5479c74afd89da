// Stand-in for Minecraft's SpawnEggItem: spawns its entity type on the face clicked.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, int couleur1, int couleur2, class_1793 reglages) {
        super(reglages);
        this.type = type;
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        // Spawns always beside the clicked face; Minecraft also retypes a clicked spawner and
        // spawns inside a clicked non-solid block.
        if (!(ctx.method_8045() instanceof class_3218 monde)) return class_1269.field_5812;
        class_2338 pos = ctx.method_8037().method_10093(ctx.method_8038());
        class_1308 e = type.method_5883(monde);
        if (e == null) return class_1269.field_5814;
        e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0f, 0f);
        e.method_5943(monde, monde.method_8404(pos), class_3730.SPAWN_EGG, null);
        monde.method_8649(e);
        if (ctx.method_8036() == null || !ctx.method_8036().method_31549().field_7477) ctx.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
