/*
 * A creative category whose icon and contents come lazily from suppliers, in one of two modes. The
 * public constructor makes a flat category from a stack list, and sectioned() makes one from
 * sections. Exactly one of the two content suppliers is non-null, and stacks() and sections()
 * branch on which one it is. Sections and their banners are computed once and cached. The icon and
 * flat stacks are fetched again on each call and handed out as copies.
 */
package com.cyteto.neo.api;

import com.cyteto.neo.client.CytetoCreativeCategory;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class FunctionalCreativeCategory {
    private final ResourceLocation id;
    private final String translationKey;
    private final Supplier<ItemStack> iconSupplier;
    private final Supplier<List<ItemStack>> stacksSupplier;
    private final Supplier<List<CytetoCreativeCategory.Section>> sectionsSupplier;
    /**
     * Filled on the first sections() call and never refreshed, so later changes in what the
     * sections supplier returns are not seen; access is unsynchronized.
     */
    private List<CytetoCreativeCategory.Section> cachedSections;
    private List<CytetoCreativeCategory.SectionBanner> cachedSectionBanners;

    public FunctionalCreativeCategory(
            ResourceLocation id,
            String translationKey,
            Supplier<ItemStack> iconSupplier,
            Supplier<List<ItemStack>> stacksSupplier
    ) {
        // Checked here because the private constructor accepts null for whichever supplier the
        // chosen mode does not use.
        this(id, translationKey, iconSupplier, Objects.requireNonNull(stacksSupplier, "stacksSupplier"), null);
    }

    private FunctionalCreativeCategory(
            ResourceLocation id,
            String translationKey,
            Supplier<ItemStack> iconSupplier,
            Supplier<List<ItemStack>> stacksSupplier,
            Supplier<List<CytetoCreativeCategory.Section>> sectionsSupplier
    ) {
        this.id = Objects.requireNonNull(id, "id");
        this.translationKey = Objects.requireNonNull(translationKey, "translationKey");
        // Rejects keys that are empty or whitespace only.
        if (this.translationKey.isBlank()) {
            throw new IllegalArgumentException("translationKey must not be blank");
        }
        this.iconSupplier = Objects.requireNonNull(iconSupplier, "iconSupplier");
        // One of these two is null by construction; sectionsSupplier being null is what marks a
        // flat category.
        this.stacksSupplier = stacksSupplier;
        this.sectionsSupplier = sectionsSupplier;
    }

    public static FunctionalCreativeCategory sectioned(
            ResourceLocation id,
            String translationKey,
            Supplier<ItemStack> iconSupplier,
            Supplier<List<CytetoCreativeCategory.Section>> sectionsSupplier
    ) {
        return new FunctionalCreativeCategory(id, translationKey, iconSupplier, null, Objects.requireNonNull(sectionsSupplier, "sectionsSupplier"));
    }

    public ResourceLocation id() {
        return id;
    }

    public String translationKey() {
        return translationKey;
    }

    public ItemStack icon() {
        ItemStack icon = iconSupplier.get();
        // A null from the supplier becomes ItemStack.EMPTY; otherwise a copy is returned so
        // callers cannot change the supplier's stack.
        return icon == null ? ItemStack.EMPTY : icon.copy();
    }

    public List<ItemStack> stacks() {
        // Sectioned mode flattens the cached sections; empty stacks stay in the list as the shared
        // EMPTY, unlike flat mode, which drops them.
        if (sectionsSupplier != null) {
            return CytetoCreativeCategory.flattenSections(sections()).stream()
                    .map(stack -> stack.isEmpty() ? ItemStack.EMPTY : stack.copy())
                    .toList();
        }

        List<ItemStack> suppliedStacks = stacksSupplier.get();
        if (suppliedStacks == null || suppliedStacks.isEmpty()) {
            return List.of();
        }
        // Drops nulls and empties, e.g. [a, null, EMPTY, b] gives copies of [a, b].
        return suppliedStacks.stream()
                .filter(Objects::nonNull)
                .filter(stack -> !stack.isEmpty())
                .map(ItemStack::copy)
                .toList();
    }

    public List<CytetoCreativeCategory.Section> sections() {
        if (sectionsSupplier == null) {
            return List.of();
        }

        // After the first call cachedSections is never null, so the supplier runs once; a null or
        // empty result caches List.of(), and null sections are filtered out.
        if (cachedSections == null) {
            List<CytetoCreativeCategory.Section> suppliedSections = sectionsSupplier.get();
            cachedSections = suppliedSections == null || suppliedSections.isEmpty()
                    ? List.of()
                    : suppliedSections.stream().filter(Objects::nonNull).toList();
        }
        return cachedSections;
    }

    /**
     * Always false for flat categories, since sections() returns an empty list without a sections
     * supplier.
     */
    public boolean hasSections() {
        return !sections().isEmpty();
    }

    public List<CytetoCreativeCategory.SectionBanner> sectionBanners() {
        // Derived from the cached sections, so it is also computed once.
        if (cachedSectionBanners == null) {
            cachedSectionBanners = CytetoCreativeCategory.sectionBannersFor(sections());
        }
        return cachedSectionBanners;
    }
}
