/*
 * Plays 200 ms view animations loaded from resources, each held at its end state by setFillAfter.
 * SlideInFromBottom and sliderOutFromRight make the view visible at once, while SlideOutFromBottom
 * and SlideInRight attach AnimationListener, which hides the view and detaches the animation when
 * it ends.
 */
package galsara.logomaker.logomaker3d;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Slider {
	View viewToSlider;

	public Slider(View viewToSlider) {
		this.viewToSlider = viewToSlider;
	}

	public static void SlideInFromBottom(View v) {
		Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.slider_animation);
		// Setting the duration after loading overrides any duration the animation resource
		// declares.
		anim.setDuration(200);
		anim.setFillAfter(true);
		v.startAnimation(anim);
		// Shows again a menu that an earlier slide-out hid.
		v.setVisibility(View.VISIBLE);
	}

	public static void SlideOutFromBottom(View v) {
		Animation slide = AnimationUtils.loadAnimation(v.getContext(), R.anim.slider_out_bottom);
		slide.setDuration(200);
		slide.setFillAfter(true);
		// Visibility changes only when the slide finishes, so the view stays visible while it
		// animates away.
		slide.setAnimationListener(new AnimationListener(v));
		v.startAnimation(slide);
	}

	public static void sliderOutFromRight(View view) {
		Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.slider_out_right);
		anim.setDuration(200);
		anim.setFillAfter(true);
		view.startAnimation(anim);
		view.setVisibility(View.VISIBLE);
	}

	public static void SlideInRight(View view) {
		Animation slide = AnimationUtils.loadAnimation(view.getContext(), R.anim.slider_in_right);
		slide.setDuration(200);
		slide.setFillAfter(true);
		slide.setAnimationListener(new AnimationListener(view));
		view.startAnimation(slide);
	}

	private static class AnimationListener implements Animation.AnimationListener {

		View animatorView;

		public AnimationListener(View anim) {
			this.animatorView = anim;
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Detaching the finished animation drops its held end transform from the now invisible
			// view.
			animatorView.setVisibility(View.INVISIBLE);
			animatorView.setAnimation(null);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

	}

}
