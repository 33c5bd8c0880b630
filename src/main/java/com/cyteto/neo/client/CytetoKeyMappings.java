/*
 * Defines three keybindings in one mod category, with defaults V, X and Z, that pick which cycle
 * action a use click performs. register must be called from the key mapping registration event
 * before the keys show in controls and report isDown.
 */
package com.cyteto.neo.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

public final class CytetoKeyMappings {
    public static final String CATEGORY = "key.categories.cyteto_neo";

    /**
     * The first argument is the translation key for the binding name, and the last groups it under
     * CATEGORY.
     */
    public static final KeyMapping CYCLE_SHAPE = new KeyMapping(
            "key.cyteto_neo.cycle_shape",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            CATEGORY
    );
    public static final KeyMapping CYCLE_X_OFFSET = new KeyMapping(
            "key.cyteto_neo.cycle_x_offset",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_X,
            CATEGORY
    );
    public static final KeyMapping CYCLE_Z_OFFSET = new KeyMapping(
            "key.cyteto_neo.cycle_z_offset",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_Z,
            CATEGORY
    );

    private CytetoKeyMappings() {
    }

    public static void register(RegisterKeyMappingsEvent event) {
        event.register(CYCLE_SHAPE);
        event.register(CYCLE_X_OFFSET);
        event.register(CYCLE_Z_OFFSET);
    }
}
