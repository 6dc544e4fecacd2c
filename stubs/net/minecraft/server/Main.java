// Stand-in for the game's server: loads the mod class in args[0], runs levels from commands on stdin.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Scanner;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

public class Main {
    public static void main(String[] args) throws Exception {
        System.out.println("Loading mod " + args[0]);
        // Constructs the class directly, unlike Forge, which finds mods by their Mod annotation.
        Class.forName(args[0]).getConstructor().newInstance();
        var levels = new LinkedHashMap<String, ServerLevel>();
        String dim = "overworld";
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine(), word[] = line.trim().split(" +");
            ServerLevel level = levels.computeIfAbsent(dim, ServerLevel::new);
            try {
                switch (word[0]) {
                    case "place" -> level.place(pos(word, 2), List.of(Blocks.f_50081_, Blocks.f_50082_, Blocks.f_50683_, Blocks.f_50684_, Blocks.f_50681_, Blocks.f_50069_)
                        .stream().filter(b -> b.block().equals(word[1])).findFirst().orElseThrow());
                    case "break" -> level.m_7471_(pos(word, 1), false);
                    case "use" -> level.use(pos(word, 2), word[1]);
                    case "rain" -> level.raining = word[1].equals("on");
                    case "dim" -> dim = word[1];
                    case "tick" -> {
                        for (int n = Integer.parseInt(word[1]); n > 0; n--) levels.values().forEach(each -> each.tick(1));
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("Cannot read: " + line);
            }
        }
    }

    private static BlockPos pos(String[] word, int at) {
        return new BlockPos(Integer.parseInt(word[at]), Integer.parseInt(word[at + 1]), Integer.parseInt(word[at + 2]));
    }
}
