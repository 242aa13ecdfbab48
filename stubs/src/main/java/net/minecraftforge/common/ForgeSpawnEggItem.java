// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg for a type that is registered later.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<? extends Mob> getType() { return type.get(); }

    /** Host: the egg used on a block makes its mob on top of that block; the server does the spawning. */
    public InteractionResult useOn(Player player, Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;
        Mob mob = type.get().m_20615_(level);
        if (mob == null) return InteractionResult.FAIL;
        // Always spawns above the clicked block, unlike the vanilla spawn egg that Forge's class
        // extends, which spawns beside the clicked face and, on a spawner, sets the spawner's mob
        // instead.
        BlockPos at = pos.m_7494_();
        mob.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, level.m_213780_().m_188501_() * 360, 0);
        mob.m_6518_(server, level.m_6436_(at), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        if (!player.m_150110_().f_35937_) player.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND).m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
