package com.raldador.youzi.util;

/**
 * Skin and page style of the in-game "more games" views.
 */
public class Configs {

    public enum SkinStyle {
        Pink, Candy, Purple, Blue
    }

    /** Ordinal of the current SkinStyle; the skin button cycles it 0 to 3. */
    public static int currentSkinType = 0;

    /** Layout variant of the more-games page, "A" to "E". */
    public static String currentMoreGamePageType = "A";

    /**
     * Name of the resource for the current skin: the base name for the first skin, otherwise the
     * base name with the skin name appended in lower case (e.g. recent_game_candy).
     */
    public static String formatResourceName(String baseName) {
        if (currentSkinType <= 0 || currentSkinType >= SkinStyle.values().length) {
            return baseName;
        }
        return baseName + "_" + SkinStyle.values()[currentSkinType].name().toLowerCase();
    }
}
