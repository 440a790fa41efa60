// Host API stand-in.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(true, 0), OFFHAND(true, 1), FEET(false, 0), LEGS(false, 1), CHEST(false, 2), HEAD(false, 3);
    private final boolean hand; private final int index;
    EquipmentSlot(boolean hand, int index) { this.hand = hand; this.index = index; }
    public boolean isHand() { return hand; }
    public int getIndex() { return index; }
}
