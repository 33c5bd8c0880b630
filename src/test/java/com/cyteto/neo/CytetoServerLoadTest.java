/*
 * Starts a dedicated server in a separate JVM and checks that it exits cleanly, prints the mod's
 * block and item counts and never loads a class from either client package.
 */
package com.cyteto.neo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * A dedicated server must load the mod without touching a client-only class.
 */
class CytetoServerLoadTest {
    @Test
    void dedicatedServerLoadsNoClientClass() throws Exception {
        // -verbose:class makes the JVM print each class it loads, and with stderr merged, a search
        // of the output for a package prefix shows whether anything from it was loaded.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-verbose:class", "-cp", System.getProperty("java.class.path"),
                "net.neoforged.fml.loading.Launcher", "server")
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        assertTrue(output.contains("cyteto_neo: 3844 blocks, 3843 items"), output);
        assertFalse(output.contains("com.cyteto.neo.client."), "client classes were loaded");
        assertFalse(output.contains("net.minecraft.client."), "game client classes were loaded");
    }
}
