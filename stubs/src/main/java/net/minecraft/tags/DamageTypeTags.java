// Stand-in for Minecraft's DamageTypeTags: the damage type tags the mod names.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268745_ = new TagKey<>("minecraft:is_fire");
    public static final TagKey<DamageType> f_268581_ = new TagKey<>("minecraft:is_drowning");
}
