package galsara.logomaker.logomaker3d;

import android.view.View;

/**
 * Custom callback interface to handle added component (Icons , logos ,Text)
 */

public interface ComponentAddListener
{
    /**
     * Receives a newly built view, which the receiver places on the drawing area.
     */
    void onComponentAdded(View view);
}
