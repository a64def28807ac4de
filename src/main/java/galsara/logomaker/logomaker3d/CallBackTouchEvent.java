package galsara.logomaker.logomaker3d;

import android.view.View;

/**
 * Callback interface for touched even from view to activity
 */
public interface CallBackTouchEvent {
    /**
     * Called with the view the user touched, so the activity can mark it as the selected
     * component.
     */
    void viewSelected(View view);
}
