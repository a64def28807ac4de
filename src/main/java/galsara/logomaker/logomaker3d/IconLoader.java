/*
 * Drives the icon panel: a pager of icon categories, a row of category buttons and a setIcon
 * button. Button clicks and page swipes keep the pager page, the pressed button and the
 * categoryText label in step. setIcon copies the bitmap shown in icon_view into a new ImageView
 * and passes it to the listener, which must be set through setOnIconAddListener before that button
 * is used.
 */
package galsara.logomaker.logomaker3d;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class IconLoader  implements View.OnClickListener ,ViewPager.OnPageChangeListener
{

    ComponentAddListener notifiyIconAdded;  //Custom callback for implementing component on view
    private View parentLayout;  // main layout for init
    private Context activityContext;
    private ViewPager pager;
    /**
     * Starts as icon_1 so the first page change has a button to reset.
     */
    private Button lastClickedButton;

    public IconLoader(View mainLayout,Context mContext)
    {
        parentLayout=mainLayout;
        activityContext=mContext;
        initGridView();  //init icon pager and set icons to it
        initClickListener();
    }

    private void initClickListener()
    {
        LinearLayout layout=(LinearLayout)((HorizontalScrollView)parentLayout.findViewById(R.id.icons_buttons)).getChildAt(0);
        for( int i=0;i<layout.getChildCount();i++)
        {
            layout.getChildAt(i).setOnClickListener(this);
        }
    }

    private void initGridView()
    {
        pager = (ViewPager) parentLayout.findViewById(R.id.pagerContainer);
        pager.setAdapter(new Holder(activityContext,Constants.ALL_ICONS.length,parentLayout.findViewById(R.id.icon_view)));
        pager.setPageTransformer(false, new PageScaleTransformer());

        try {
            Field mScroller;
            // Swaps the pager's private scroller by reflection for a
            // Holder.ViewPagerSmoothScroller so setCurrentItem animates with it; if the field is
            // missing or inaccessible the trace is printed and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(pager, new Holder.ViewPagerSmoothScroller(activityContext, 1000));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
        pager.addOnPageChangeListener(this);
        parentLayout.findViewById(R.id.setIcon).setOnClickListener(this);
        lastClickedButton=(Button)parentLayout.findViewById(R.id.icon_1);
    }

    @Override
    public void onClick(View view)
    {
        if(view.equals(parentLayout.findViewById(R.id.setIcon)))
        {
            ImageView imageview=new ImageView(activityContext);
            imageview.setImageBitmap(((BitmapDrawable)((ImageView) parentLayout.findViewById(R.id.icon_view)).getDrawable()).getBitmap());
            notifiyIconAdded.onComponentAdded(imageview);
        }else
        {
            String indexNumberFromButtonName=((Button)view).getText().toString();
            // Takes the number after the first '-' in the button text, counted from 1: "Icon-3"
            // gives 3, so page 2 and CATEGORY_TEXT[2]. Text without '-' is parsed whole because
            // indexOf returns -1, and non-numeric text throws NumberFormatException.
            int iconIndex=Integer.parseInt(indexNumberFromButtonName.substring(indexNumberFromButtonName.indexOf('-')+1));
            pager.setCurrentItem(iconIndex-1);
            ((TextView)parentLayout.findViewById(R.id.categoryText)).setText(Constants.CATEGORY_TEXT[iconIndex-1]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Moves the pressed look to the button at the new page's index in buttons_layout, so
        // swipes highlight the same way clicks do.
        lastClickedButton.setBackgroundResource(R.drawable.color_back);
        Button b1=(Button)((LinearLayout)parentLayout.findViewById(R.id.buttons_layout)).getChildAt(position);
        b1.setBackgroundResource(R.drawable.icons_button_pressed);
        lastClickedButton=b1;
        ((TextView)parentLayout.findViewById(R.id.categoryText)).setText(Constants.CATEGORY_TEXT[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    class PageScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Scales each page from 1.0 at the centre to 0.5 one page away: position 0 gives |0-1|
            // = 1, scale 1.0; position 0.5 gives 0.5, scale 0.75; position 1 gives 0, scale 0.5.
            float normalPosition = Math.abs(Math.abs(position) - 1);
            page.setScaleX(normalPosition / 2 + 0.5f);
            page.setScaleY(normalPosition / 2 + 0.5f);
        }
    }

    public void setOnIconAddListener(ComponentAddListener onIconAddListener)
    {
        notifiyIconAdded=onIconAddListener;
    }

}
