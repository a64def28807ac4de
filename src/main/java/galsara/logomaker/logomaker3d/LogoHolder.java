/*
 * Acts as both adapter and click handler for the logo grid: it fills logoGrid from the first row
 * of Constants.ALL_ICONS, shows a tapped logo in priviewImage, and on setLogo copies the preview's
 * bitmap into a new ImageView for the listener. setOnLogoAddListener must be called before setLogo
 * is pressed, since onClick calls the listener without a check.
 */
package galsara.logomaker.logomaker3d;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class LogoHolder extends BaseAdapter implements AdapterView.OnItemClickListener ,View.OnClickListener
{

    private Context mContext;
    private View parentLayout;
    ComponentAddListener notifiyComponentAdded;

    LogoHolder(Context mContext,View parentView)
    {
        this.mContext=mContext;
        parentLayout=parentView;
        initLogoGrid();
    }

    public void setOnLogoAddListener(ComponentAddListener notifiyComponentAdded)
    {
        this.notifiyComponentAdded=notifiyComponentAdded;
    }

    private void initLogoGrid()
    {
        GridView gridView=(GridView)parentLayout.findViewById(R.id.logoGrid);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(this);
        parentLayout.findViewById(R.id.setLogo).setOnClickListener(this);
    }

    @Override
    public int getCount()
    {
        // The grid size is the length of ALL_ICONS[0]; other rows are not shown here.
        return Constants.ALL_ICONS[0].length;
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        // A new scaled ImageView is built on every call; the recycled view argument is not reused.
        ImageView logo=new ImageView(mContext);
        logo.setImageBitmap(Utilities.getScaledBitmap(Constants.ALL_ICONS[0][i],mContext));
        return logo;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        ((ImageView)parentLayout.findViewById(R.id.priviewImage)).setImageResource(Constants.ALL_ICONS[0][i]);
    }

    @Override
    public void onClick(View view)
    {
        ImageView imageview=new ImageView(mContext);
        // The cast assumes priviewImage currently holds a BitmapDrawable.
        imageview.setImageBitmap(((BitmapDrawable)((ImageView) parentLayout.findViewById(R.id.priviewImage)).getDrawable()).getBitmap());
        notifiyComponentAdded.onComponentAdded(imageview);
    }



}
