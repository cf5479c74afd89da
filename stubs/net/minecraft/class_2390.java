// Stand-in for Minecraft's DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public record class_2390(Vector3f couleur, float taille) implements class_2394 {
}
