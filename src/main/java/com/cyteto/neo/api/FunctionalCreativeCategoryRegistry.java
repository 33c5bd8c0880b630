/*
 * A global registry of functional creative categories, keyed by id and kept in registration order.
 * The two factory methods build a flat or sectioned category and pass it to register(category),
 * which rejects a second category with the same id. categories() returns an immutable snapshot.
 * Writes and reads lock on the class.
 */
package com.cyteto.neo.api;

import com.cyteto.neo.client.CytetoCreativeCategory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class FunctionalCreativeCategoryRegistry {
    /**
     * LinkedHashMap keeps insertion order, which categories() passes on to callers.
     */
    private static final Map<ResourceLocation, FunctionalCreativeCategory> CATEGORIES = new LinkedHashMap<>();

    private FunctionalCreativeCategoryRegistry() {
    }

    public static FunctionalCreativeCategory register(
            ResourceLocation id,
            String translationKey,
            Supplier<ItemStack> iconSupplier,
            Supplier<List<ItemStack>> stacksSupplier
    ) {
        FunctionalCreativeCategory category = new FunctionalCreativeCategory(id, translationKey, iconSupplier, stacksSupplier);
        register(category);
        return category;
    }

    public static FunctionalCreativeCategory registerSectioned(
            ResourceLocation id,
            String translationKey,
            Supplier<ItemStack> iconSupplier,
            Supplier<List<CytetoCreativeCategory.Section>> sectionsSupplier
    ) {
        FunctionalCreativeCategory category = FunctionalCreativeCategory.sectioned(id, translationKey, iconSupplier, sectionsSupplier);
        register(category);
        return category;
    }

    public static synchronized void register(FunctionalCreativeCategory category) {
        Objects.requireNonNull(category, "category");
        // putIfAbsent keeps the first registration; on a duplicate the map is unchanged, and the
        // exception also stops the factory methods from returning the new category.
        FunctionalCreativeCategory existing = CATEGORIES.putIfAbsent(category.id(), category);
        if (existing != null) {
            throw new IllegalArgumentException("Functional creative category is already registered: " + category.id());
        }
    }

    public static synchronized List<FunctionalCreativeCategory> categories() {
        // The copy lets callers iterate without the lock, and later registrations do not appear in
        // it.
        return List.copyOf(CATEGORIES.values());
    }
}
