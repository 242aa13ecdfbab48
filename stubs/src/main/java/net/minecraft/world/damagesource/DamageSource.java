// Stand-in for Minecraft's DamageSource: damage of one type.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;

public class DamageSource {
    private final DamageType type;

    public DamageSource(DamageType type) {
        this.type = type;
    }

    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type); }
}
