// Stand-in for NeoForge's RegisterGameTestsEvent, written from this mod's calls.
package net.neoforged.neoforge.event;

import java.util.LinkedHashSet;
import java.util.Set;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGameTestsEvent extends Event implements IModBusEvent {
    private final Set<Class<?>> testClasses = new LinkedHashSet<>();

    public void register(Class<?> testClass) {
        testClasses.add(testClass);
    }

    public java.util.List<Class<?>> testClassesInOrder() {
        return java.util.List.copyOf(testClasses);
    }
}
