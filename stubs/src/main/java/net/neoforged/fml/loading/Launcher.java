// Stand-in for NeoForge's mod launcher, written from this mod's calls: it finds the mod through its
// mods.toml and @Mod class, constructs it with a mod event bus and posts the lifecycle events in the
// host's order. Modes: client, server, gameTestServer, data (as NeoForge's run configurations).
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.gametest.GameTestHooks;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.IModInfo;

public final class Launcher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    public final String mode;
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final List<Pack> packs = new ArrayList<>();
    public final List<Class<?>> gameTestClasses = new ArrayList<>();
    public Object mod;
    public MinecraftServer server;
    /**
     * The integrated server's blocks; the client level reads the same map, as if synced at once.
     */
    final Map<BlockPos, BlockState> blocks = new HashMap<>();

    private Launcher(String mode) {
        this.mode = mode;
    }

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "client";
        Map<String, String> extraMods = new LinkedHashMap<>();
        for (int index = 1; index + 1 < args.length; index += 2) {
            if (args[index].equals("--mods")) {
                for (String entry : args[index + 1].split(",")) {
                    String[] idAndVersion = entry.split("=", 2);
                    extraMods.put(idAndVersion[0].trim(), idAndVersion.length > 1 ? idAndVersion[1].trim() : "1.0.0");
                }
            }
        }
        Launcher launcher = start(mode, extraMods);
        int status = switch (mode) {
            case "gameTestServer" -> launcher.runGameTests();
            case "data" -> launcher.runData(Path.of("src/main/resources"));
            default -> {
                launcher.printSummary();
                yield 0;
            }
        };
        System.exit(status);
    }

    /**
     * Loads the mod for the given mode and runs the lifecycle up to a started server.
     */
    public static Launcher start(String mode, Map<String, String> extraMods) throws Exception {
        Launcher launcher = new Launcher(mode);
        FMLEnvironment.dist = mode.equals("client") || mode.equals("data") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        GameTestHooks.setGametestEnabled(mode.equals("gameTestServer"));
        Map<String, String> modInfo = readModsToml();
        String modId = modInfo.get("modId");
        Map<String, ModContainer> containers = new LinkedHashMap<>();
        containers.put(modId, container(modId, modInfo.getOrDefault("version", "1.0.0")));
        extraMods.forEach((id, version) -> containers.put(id, container(id, version)));
        ModList.of(containers);

        Class<?> modClass = findModClass(modId);
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class next to " + MODS_TOML);
        }
        launcher.mod = construct(modClass, launcher.modBus);
        for (String extraMod : extraMods.keySet()) {
            Class<?> extraModClass = findModClass(extraMod);
            if (extraModClass != null) {
                construct(extraModClass, launcher.modBus);
            }
        }
        // Only the block, item and creative tab registries get a RegisterEvent, and no
        // common-setup, inter-mod or load-complete events follow; NeoForge posts RegisterEvent for
        // each registry and runs those later lifecycle stages too.
        launcher.post(new RegisterEvent(Registries.BLOCK));
        launcher.post(new RegisterEvent(Registries.ITEM));
        launcher.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        launcher.post(new RegisterPayloadHandlersEvent());
        PackType packType = FMLEnvironment.dist.isClient() ? PackType.CLIENT_RESOURCES : PackType.SERVER_DATA;
        // One AddPackFindersEvent is posted per run, for client resources on the client dist and
        // server data otherwise, whereas the game posts it for each pack repository it builds, so
        // a client also offers data packs.
        launcher.packs.addAll(launcher.post(new AddPackFindersEvent(packType)).getPacks());
        if (FMLEnvironment.dist.isClient() && !mode.equals("data")) {
            ClientStartup.start(launcher);
        }
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false);
        // Every tab's contents are built once here at start-up; the game instead builds them when
        // the creative inventory needs them and rebuilds them when permissions or enabled features
        // change.
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tab.buildContents(parameters));
        if (!mode.equals("data")) {
            if (mode.equals("gameTestServer")) {
                launcher.gameTestClasses.addAll(launcher.post(new RegisterGameTestsEvent()).testClassesInOrder());
            }
            launcher.server = new MinecraftServer(new ServerLevel(launcher.blocks));
            // Only ServerStartingEvent is posted on the game bus; a real server also posts
            // ServerAboutToStartEvent before it and ServerStartedEvent after it.
            NeoForge.EVENT_BUS.post(new ServerStartingEvent(launcher.server));
            if (FMLEnvironment.dist.isClient()) {
                ClientStartup.join(launcher);
            }
        }
        return launcher;
    }

    public <E extends Event & IModBusEvent> E post(E event) {
        modBus.post(event);
        return event;
    }

    private static ModContainer container(String modId, String version) {
        ArtifactVersion artifactVersion = new DefaultArtifactVersion(version);
        return new ModContainer(new IModInfo() {
            @Override
            public String getModId() {
                return modId;
            }

            @Override
            public ArtifactVersion getVersion() {
                return artifactVersion;
            }
        });
    }

    private static Map<String, String> readModsToml() throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        try (InputStream stream = loader().getResourceAsStream(MODS_TOML)) {
            if (stream == null) {
                throw new IllegalStateException("No " + MODS_TOML + " on the class path");
            }
            boolean inMods = false;
            // Read line by line rather than as TOML: only key = value lines inside [[mods]] tables
            // count, the first value of each key wins and outer quotes are trimmed, so escapes,
            // multi-line strings, trailing comments and the version placeholder NeoForge
            // substitutes are not handled as the real loader does.
            for (String line : new String(stream.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String trimmed = line.trim();
                if (trimmed.startsWith("[")) {
                    inMods = trimmed.equals("[[mods]]");
                } else if (inMods && trimmed.contains("=")) {
                    String[] keyValue = trimmed.split("=", 2);
                    values.putIfAbsent(keyValue[0].trim(), keyValue[1].trim().replaceAll("^\"|\"$", ""));
                }
            }
        }
        return values;
    }

    /**
     * Scans the mod's own root, the one holding its mods.toml, for the class annotated @Mod(modId);
     * null when there is none, as for a listed mod that has no classes here.
     */
    private static Class<?> findModClass(String modId) throws Exception {
        URL toml = loader().getResource(MODS_TOML);
        URI rootUri = toml.toURI().resolve("..");
        Path root = rootUri.getScheme().equals("jar")
                ? FileSystems.newFileSystem(URI.create(toml.toString().substring(0, toml.toString().indexOf("!/"))),
                        Map.of()).getPath("/")
                : Path.of(rootUri);
        String marker = "L" + Mod.class.getName().replace('.', '/') + ";";
        List<Path> candidates;
        try (Stream<Path> files = Files.walk(root)) {
            candidates = files.filter(path -> path.toString().endsWith(".class")).toList();
        }
        for (Path file : candidates) {
            if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(marker)) {
                continue;
            }
            String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, loader());
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(modId)) {
                return type;
            }
        }
        return null;
    }

    private static Object construct(Class<?> modClass, IEventBus modBus) throws Exception {
        for (Constructor<?> constructor : modClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] arguments = new Object[types.length];
            boolean supported = true;
            for (int index = 0; index < types.length; index++) {
                if (types[index] == IEventBus.class) {
                    arguments[index] = modBus;
                } else if (types[index] == Dist.class) {
                    arguments[index] = FMLEnvironment.dist;
                } else if (types[index] == ModContainer.class) {
                    arguments[index] = ModList.get().getModContainerById(modClass.getAnnotation(Mod.class).value()).orElseThrow();
                } else {
                    supported = false;
                }
            }
            if (supported) {
                try {
                    return constructor.newInstance(arguments);
                } catch (InvocationTargetException exception) {
                    throw exception.getCause() instanceof Exception cause ? cause : exception;
                }
            }
        }
        throw new IllegalStateException(modClass + " has no constructor the loader can call");
    }

    private static ClassLoader loader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : Launcher.class.getClassLoader();
    }

    private void printSummary() {
        System.out.println("Loaded " + ModList.get().modIds() + " on " + FMLEnvironment.dist);
        for (String modId : ModList.get().modIds()) {
            long blocks = BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
            long items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
            if (blocks + items > 0) {
                System.out.println(modId + ": " + blocks + " blocks, " + items + " items");
            }
        }
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(id -> System.out.println("Creative tab " + id + ": "
                + BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayItems().size() + " items"));
        PayloadRegistrar.serverbound().keySet().forEach(id -> System.out.println("Payload " + id));
        if (FMLEnvironment.dist.isClient()) {
            ClientStartup.printSummary();
        }
        packs.forEach(pack -> System.out.println("Pack " + pack.id() + " (" + pack.title().getString() + ", "
                + pack.defaultPosition() + ")"));
    }

    /**
     * Runs every @GameTest of the registered classes in a fresh level and prints one line per test.
     */
    public int runGameTests() {
        int passed = 0;
        int failed = 0;
        for (Class<?> testClass : gameTestClasses) {
            for (Method method : testClass.getDeclaredMethods()) {
                GameTest annotation = method.getAnnotation(GameTest.class);
                if (annotation == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1
                        || method.getParameterTypes()[0] != GameTestHelper.class) {
                    continue;
                }
                String name = testClass.getSimpleName().toLowerCase() + "." + method.getName();
                String failure = runGameTest(testClass, method, annotation);
                if (failure == null) {
                    passed++;
                    System.out.println("PASS " + name);
                } else {
                    failed++;
                    System.out.println("FAIL " + name + ": " + failure);
                }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        return failed == 0 ? 0 : 1;
    }

    private String runGameTest(Class<?> testClass, Method method, GameTest annotation) {
        PrefixGameTestTemplate prefix = method.getAnnotation(PrefixGameTestTemplate.class) != null
                ? method.getAnnotation(PrefixGameTestTemplate.class) : testClass.getAnnotation(PrefixGameTestTemplate.class);
        String template = (prefix == null || prefix.value() ? testClass.getSimpleName().toLowerCase() + "." : "")
                + annotation.template();
        ResourceLocation templateId = ResourceLocation.fromNamespaceAndPath(annotation.templateNamespace(), template);
        if (server.getStructureManager().get(templateId).isEmpty()) {
            return "missing template " + templateId;
        }
        // The template is only checked to exist and is never placed; the game test framework
        // builds the structure from it before the test runs.
        GameTestHelper helper = new GameTestHelper(new ServerLevel(), new BlockPos(0, 64, 0));
        try {
            method.invoke(null, helper);
            // Only timeoutTicks is read from @GameTest, so batch, setupTicks, rotationSteps,
            // attempts and required have no effect, and a failing optional test fails the run
            // here, while the game only reports it.
            for (int tick = 0; !helper.hasSucceeded() && tick < annotation.timeoutTicks(); tick++) {
                helper.tick();
            }
        } catch (InvocationTargetException exception) {
            return String.valueOf(exception.getCause());
        } catch (RuntimeException | IllegalAccessException exception) {
            return String.valueOf(exception);
        }
        return helper.hasSucceeded() ? null : "timed out after " + annotation.timeoutTicks() + " ticks";
    }

    /**
     * Posts GatherDataEvent with the given resource root as input and runs each provider.
     */
    public int runData(Path inputs) {
        DataGenerator generator = new DataGenerator();
        // The input folder is fixed by the caller, relative to the working directory, whereas a
        // NeoForge data run reads its output and existing-resource folders from its --output and
        // --existing arguments.
        post(new GatherDataEvent(generator, List.of(inputs)));
        try {
            generator.run();
            System.out.println("Data run finished: " + generator.getProviders().size() + " providers");
            return 0;
        } catch (RuntimeException exception) {
            System.out.println("Data run failed: " + (exception.getCause() != null ? exception.getCause() : exception));
            return 1;
        }
    }
}
