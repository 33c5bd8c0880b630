/*
 * Registers a fixed run of railing blocks, each under a numeric string ID, with a matching block
 * item and a descriptive alias. The static initializer builds the spec list and takes collision
 * boxes for each spec from CytetoRailingGeometry. It then registers the block through
 * CytetoBlocks.BLOCKS and the item through CytetoItems, collects the aliases, freezes the results
 * and checks them with validateMatrix. addAliases runs later, once a register holds these entries,
 * to map each alias onto its numeric ID.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoRailingBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Contiguous IDs and aliases for existing architectural railing profiles.
 */
public final class CytetoArchitecturalRailingBlocks {
	public static final int FIRST_ID = 9207;
	public static final int LAST_ID = 9228;
	/**
	 * 9228 - 9207 + 1 = 22, which must equal the number of entries createSpecs returns, or
	 * validateMatrix throws.
	 */
	public static final int BLOCK_COUNT = LAST_ID - FIRST_ID + 1;

	public static final List<RailingSpec> SPECS;
	public static final List<DeferredBlock<? extends Block>> ALL;

	private static final Map<String, String> ALIASES;

	static {
		List<RailingSpec> specList = createSpecs();
		List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(BLOCK_COUNT);
		Map<String, String> aliases = new LinkedHashMap<>();

		for (RailingSpec spec : specList) {
			// The boxes are computed once per spec when the class initializes, while the block
			// itself is built later by the register's supplier, which captures this array.
			double[][] boxes = CytetoRailingGeometry.architectural(spec.registryId());
			DeferredBlock<CytetoRailingBlock> block = CytetoBlocks.BLOCKS.register(
				spec.registryId(),
				() -> new CytetoRailingBlock(properties(spec), boxes)
			);

			CytetoItems.registerBlockItem(spec.registryId(), block);
			blocks.add(block);

			// Map.put returns the earlier target when the alias was already present, so a repeated
			// alias stops initialization before anything is frozen.
			if (aliases.put(spec.alias(), spec.registryId()) != null) {
				throw new IllegalStateException("Duplicate architectural railing alias: " + spec.alias());
			}
		}

		// These fields are assigned before validateMatrix runs because it reads them, not the
		// local lists.
		SPECS = List.copyOf(specList);
		ALL = List.copyOf(blocks);
		ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
		// Any exception thrown here fails class initialization, so the class cannot be used at
		// all.
		validateMatrix();
	}

	private CytetoArchitecturalRailingBlocks() {
	}

	/**
	 * Maps each descriptive alias onto its numeric ID under the cyteto_neo namespace, so the
	 * descriptive names resolve to the numeric entries. Every target must already be an entry of
	 * the given register, so call this only after this class has registered its blocks and items
	 * there.
	 */
	public static void addAliases(DeferredRegister<?> register, String kind) {
		// Only registry paths are compared, so a target counts as present whenever some entry of
		// this register has that path.
		Set<String> targets = new HashSet<>();
		register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));

		for (Map.Entry<String, String> alias : ALIASES.entrySet()) {
			if (!targets.contains(alias.getValue())) {
				throw new IllegalStateException("Invalid architectural railing " + kind
					+ " alias target: " + alias.getKey() + " -> " + alias.getValue());
			}

			// Both sides use the cyteto_neo namespace; for example,
			// architectural_railing_greek_key resolves to cyteto_neo:9207.
			register.addAlias(
				location(alias.getKey()),
				location(alias.getValue())
			);
		}
	}

	private static List<RailingSpec> createSpecs() {
		// The order of this list must follow the IDs upward from FIRST_ID, since validateMatrix
		// checks each position against FIRST_ID plus its index.
		return List.of(
			spec("architectural_railing_greek_key", "9207", MapColor.COLOR_BLACK),
			spec("architectural_railing_cloud_motif", "9208", MapColor.COLOR_BLACK),
			spec("architectural_railing_ruyi_motif", "9209", MapColor.COLOR_BLACK),
			spec("architectural_railing_ice_crack_lattice", "9210", MapColor.COLOR_GRAY),
			spec("architectural_railing_fan_lattice", "9211", MapColor.COLOR_GRAY),
			spec("architectural_railing_double_coin_ring", "9212", MapColor.COLOR_BLACK),
			spec("architectural_railing_spearhead_wrought_iron", "9213", MapColor.COLOR_BLACK),
			spec("architectural_railing_scroll_wrought_iron", "9214", MapColor.COLOR_BLACK),
			spec("architectural_railing_gothic_arch", "9215", MapColor.COLOR_BLACK),
			spec("architectural_railing_cast_iron_circle", "9216", MapColor.COLOR_BLACK),
			spec("architectural_railing_art_deco_sunburst", "9217", MapColor.COLOR_BLACK),
			spec("architectural_railing_art_deco_chevron", "9218", MapColor.COLOR_BLACK),
			spec("architectural_railing_art_deco_fan", "9219", MapColor.COLOR_BLACK),
			spec("architectural_railing_diamond_truss", "9220", MapColor.COLOR_GRAY),
			spec("architectural_railing_x_brace", "9221", MapColor.COLOR_GRAY),
			spec("architectural_railing_tension_cable", "9222", MapColor.COLOR_LIGHT_GRAY),
			spec("architectural_railing_perforated_screen", "9223", MapColor.COLOR_GRAY),
			spec("architectural_railing_honeycomb_grille", "9224", MapColor.COLOR_GRAY),
			spec("architectural_railing_wave", "9225", MapColor.COLOR_BLACK),
			spec("architectural_railing_bamboo_vertical", "9226", MapColor.COLOR_BROWN),
			spec("architectural_railing_wood_metal_cross", "9227", MapColor.COLOR_BROWN),
			spec("architectural_railing_bronze_leaf", "9228", MapColor.GOLD)
		);
	}

	private static RailingSpec spec(String alias, String registryId, MapColor mapColor) {
		// Every spec built here gets the metal sound, which validateMatrix later requires.
		return new RailingSpec(alias, registryId, mapColor, SoundType.METAL);
	}

	private static BlockBehaviour.Properties properties(RailingSpec spec) {
		// A new Properties object is built each time the block supplier runs; hardness is 3.0 and
		// blast resistance is 6.0.
		return BlockBehaviour.Properties.of()
			.mapColor(spec.mapColor())
			.strength(3.0F, 6.0F)
			.sound(spec.sound())
			.noOcclusion()
			.dynamicShape();
	}

	private static void validateMatrix() {
		if (SPECS.size() != BLOCK_COUNT || ALL.size() != BLOCK_COUNT || ALIASES.size() != BLOCK_COUNT) {
			throw new IllegalStateException("Architectural railing registry must contain exactly " + BLOCK_COUNT + " blocks");
		}

		for (int index = 0; index < SPECS.size(); index++) {
			// Index 0 expects "9207" and index 21 expects "9228"; the strings are compared
			// exactly, so a padded form such as "09207" would break the sequence.
			String expectedId = Integer.toString(FIRST_ID + index);
			RailingSpec spec = SPECS.get(index);

			if (!spec.registryId().equals(expectedId)) {
				throw new IllegalStateException("Architectural railing ID sequence breaks at " + expectedId);
			}

			if (spec.sound() != SoundType.METAL) {
				throw new IllegalStateException("Architectural railing must use metal sound: " + spec.alias());
			}
		}
	}

	private static ResourceLocation location(String path) {
		return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
	}

	public record RailingSpec(
		String alias,
		String registryId,
		MapColor mapColor,
		SoundType sound
	) {
	}
}
