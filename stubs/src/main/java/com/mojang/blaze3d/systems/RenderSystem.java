// Stand-in for Blaze3D's RenderSystem: keeps the shader colour; nothing is drawn.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final float[] SHADER_COLOR = {1, 1, 1, 1};

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        SHADER_COLOR[0] = red;
        SHADER_COLOR[1] = green;
        SHADER_COLOR[2] = blue;
        SHADER_COLOR[3] = alpha;
    }

    /**
     * This returns a copy; Blaze3D returns the live array.
     */
    public static float[] getShaderColor() { return SHADER_COLOR.clone(); }
}
