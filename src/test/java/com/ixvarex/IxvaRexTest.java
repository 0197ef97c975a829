/*
 * Checks that the mod loads with every class in its mixin folder applied, and checks how each
 * changed call behaves against stub levels and channels. An entity message sent to all reaches
 * only the players in that entity's level, some scans and lookups run on fewer ticks and reuse
 * earlier results, and natural cockroach spawns are capped. Each test gets fresh fields: two
 * levels with one player in each, and a mob in the nether. startServer runs before every test and
 * registers a server over both levels. Scan counts come from Level.scans, which each m_45976_ call
 * increases by one.
 */
package com.ixvarex;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexmodguy.alexscaves.*;
import com.github.alexmodguy.alexscaves.server.entity.living.*;
import com.github.alexmodguy.alexscaves.server.message.*;
import com.github.alexthe666.alexsmobs.*;
import com.github.alexthe666.alexsmobs.entity.*;
import com.github.alexthe666.alexsmobs.entity.ai.*;
import com.github.alexthe666.alexsmobs.message.*;
import com.github.alexthe666.citadel.*;
import com.github.alexthe666.citadel.server.message.*;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import host.*;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.network.simple.*;
import net.minecraftforge.network.simple.SimpleChannel.Sent;
import net.minecraftforge.server.*;

import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

class IxvaRexTest {
    private final ServerLevel overworld = new ServerLevel();
    private final ServerLevel nether = new ServerLevel();
    private final Player inOverworld = overworld.add(new Player(), 0, 64, 0);
    private final Player inNether = nether.add(new Player(), 0, 64, 0);
    /**
     * The mob's id comes from Entity's static counter, so it is unique across tests, and
     * ServerLevel.m_6815_ finds it only in the nether.
     */
    private final Entity mob = nether.add(new Entity(), 5, 64, 0);

    @BeforeEach
    void startServer() {
        // Without a current server, PacketDistributor.ALL reaches no players, so the expected
        // lists of both players below depend on this call.
        ServerLifecycleHooks.handleServerAboutToStart(new MinecraftServer(overworld, nether));
        // The channels are static, so records left by earlier tests would stay in the lists that
        // the tests compare.
        AlexsCaves.NETWORK_WRAPPER.sent.clear();
        Citadel.NETWORK_WRAPPER.sent.clear();
        AlexsMobs.NETWORK_WRAPPER.sent.clear();
    }

    @Test
    void modLoadsWithEveryMixinApplied() throws Exception {
        assertInstanceOf(IxvaRex.class, Loader.MODS.get(IxvaRex.MODID));
        // Loads every target of the configs, so that each mixin gets its chance to apply.
        MixinEnvironment.getCurrentEnvironment().audit();
        try (Stream<Path> files = Files.walk(Path.of("target/classes/com/ixvarex/mixin"))) {
            // substring(15) removes the leading "target/classes/", which is 15 characters, leaving
            // a name such as com/ixvarex/mixin/Name without ".class".
            List<String> mixins = files.filter(Files::isRegularFile).map(f -> f.toString().substring(15).replace(".class", "")).toList();
            // Every .class file under the folder counts, nested classes included, so this number
            // must follow each mixin class that is added or removed.
            assertEquals(14, mixins.size());
            for (String mixin : mixins) {
                assertFalse(ClassInfo.forName(mixin).getAppliedMixins().isEmpty(), mixin);
            }
        }
    }

    @Test
    void effectVisualityGoesOnceToTrackers() {
        assertNarrowed(AlexsCaves.NETWORK_WRAPPER, AlexsCaves::sendMSGToAll, new UpdateEffectVisualityEntityMessage(mob.id));
    }

    @Test
    void propertiesGoOnceToTrackers() {
        assertNarrowed(Citadel.NETWORK_WRAPPER, Citadel::sendMSGToAll, new PropertiesMessage(mob.id));
    }

    @Test
    void multipartHurtGoesOnceToTrackers() {
        assertNarrowed(AlexsMobs.NETWORK_WRAPPER, AlexsMobs::sendMSGToAll, new MessageHurtMultipart(mob.id));
    }

    private void assertNarrowed(SimpleChannel channel, Consumer<Object> sendToAll, Object message) {
        sendToAll.accept(message);
        // The list must hold exactly one Sent, reaching only inNether, because the mob stands in
        // the nether; a plain broadcast would list both players.
        assertEquals(List.of(new Sent(message, List.of(inNether))), channel.sent);
    }

    @Test
    void unknownIdNegativeIdOtherMessageAndNoServerKeepTheBroadcastToAll() {
        Object unknown = new UpdateEffectVisualityEntityMessage(99999);
        Object negative = new UpdateEffectVisualityEntityMessage(-1);
        Object noServer = new UpdateEffectVisualityEntityMessage(mob.id);
        // Ids 99999 and -1 match no entity, and a String is none of the handled message types, so
        // each of these three keeps going to both players.
        List.of(unknown, negative, "other").forEach(AlexsCaves::sendMSGToAll);
        // The stub ignores its argument and clears the current server.
        ServerLifecycleHooks.handleServerStopped(null);
        // This send happens after the stop, so it is recorded with an empty player list instead of
        // being dropped.
        AlexsCaves.sendMSGToAll(noServer);
        List<Player> all = List.of(inOverworld, inNether);
        assertEquals(List.of(new Sent(unknown, all), new Sent(negative, all), new Sent("other", all), new Sent(noServer, List.of())),
                AlexsCaves.NETWORK_WRAPPER.sent);
    }

    @Test
    void scareScanAtAgeTenIsReusedThroughFifteen() {
        LuxtructosaurusEntity luxtructosaurus = overworld.add(new LuxtructosaurusEntity(), 0, 64, 0);
        luxtructosaurus.f_19797_ = 10;
        // At age 10 the box holds the Luxtructosaurus and inOverworld, and the scan count becomes
        // 1.
        List<Entity> scanned = luxtructosaurus.scareMobs();
        // The entity added at x=1 stays out of the results for ages 11 to 15, which proves the
        // age-10 list is returned as is.
        overworld.add(new Entity(), 1, 64, 0);
        for (luxtructosaurus.f_19797_ = 11; luxtructosaurus.f_19797_ <= 15; luxtructosaurus.f_19797_++) {
            assertSame(scanned, luxtructosaurus.scareMobs());
        }
        // After the loop the age is 16, so this call scans again and finds 3 entities, making the
        // total 2 scans.
        assertEquals(3, luxtructosaurus.scareMobs().size());
        assertEquals(2, overworld.scans);
    }

    @Test
    void eachGoalChecksOnEveryFourthCallOfItsOwn() {
        // At x=99 this goal's mob has only itself within 16 blocks, so its first call, which
        // checks, gives false.
        assertFalse(new AnimalAIFleeAdult(overworld.add(new Entity(), 99, 64, 0)).m_8036_());
        // The list holds AnimalAIFleeAdult twice: the second instance starts its own count at call
        // 0, so the count belongs to the goal instance, not to its class. The mob has inNether 5
        // blocks away, so calls 0, 4 and 8 give true.
        for (Goal goal : List.of(new AnimalAIFleeAdult(mob), new AnimalAIFollowParentRanged(mob), new AnimalAIRideParent(mob),
                new ElephantAIFollowCaravan(mob), new GorillaAIFollowCaravan(mob), new AnimalAIFleeAdult(mob))) {
            for (int call = 0; call < 9; call++) {
                assertEquals(call % 4 == 0, goal.m_8036_());
            }
        }
    }

    @Test
    void sixCockroachesInTheBoxRefuseOnlyANaturalSpawnThatWasAllowed() {
        for (int x = 0; x < 5; x++) {
            overworld.add(new EntityCockroach(), x, 64, 0);
        }
        overworld.add(new EntityCockroach(), 34, 64, 0);
        // A refused coin toss gives false without any scan, as the scan count of 0 below shows.
        assertFalse(canSpawn(MobSpawnType.NATURAL, false));
        assertEquals(0, overworld.scans);
        // With five cockroaches at x 0 to 4 in the box, the natural spawn still goes ahead; the
        // one at x=34 lies outside the box.
        assertTrue(canSpawn(MobSpawnType.NATURAL, true));
        overworld.add(new EntityCockroach(), 33, 64, 0);
        // The cockroach at x=33 falls inside the box, making six, so the allowed natural spawn is
        // now refused.
        assertFalse(canSpawn(MobSpawnType.NATURAL, true));
        assertTrue(canSpawn(MobSpawnType.SPAWNER, false));
        // The two scans come from the two allowed natural spawns; the spawner spawn scanned
        // nothing.
        assertEquals(2, overworld.scans);
    }

    private boolean canSpawn(MobSpawnType reason, boolean coin) {
        // RandomSource has one method, so a lambda returning the coin serves as the random.
        return EntityCockroach.canCockroachSpawn(null, overworld, reason, new BlockPos(0, 64, 0), () -> coin);
    }

    @Test
    void ceilingDistanceOfAnOddAgeAboveTwoIsTheLastFreshOne() {
        EntitySkreecher skreecher = overworld.add(new EntitySkreecher(), 0, 0, 0);
        // A fresh value is 320 - 10*age, giving 320, 310, 300, 290, 280, 270, 260. Ages 3 and 5
        // instead expect the value from the age before them (300 and 280), while age 1 is still
        // computed fresh.
        float[] expected = {320, 310, 300, 300, 280, 280, 260};
        for (int age = 0; age < 7; age++) {
            skreecher.f_19797_ = age;
            skreecher.y = 10 * age;
            assertEquals(expected[age], skreecher.calculateDistanceToCeiling());
        }
    }

    @Test
    void nearestPlayerIsLookedUpOnEveryFourthTickOnly() {
        // Placed at x=16, the underminer has inOverworld exactly 16 blocks away, which m_45924_
        // accepts because it tests d <= distance squared.
        EntityUnderminer underminer = overworld.add(new EntityUnderminer(), 16, 64, 0);
        for (int age = 0; age < 9; age++) {
            underminer.f_19797_ = age;
            underminer.m_8119_();
            // On a skipped tick the field is null and does not keep the player found at the last
            // fourth tick.
            assertEquals(age % 4 == 0 ? inOverworld : null, underminer.nearestPlayer);
        }
    }
}
