// Stand-in for Minecraft's Player, written from this mod's calls.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Player extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Abilities abilities = new Abilities();

    protected Player(Level level, UUID uuid) {
        super(level, uuid);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public double blockInteractionRange() {
        // Fixed at 4.5, where Minecraft reads the player's block interaction range attribute,
        // whose default is 4.5.
        return 4.5D;
    }

    /**
     * Reach is measured from the eyes to the nearest point of the block's cell, plus the allowance.
     */
    public boolean canInteractWithBlock(BlockPos pos, double allowance) {
        double range = blockInteractionRange() + allowance;
        AABB cell = new AABB(pos);
        double x = Math.max(cell.minX, Math.min(getEyePosition().x, cell.maxX));
        double y = Math.max(cell.minY, Math.min(getEyePosition().y, cell.maxY));
        double z = Math.max(cell.minZ, Math.min(getEyePosition().z, cell.maxZ));
        return getEyePosition().distanceToSqr(new net.minecraft.world.phys.Vec3(x, y, z)) < range * range;
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
