// Stand-in for the game's part, run under the loader: calls of each target the mod changes, and their effect.
package host;

import java.util.*;

import com.github.alexmodguy.alexscaves.*;
import com.github.alexmodguy.alexscaves.server.entity.living.*;
import com.github.alexmodguy.alexscaves.server.message.*;
import com.github.alexthe666.alexsmobs.*;
import com.github.alexthe666.alexsmobs.entity.*;
import com.github.alexthe666.alexsmobs.entity.ai.*;
import com.github.alexthe666.alexsmobs.message.*;
import com.github.alexthe666.citadel.*;
import com.github.alexthe666.citadel.server.message.*;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.server.*;

public final class Example {
    public static void main(String[] args) {
        System.out.println("mods: " + Loader.MODS.keySet());
        ServerLevel overworld = new ServerLevel();
        ServerLevel nether = new ServerLevel();
        overworld.add(new Player(), 0, 64, 0);
        nether.add(new Player(), 9, 64, 0);
        Entity mob = nether.add(new Entity(), 0, 64, 0);
        ServerLifecycleHooks.handleServerAboutToStart(new MinecraftServer(overworld, nether));
        AlexsCaves.sendMSGToAll(new UpdateEffectVisualityEntityMessage(mob.id));
        Citadel.sendMSGToAll(new PropertiesMessage(mob.id));
        AlexsMobs.sendMSGToAll(new MessageHurtMultipart(mob.id));
        for (var channel : List.of(AlexsCaves.NETWORK_WRAPPER, Citadel.NETWORK_WRAPPER, AlexsMobs.NETWORK_WRAPPER)) {
            channel.sent.forEach(sent -> System.out.println(sent.message().getClass().getSimpleName() + " reached " + sent.players().size() + " of 2 players"));
        }

        LuxtructosaurusEntity luxtructosaurus = new ServerLevel().add(new LuxtructosaurusEntity(), 0, 64, 0);
        AnimalAIFleeAdult goal = new AnimalAIFleeAdult(mob);
        EntitySkreecher skreecher = nether.add(new EntitySkreecher(), 0, 0, 0);
        EntityUnderminer underminer = nether.add(new EntityUnderminer(), 0, 64, 0);
        System.out.println("age: Luxtructosaurus scans so far, goal may start, Skreecher rising 10 a tick to ceiling, Underminer sees player");
        for (int age = 0; age < 8; age++) {
            luxtructosaurus.f_19797_ = skreecher.f_19797_ = underminer.f_19797_ = age;
            luxtructosaurus.scareMobs();
            skreecher.y = 10 * age;
            underminer.m_8119_();
            System.out.println(age + ": " + luxtructosaurus.level.scans + ", " + goal.m_8036_() + ", "
                    + skreecher.calculateDistanceToCeiling() + ", " + (underminer.nearestPlayer != null));
        }
        for (int i = 0; i < 6; i++) {
            overworld.add(new EntityCockroach(), i, 64, 0);
        }
        // The random given here always answers true, so both spawn types print allowed, whereas a
        // real RandomSource's nextBoolean gives true or false by chance.
        for (MobSpawnType reason : MobSpawnType.values()) {
            System.out.println(reason + " cockroach spawn beside 6 allowed: "
                    + EntityCockroach.canCockroachSpawn(null, overworld, reason, new BlockPos(0, 64, 0), () -> true));
        }
    }
}
