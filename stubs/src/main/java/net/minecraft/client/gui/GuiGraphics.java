// Host API stand-in.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import org.joml.Vector3f;

public class GuiGraphics {
    public final BufferedImage image; private final Graphics2D g; private final PoseStack pose = new PoseStack();
    public final List<String> texts = new ArrayList<>(), tooltips = new ArrayList<>();
    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); g = image.createGraphics(); g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8)); }
    public PoseStack pose() { return pose; }
    private int[] at(int x, int y) { Vector3f v = pose.last().pose().transformPosition(new Vector3f(x, y, 0)); return new int[] { Math.round(v.x), Math.round(v.y) }; }
    public void fill(int x1, int y1, int x2, int y2, int color) {
        int[] a = at(Math.min(x1, x2), Math.min(y1, y2)), b = at(Math.max(x1, x2), Math.max(y1, y2));
        g.setColor(new Color(color, true)); g.fillRect(a[0], a[1], b[0] - a[0], b[1] - a[1]);
    }
    /**
     * The shadow flag is ignored here, while the game's GuiGraphics draws a drop shadow when it is
     * true.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        int[] a = at(x, y); texts.add(text);
        g.setColor(new Color(color | (color >>> 24 == 0 ? 0xFF000000 : 0), true)); g.drawString(text, a[0], a[1] + 7);
        return x + font.width(text);
    }
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }
    public void renderTooltip(Font font, Component text, int x, int y) { tooltips.add(text.getString()); fill(x + 12, y - 12, x + 16 + font.width(text.getString()), y, 0xF0100010); drawString(font, text, x + 14, y - 11, 0xFFFFFFFF, false); }
    public void renderTooltip(Font font, ItemStack stack, int x, int y) { renderTooltip(font, stack.getHoverName(), x, y); }
    /**
     * Paints a plain grey square where the game renders the item's model.
     */
    public void renderItem(ItemStack stack, int x, int y) { if (!stack.isEmpty()) fill(x + 2, y + 2, x + 14, y + 14, 0xFFC8C8C8); }
    public void enableScissor(int x1, int y1, int x2, int y2) { g.setClip(x1, y1, x2 - x1, y2 - y1); }
    public void disableScissor() { g.setClip(null); }
}
