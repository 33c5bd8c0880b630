// Stand-in for Minecraft's StateDefinition, written from this mod's calls. States are made on
// first use and kept, so each combination of values has exactly one instance.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Factory<O, S> factory;
    private final Map<List<Comparable<?>>, S> states = new ConcurrentHashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.factory = factory;
    }

    public Collection<Property<?>> getProperties() {
        return properties;
    }

    @Nullable
    public Property<?> getProperty(String name) {
        return properties.stream().filter(property -> property.getName().equals(name)).findFirst().orElse(null);
    }

    public S any() {
        List<Comparable<?>> first = new ArrayList<>();
        for (Property<?> property : properties) {
            first.add(property.getPossibleValues().iterator().next());
        }
        return state(first);
    }

    S with(StateHolder<O, ?> state, Property<?> property, Comparable<?> value) {
        List<Comparable<?>> values = new ArrayList<>();
        for (Property<?> each : properties) {
            values.add(each.equals(property) ? value : state.getValues().get(each));
        }
        return state(values);
    }

    private S state(List<Comparable<?>> values) {
        S existing = states.get(values);
        if (existing != null) {
            return existing;
        }
        Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>();
        for (int index = 0; index < properties.size(); index++) {
            map.put(properties.get(index), values.get(index));
        }
        S created = factory.create(owner, map);
        created.definition = this;
        S raced = states.putIfAbsent(List.copyOf(values), created);
        return raced != null ? raced : created;
    }

    @Override
    public String toString() {
        return "StateDefinition{block=" + owner + ", properties=" + properties.stream().map(Property::getName).toList() + "}";
    }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Only the value count and duplicate names are checked; the game also rejects property and
         * value names outside lowercase letters, digits and underscores.
         */
        public Builder<O, S> add(Property<?>... added) {
            for (Property<?> property : added) {
                if (property.getPossibleValues().size() <= 1) {
                    throw new IllegalArgumentException(owner + " attempted use property " + property.getName()
                            + " with <= 1 possible values");
                }
                if (properties.containsKey(property.getName())) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.getName());
                }
                properties.put(property.getName(), property);
            }
            return this;
        }

        /**
         * defaultState is ignored here; the game uses it to build the codec that reads states.
         */
        public StateDefinition<O, S> create(Function<O, S> defaultState, Factory<O, S> factory) {
            List<Property<?>> sorted = new ArrayList<>(properties.values());
            sorted.sort(Comparator.comparing(Property::getName));
            return new StateDefinition<>(owner, sorted, factory);
        }
    }
}
