/*
 * Shows and hides panels by animation: adjustMenu toggles a bottom menu with a static flag, and
 * each Menu, tied to one panel, shows that panel on click after hiding whichever panel the shared
 * lastLayout recorded.
 */
package galsara.logomaker.logomaker3d;

import android.view.View;

class Menu implements View.OnClickListener {
    private static boolean isMenuShowing = false;
    private View layout;
    private static View lastLayout = null;
    private boolean isLayoutOpen = false;

    Menu(View buttonLayout) {
        this.layout = buttonLayout;
    }

    static void adjustMenu(View v) {
        if (isMenuShowing) {
            Slider.SlideOutFromBottom(v);
            isMenuShowing = false;
        } else {
            Slider.SlideInFromBottom(v);
            isMenuShowing = true;
        }
    }

    public void onClick(View view) {
        if (layout != lastLayout && lastLayout != null) {
            Slider.SlideInRight(lastLayout);
        } else if (layout == lastLayout) {
            Slider.SlideInRight(layout);
            lastLayout = null;
            return;
        }
        Slider.sliderOutFromRight(layout);
        lastLayout = layout;
    }

    public static View getOpenWindow() {
        return lastLayout;
    }
}
