/*
 * Lists six farm tiers. Each step up quadruples the energy cost per tick, halves the cycle length
 * in ticks and roughly doubles the buffer, and sets the tier's accent color.
 */
package dev.fenbenor.farms;

public enum FarmTier {
    IRON("iron", 40, 640, 100_000, 0xFF7ED3DF),
    GOLD("gold", 160, 320, 204_800, 0xFFFFBF47),
    DIAMOND("diamond", 640, 160, 409_600, 0xFF36FFF2),
    EMERALD("emerald", 2_560, 80, 819_200, 0xFF50EF88),
    NETHERITE("netherite", 10_240, 40, 1_638_400, 0xFFFF8736),
    END("end", 40_960, 20, 3_276_800, 0xFFBC87FF);

    public final String id;
    public final int cost, cycle, capacity, color;
    FarmTier(String id, int cost, int cycle, int capacity, int color) {
        this.id = id; this.cost = cost; this.cycle = cycle; this.capacity = capacity; this.color = color;
    }
    /**
     * Input rate is at least 10,000: iron gets 10,000, and end gets 40,960*4 = 163,840.
     */
    public int maxReceive() { return Math.max(10_000, cost * 4); }
}
