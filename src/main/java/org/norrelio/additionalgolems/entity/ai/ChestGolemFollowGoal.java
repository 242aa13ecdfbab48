package org.norrelio.additionalgolems.entity.ai;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import org.norrelio.additionalgolems.entity.ChestGolemEntity;

/**
 * Keeps the golem walking after one chosen player, identified by the UUID stored on the golem. The
 * player is looked up again by UUID each time the goal may start, so logging out simply stops it.
 */
public class ChestGolemFollowGoal extends Goal {

    private final ChestGolemEntity golem; //Ссылка на голема
    private final double speed;
    private final float stopDistance; //Остановочные дистанции для игрока
    private Player targetPlayer; //Сам игрок

    public ChestGolemFollowGoal(ChestGolemEntity golem, double speed, float stopDistance) {
        this.golem = golem;
        this.speed = speed;
        this.stopDistance = stopDistance;
        // Указываем что этот Goal управляет перемещением и взглядом
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!golem.isFollowing())
            return false;

        UUID uuid = golem.getFollowPlayerUUID();
        if (uuid == null)
            return false;

        // A UUID can outlive the player's presence in this level, so the lookup may return null.
        Player player = golem.m_9236_().m_46003_(uuid);
        //Если такого игрока на сервере нет
        if (player == null)
            return false;

        this.targetPlayer = player;
        return true;
    }

    @Override
    public void m_8037_()
    {
        if (targetPlayer == null)
            return;

        //Смотрим на игрока
        golem.m_21563_().m_24960_(targetPlayer, 10.0F, golem.m_8132_());

        //Конкретно бежим за игроком
        if (golem.m_20270_(targetPlayer) > stopDistance)
            golem.m_21573_().m_5624_(targetPlayer, speed);
    }
}
