package galsara.logomaker.logomaker3d.collageviews;

import android.view.MotionEvent;
import android.view.View;

import galsara.logomaker.logomaker3d.CallBackTouchEvent;

/**
 * Touch listener of a component on the drawing area. A finger coming down selects the view, one
 * finger drags it, and two fingers scale it by their distance and turn it by their angle.
 */
public class MultiTouchListener implements View.OnTouchListener
{
    private CallBackTouchEvent callBackTouchEvent;
    private float lastX,lastY;  // last point of the dragging finger, in the parent's frame
    private float lastSpan,lastAngle;  // last distance and angle between two fingers

    public MultiTouchListener(CallBackTouchEvent callBackTouchEvent)
    {
        this.callBackTouchEvent=callBackTouchEvent;
    }

    @Override
    public boolean onTouch(View view,MotionEvent event)
    {
        // Points are taken in the parent's frame, which does not move, scale or turn with the view.
        MotionEvent inParent=MotionEvent.obtain(event);
        inParent.transform(view.getMatrix());
        int finger=0;
        switch(inParent.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                callBackTouchEvent.viewSelected(view);
                break;
            case MotionEvent.ACTION_MOVE:
                if(inParent.getPointerCount()>1)
                {
                    float scale=span(inParent)/lastSpan;
                    view.setScaleX(view.getScaleX()*scale);
                    view.setScaleY(view.getScaleY()*scale);
                    view.setRotation(view.getRotation()+angle(inParent)-lastAngle);
                }else
                {
                    view.setTranslationX(view.getTranslationX()+inParent.getX()-lastX);
                    view.setTranslationY(view.getTranslationY()+inParent.getY()-lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                finger=inParent.getActionIndex()==0 ? 1 : 0;
                break;
        }
        lastX=inParent.getX(finger);
        lastY=inParent.getY(finger);
        if(inParent.getPointerCount()>1)
        {
            lastSpan=span(inParent);
            lastAngle=angle(inParent);
        }
        inParent.recycle();
        return true;
    }

    private static float span(MotionEvent event)
    {
        return (float)Math.hypot(event.getX(1)-event.getX(0),event.getY(1)-event.getY(0));
    }

    private static float angle(MotionEvent event)
    {
        return (float)Math.toDegrees(Math.atan2(event.getY(1)-event.getY(0),event.getX(1)-event.getX(0)));
    }
}
