/*
 * Keeps a per-player flag, stored by UUID in a concurrent set, that seam placement reads to choose
 * a vertical pattern (ROTATION 1) instead of a horizontal one.
 */
package com.cyteto.neo.world.level.block;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class CytetoGlassSeamPlacementMode {
    private static final Set<UUID> VERTICAL_PLAYERS = ConcurrentHashMap.newKeySet();

    private CytetoGlassSeamPlacementMode() {
    }

    public static void setVertical(final Player player, final boolean vertical) {
        final UUID id = player.getUUID();
        if (vertical) {
            VERTICAL_PLAYERS.add(id);
        } else {
            VERTICAL_PLAYERS.remove(id);
        }
    }

    public static boolean isVertical(final Player player) {
        // A null player, as in a placement with no player, counts as horizontal.
        return player != null && VERTICAL_PLAYERS.contains(player.getUUID());
    }

    public static void clear(final UUID id) {
        VERTICAL_PLAYERS.remove(id);
    }

    /**
     * Dropping the entry at logout keeps the set from growing and means a returning player starts
     * in horizontal mode.
     */
    public static void onPlayerLoggedOut(final PlayerEvent.PlayerLoggedOutEvent event) {
        clear(event.getEntity().getUUID());
    }
}
