// Stand-in for Minecraft's DamageType: a kind of damage, grouped by damage type tags.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
