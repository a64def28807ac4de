package galsara.logomaker.logomaker3d;

/**
 * Art, fonts and ids the app loads its strips, icon pages and logo grid from
 */
public class Constants
{
    // One row of icons per category; row 0 also fills the logo grid
    public static final int[][] ALL_ICONS={
            {R.drawable.icon_red_circle,R.drawable.icon_blue_square,R.drawable.icon_green_triangle},
            {R.drawable.icon_purple_diamond,R.drawable.icon_orange_circle}
    };
    public static final String[] CATEGORY_TEXT={"Shapes","Symbols"};
    public static final int[] BACKGROUNDS={R.drawable.bck_trans,R.drawable.bck_sky,R.drawable.bck_sand};
    public static final int[] TATOS={R.drawable.tato_black_diamond,R.drawable.tato_teal_triangle};
    public static final int[] D3_ICONS={R.drawable.logo3d_gold_circle,R.drawable.logo3d_pink_square};
    public static final String[] FONTS={"fonts/DejaVuSansMono.ttf","fonts/DejaVuSerif.ttf"};
    // Placeholder ad unit id for the interstitial, no real unit
    public static final String insertial="ca-app-pub-0000000000000000/0000000000";
}
