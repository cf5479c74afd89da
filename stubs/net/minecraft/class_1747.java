// Stand-in for Minecraft's BlockItem: places its block against the face clicked.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 bloc;

    public class_1747(class_2248 bloc, class_1793 reglages) {
        super(reglages);
        this.bloc = bloc;
        bloc.objet = this;
    }

    public class_2248 getBlock() { return bloc; }

    @Override public String getTranslationKey() { return bloc.getTranslationKey(); }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        // Fills only air, with the block's default state; Minecraft also replaces replaceable
        // blocks and asks the block for a placement state.
        class_1937 monde = ctx.method_8045();
        class_2338 pos = ctx.method_8037().method_10093(ctx.method_8038());
        if (!monde.method_8320(pos).method_26215()) return class_1269.field_5814;
        class_2680 etat = bloc.method_9564();
        monde.method_8652(pos, etat, 11);
        bloc.method_9567(monde, pos, etat, ctx.method_8036(), ctx.method_8041());
        if (ctx.method_8036() == null || !ctx.method_8036().method_31549().field_7477) ctx.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
