/*
 * Runs the game-test server in a separate JVM, once with no extra mods and once with two compat
 * mods passed through --mods, and each run must exit with 0 and report 31 passed and none failed.
 */
package com.cyteto.neo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Runs the mod's own game-test suite through the launcher, without and with the compat mods.
 */
class CytetoGameTestServerTest {
    @ParameterizedTest
    @ValueSource(strings = {"", "mtr=4.1.0,sable=2.0.3"})
    void gameTestSuitePasses(String mods) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.neoforged.fml.loading.Launcher", "gameTestServer"));
        // The empty value is the plain run, which gets no --mods argument at all.
        if (!mods.isEmpty()) {
            command.addAll(List.of("--mods", mods));
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        assertTrue(output.contains("31 passed, 0 failed"), output);
    }
}
