// Stand-in for Minecraft's TradeOffer.
package net.minecraft;

import java.util.Optional;

/**
 * An immutable record without the uses counter and demand that Minecraft's offer updates.
 */
public record class_1914(class_9306 premier, Optional<class_9306> second, class_1799 vendu, int utilisations, int experience,
                         float multiplicateur) {
}
