// Stand-in for Minecraft's ServerLevel: a level on the server, which prints each particle burst.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(String dimension) { super(dimension, false); }
    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        print(x + " " + y + " " + z, count + " " + particle);
    }
}
