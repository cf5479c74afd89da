// Stand-in for Minecraft's BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 bloc;
    private final class_2350 face;

    /**
     * Here the flag marks a miss, while the game's public constructor takes an inside-block flag
     * and always gives a block hit.
     */
    public class_3965(class_243 pos, class_2350 face, class_2338 bloc, boolean rate) {
        super(pos, rate ? class_240.MISS : class_240.field_1332);
        this.bloc = bloc;
        this.face = face;
    }

    public class_2338 method_17777() { return bloc; }
    public class_2350 method_17780() { return face; }
}
