package galsara.logomaker.logomaker3d;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Adapter for the icon pager. Page n shows the icons of ALL_ICONS[n], and tapping one shows it in
 * the icon view, where setIcon reads it back.
 */
public class Holder extends PagerAdapter implements View.OnClickListener
{
    private Context mContext;
    private int pageCount;
    private View iconView;

    Holder(Context mContext,int pageCount,View iconView)
    {
        this.mContext=mContext;
        this.pageCount=pageCount;
        this.iconView=iconView;
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view,Object object)
    {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container,int position)
    {
        LinearLayout page=new LinearLayout(mContext);
        for(int iconId : Constants.ALL_ICONS[position])
        {
            ImageView icon=new ImageView(mContext);
            icon.setImageBitmap(Utilities.getScaledBitmap(iconId,mContext));
            // The tag holds the drawable id that onClick shows.
            icon.setTag(iconId);
            icon.setOnClickListener(this);
            page.addView(icon);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container,int position,Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public void onClick(View view)
    {
        ((ImageView)iconView).setImageResource((Integer)view.getTag());
    }

    /**
     * Runs every scroll the pager starts for a fixed duration, so a page jump animates slowly.
     */
    static class ViewPagerSmoothScroller extends Scroller
    {
        private int duration;

        ViewPagerSmoothScroller(Context context,int duration)
        {
            super(context);
            this.duration=duration;
        }

        @Override
        public void startScroll(int startX,int startY,int dx,int dy,int ignoredDuration)
        {
            super.startScroll(startX,startY,dx,dy,duration);
        }
    }
}
