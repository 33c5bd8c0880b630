// Stand-in for NeoForge's InputEvent, written from this mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    protected InputEvent() {
    }

    /**
     * Posted once per hand when the use, attack or pick key fires, before the game acts on the
     * crosshair target. Cancelling stops the game's own action for this press.
     */
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        private final int button;
        private final KeyMapping keyMapping;
        private final InteractionHand hand;

        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.button = button;
            this.keyMapping = keyMapping;
            this.hand = hand;
        }

        /**
         * Button 0 is attack, 1 use, 2 pick block.
         */
        public boolean isUseItem() {
            return button == 1;
        }

        public InteractionHand getHand() {
            return hand;
        }

        /**
         * The swing is only drawn, so the choice is not kept.
         */
        public void setSwingHand(boolean value) {
        }
    }
}
