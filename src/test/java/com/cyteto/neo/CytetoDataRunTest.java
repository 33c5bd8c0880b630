/*
 * Starts the data run in a separate JVM and checks its exit status and merged output: once in the
 * project's own directory, where it must finish with status 0, and once in a temporary copy with
 * three resources broken, where it must exit with 1 and report each break. runData owns the
 * process and copyTree builds the copy.
 */
package com.cyteto.neo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data run validates the source resources in the project it is started in.
 */
class CytetoDataRunTest {
    @Test
    void projectResourcesPassValidation() throws Exception {
        String output = runData(Path.of("").toAbsolutePath(), 0);
        assertTrue(output.contains("Data run finished"), output);
    }

    @Test
    void missingTranslationCarrierItemModelAndPlatformTexturesAreReported(@TempDir Path project) throws Exception {
        // The folders keep their relative paths, so the run started in the copy finds them where
        // it would in the project.
        for (String folder : new String[] {"src/main/resources", "tools", "tex"}) {
            copyTree(Path.of(folder), project.resolve(folder));
        }
        Path assets = project.resolve("src/main/resources/assets/cyteto_neo");
        Path zh = assets.resolve("lang/zh_cn.json");
        // The pattern takes one "key":"value" pair with its trailing comma, so the file stays
        // valid JSON and only the Chinese file lacks that key.
        Files.writeString(zh, Files.readString(zh).replaceFirst("\"block\\.cyteto_neo\\.1000\":\"[^\"]*\",", ""));
        Files.writeString(assets.resolve("models/item/9419.json"), "{}");
        Files.writeString(assets.resolve("models/block/11466.json"),
                "{\"parent\":\"cyteto_neo:block/templates/platform/platform_subway_tactile_edge\"}");

        String output = runData(project, 1);
        assertTrue(output.contains("English/Chinese language keys differ; missing=[block.cyteto_neo.1000]"), output);
        assertTrue(output.contains("Compatibility LED carrier must not have an item model"), output);
        assertTrue(output.contains("Platform model lacks textures: 11466"), output);
    }

    private static String runData(Path directory, int expectedStatus) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.neoforged.fml.loading.Launcher", "data")
                .directory(directory.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, so a child that writes a lot cannot stall on a full
        // pipe while the test waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(expectedStatus, process.waitFor(), output);
        return output;
    }

    private static void copyTree(Path source, Path target) throws IOException {
        try (Stream<Path> paths = Files.walk(source)) {
            // Files.walk visits a directory before its contents, so each folder exists before
            // files are copied into it; the relative path is resolved as a string, so source and
            // target may lie on different file systems.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path destination = target.resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(destination);
                } else {
                    Files.copy(path, destination, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
