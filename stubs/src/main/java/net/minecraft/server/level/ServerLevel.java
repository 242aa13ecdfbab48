// Stand-in for Minecraft's ServerLevel: the server side of a level, which also sends particles to clients.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() {
        super(false);
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double xDist, double yDist, double zDist, double speed) {
        // Records one entry and returns count; Minecraft returns how many players the particles
        // were sent to.
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }
}
