/*
 * Runs the editor screen around one drawing area, drawLayout. Components arrive in
 * onComponentAdded from the icon, logo and text helpers and from strip items; each gets a
 * MultiTouchListener, and touches come back through viewSelected, which records and highlights
 * selectedView. The color picker, font samples, edit dialog and remove button act on selectedView.
 * One horizontal strip, background_scrollview, is refilled with backgrounds, tattoos, 3D logos or
 * font samples, and alreadyFontsLoaded records whether it holds fonts. Saving renders drawLayout
 * to a PNG, and an interstitial ad is shown after some actions once one has loaded.
 */
package galsara.logomaker.logomaker3d;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import galsara.logomaker.logomaker3d.collageviews.MultiTouchListener;

/**
 * Main activity handle all the operation of application
 */
public class MainActivity extends Activity implements View.OnClickListener ,ComponentAddListener ,ColorPicker.OnColorChangedListener ,CallBackTouchEvent//implementation for touch listener
{

    /**
     * Set once fonts fill the shared strip. It is cleared when an image is selected or another
     * strip replaces the fonts, so the next text selection loads the fonts again.
     */
    private boolean alreadyFontsLoaded=false;
    /**
     * Null when nothing is selected; set only by viewSelected and cleared by a click on empty
     * drawLayout. Color, font and text edits apply to whatever it holds.
     */
    View selectedView;  // selected view from touch event
    /**
     * Starts true and is set true again only when bck_trans is picked as background; while true,
     * saveImageBitmap paints drawLayout transparent before capturing it.
     */
    private boolean isTransParentBackgroundSelected=true;
    InterstitialAd mInterstitialAd; // Admob Ad Implementation

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//handle layot orientation
        // The content view must be set before anything below calls findViewById.
        setContentView(R.layout.activity_main);
        checkForReadPermission();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  //hiding status bar
        loadBackgrounds();
        initClickListener();  //Initialise Button click Listener
        initColorPicker();   // Initialise Color Picker Plugin
        loadLayout();   // for Initialising Loading Icons Logos and Text modules
        mInterstitialAd = new InterstitialAd(this);  //for Ad implementation
        mInterstitialAd.setAdUnitId(Constants.insertial);    //Admob Ad id for Insertial Ds Ads
        // This listener requests a new ad on every close, so each shown ad is followed by a fresh
        // request.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }
    private void requestNewInterstitial() {
        // Marks the emulator as a test device so ads requested there are test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void initClickListener()
    {
        findViewById(R.id.open_menu).setOnClickListener(this);  //open menu or collapse menu
        findViewById(R.id.drawLayout).setOnClickListener(this);  // main drawing layout for all component
        // The three panel buttons get their own Menu instances bound to a panel instead of this
        // activity's onClick.
        findViewById(R.id.addText).setOnClickListener(new Menu(findViewById(R.id.text_layout)));  //load text input Module in Menu expandable layout
        findViewById(R.id.add_icon).setOnClickListener(new Menu(findViewById(R.id.icons_layout)));//Load Icon view
        findViewById(R.id.addlogo).setOnClickListener(this);//load 3D logos into the scroll view
        findViewById(R.id.edit_text).setOnClickListener(this);//EditText Button
        findViewById(R.id.save).setOnClickListener(this); //Save Button
        findViewById(R.id.clear_all).setOnClickListener(this);//Remove all Views Buttons
        findViewById(R.id.gallery).setOnClickListener(this); //Start Gallery to Add Background Image
        findViewById(R.id.tato).setOnClickListener(this);         //load tattoo images
        findViewById(R.id.add_background).setOnClickListener(this);
        findViewById(R.id.add_logos).setOnClickListener(new Menu(findViewById(R.id.logos_layout)));//Load Logo grid
        findViewById(R.id.my_work).setOnClickListener(this); //Open saved logos
    }

    private void initColorPicker()
    {
        // Picker changes, including those made through the SVBar and OpacityBar attached below,
        // arrive in onColorChanged.
        ColorPicker picker = (ColorPicker) findViewById(R.id.picker);
        picker.setOnColorChangedListener(this);
        picker.addSVBar((SVBar) findViewById(R.id.svbar));
        picker.addOpacityBar((OpacityBar) findViewById(R.id.opacitybar));
        findViewById(R.id.remove).setOnClickListener(this);  //Remove Selected Component
    }

    /*
    Method to load fonts from ASSEST Libraries to assign it to Text module
     */
    private void loadFonts()
    {
        LinearLayout layout=(LinearLayout)findViewById(R.id.background_scrollview);
        // Fonts replace whatever the strip held; any padding left by loadTatos or loadLogos stays.
        layout.removeAllViews();
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // The shared params give every sample a 100 px left margin, spacing them along the strip.
        params.leftMargin=100;
        for(String font : Constants.FONTS)
        {
            TextView tv=new TextView(this);
            tv.setText("Style");
            tv.setTextSize(15);
            tv.setTextColor(getResources().getColor(R.color.colorAccent));
            // Each sample carries its asset typeface, which OnItemAttributeAdded copies to the
            // selected text when the sample is clicked.
            tv.setTypeface(Typeface.createFromAsset(getAssets(), font));
            layout.addView(tv,params);
            tv.setOnClickListener(new OnItemAttributeAdded());
        }
    }

    //Method to hide view before loading layout
    private void loadLayout()
    {
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.slider_out_bottom);
        // A 1 ms run with fillAfter keeps expandable_menu at the slide-out end position, so the
        // menu starts hidden without a visible animation.
        animation.setDuration(1);
        animation.setFillAfter(true);
        findViewById(R.id.expandable_menu).startAnimation(animation);
        //Loading View Modules
        IconLoader iconloader=new IconLoader(findViewById(R.id.icons_layout),this);
        LogoHolder logoHolder=new LogoHolder(this,findViewById(R.id.logos_layout));
        iconloader.setOnIconAddListener(this);
        logoHolder.setOnLogoAddListener(this);
        new InputText(findViewById(R.id.text_layout),this);
    }

    //Load Background Images from Constants Class
    private void loadBackgrounds()
    {
        LinearLayout layout=(LinearLayout)findViewById(R.id.background_scrollview);
        layout.removeAllViews();
        // The strip no longer holds fonts, so the next text selection must reload them.
        alreadyFontsLoaded=false;
        for(int i=0;i<Constants.BACKGROUNDS.length;i++)
        {
            ImageView view=new ImageView(this);
            view.setImageBitmap(Utilities.getScaledBitmap(Constants.BACKGROUNDS[i],this));
            // The resource id is kept in the tag and parsed back by the click listener.
            view.setTag(Constants.BACKGROUNDS[i]);
            // Inserting at index 0 reverses the order: the last BACKGROUNDS entry ends up
            // leftmost.
            layout.addView(view,0);
            view.setOnClickListener(new OnItemAttributeAdded());
        }
    }
    //Load Tattoos Image from  Constants Class
    private void loadTatos()
    {
        LinearLayout layout=(LinearLayout)findViewById(R.id.background_scrollview);
        // Padding set here is kept when the strip is later refilled with backgrounds or fonts,
        // which do not reset it.
        layout.setPadding(10,10,10,10);
        layout.removeAllViews();
        alreadyFontsLoaded=false;
        for(int i=0;i<Constants.TATOS.length;i++)
        {
            ImageView view=new ImageView(this);
            view.setImageBitmap(Utilities.getScaledBitmap(Constants.TATOS[i],this));
            view.setTag(Constants.TATOS[i]);
            // A click adds a copy of this tattoo to drawLayout through LogoAddListener.
            view.setOnClickListener(new LogoAddListener());
            view.setBackgroundResource(R.drawable.t_back);
            layout.addView(view);
            if(mInterstitialAd.isLoaded())
            {
                mInterstitialAd.show();
            }
        }
    }

    private void loadLogos()
    {
        LinearLayout layout=(LinearLayout)findViewById(R.id.background_scrollview);
        layout.setPadding(10,10,10,10);
        layout.removeAllViews();
        alreadyFontsLoaded=false;
        for(int i=0;i<Constants.D3_ICONS.length;i++)
        {
            ImageView view=new ImageView(this);
            view.setImageBitmap(Utilities.getScaledBitmap(Constants.D3_ICONS[i],this));
            view.setTag(Constants.D3_ICONS[i]);
            view.setOnClickListener(new LogoAddListener());
            view.setBackgroundResource(R.drawable.t_back);
            layout.addView(view);
        }
        // The ad is shown only if one has finished loading; otherwise nothing happens.
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }

    // Handling Click for all Buttons
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.open_menu :
                Menu.adjustMenu(findViewById(R.id.expandable_menu));
                break;
            case R.id.edit_text :
                openEditTextDialog();
                break;
            case R.id.addlogo:
                loadLogos();
                break;
            case R.id.add_background:
                loadBackgrounds();
                break;
            case R.id.tato :
                loadTatos();
                break;
            case R.id.drawLayout :
                // A click on empty drawing area removes the highlight and clears the selection.
                // There is no break, so the remove case below runs too and disables edit_text and
                // remove.
                if(selectedView!=null)
                {
                    selectedView.setBackground(null);
                    findViewById(R.id.remove).setEnabled(false);
                    selectedView=null;
                }
            // Removes the selected view from drawLayout and disables both buttons until another
            // view is selected.
            case R.id.remove :
                ((ViewGroup)findViewById(R.id.drawLayout)).removeView(selectedView);
                findViewById(R.id.edit_text).setEnabled(false);
                findViewById(R.id.remove).setEnabled(false);
                break;
            case R.id.clear_all :
                removeAllItems();
                break;
            case R.id.save :
                try{
                    saveImageBitmap();
                    // The ad appears only after a save that threw no IOException; a failed save
                    // shows the exception message instead.
                    if(mInterstitialAd.isLoaded())
                    {
                        mInterstitialAd.show();
                    }
                } catch (IOException i)
                {
                    Toast.makeText(getApplicationContext(),i.getMessage(),Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.gallery :
                startActivityForPhotoPick();
                break;
            case R.id.my_work :
                startActivity(new Intent(this,MyWork.class));
                break;
            default :

        }
    }

    private boolean checkForReadPermission()
    {
        // Below Android 6.0 storage permissions are granted at install, so no request is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return true;
        }
        //If Build version is greater then Marshmallow it request Permission
        else if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // If either storage permission is missing, both are requested together under request
            // code 1, and the method returns false without waiting for the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            Toast.makeText(getApplicationContext(),"Permission Granted",Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    //Call Gallery Intent to pick up image
    private void startActivityForPhotoPick()
    {
        Intent photoPickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickIntent.setType("image/*");
        // The crop and output extras ask the picker to write the cropped image to temp.jpg;
        // onActivityResult reads that file, not the returned Intent.
        photoPickIntent.putExtra("crop", "true");
        photoPickIntent.putExtra("output", getTempUri());
        photoPickIntent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(photoPickIntent,1032);
    }

    //Handle Gallery Intent result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // Any RESULT_OK result is treated as a gallery pick, whatever its request code; a
        // cancelled pick adds nothing.
        if(resultCode==RESULT_OK)
        {
            ImageView img=new ImageView(this);
            img.setImageBitmap(BitmapFactory.decodeFile(getTempFile().getAbsolutePath()));
            // The picture gets the same touch handling as other components and is added at index
            // 0, beneath everything already drawn.
            img.setOnTouchListener(new  MultiTouchListener(this));
            ((RelativeLayout)findViewById(R.id.drawLayout)).addView(img,0);
        }
    }

    private Uri getTempUri()
    {
        return Uri.fromFile(getTempFile());
    }

    //Storing and retriving  file from local Storage
    private File getTempFile()
    {
        // Each pick reuses the same path, temp.jpg at the external storage root. If createNewFile
        // fails, the message is toasted and the File is still returned.
        File f = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        try
        {
            f.createNewFile(); //creates the file only if it does not exist yet
        } catch (IOException e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }
        return f;
    }
    //delete All Views by clicking Yes Button
    private void removeAllItems()
    {
        // Nothing is removed until Yes is pressed; ClearAllConfirmListener then empties
        // drawLayout, and No just closes the dialog.
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        dialog.setTitle("Clear Everything");
        dialog.setPositiveButton("Yes",new ClearAllConfirmListener());
        dialog.setNegativeButton("No",new ClearAllCancelListener());
        dialog.show();
    }

    //save All Views by Drawing Cache
    private void saveImageBitmap() throws  IOException
    {
        // The selection highlight is removed so it is not captured; it is not restored after
        // saving.
        if(selectedView!=null)
        {
            selectedView.setBackground(null);
        }
        View drawView=findViewById(R.id.drawLayout);
        if(isTransParentBackgroundSelected)
        {
            // The chosen background is replaced by a transparent color and stays that way after
            // the save, giving a PNG with no background.
            drawView.setBackgroundColor(Color.TRANSPARENT);
        }
        // The drawing cache is turned on to capture drawLayout as a Bitmap and turned off only
        // after compress has written it.
        drawView.setDrawingCacheEnabled(true);
        Bitmap img=drawView.getDrawingCache();
        File outputFile=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"Logo Design");
        if(!outputFile.exists())
        {
            // The Logo Design folder is created on the first save.
            outputFile.mkdir();
        }

        // Each save gets a new file named by the current time in milliseconds, so saves made at
        // different moments do not overwrite each other.
        File newFile = new File(outputFile+ File.separator + System.currentTimeMillis()+".png");
        FileOutputStream output = new FileOutputStream(newFile);
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        img.compress(Bitmap.CompressFormat.PNG, 100, output);
        output.close();
        drawView.setDrawingCacheEnabled(false);
        Toast.makeText(getApplicationContext(),"saved",Toast.LENGTH_LONG).show();
        // The media scanner broadcast makes the new file visible to gallery apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));

    }

    //Open Modification View DialogBox inorder to Edit Text
    private void openEditTextDialog()
    {
        Dialog editTextDialog=new Dialog(this);
        // A transparent window background and no title leave only the dialog layout visible;
        // requestWindowFeature comes before setContentView, as Dialog requires.
        editTextDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editTextDialog.setContentView(R.layout.edit_text_dialog);
        // set_mText writes the typed text into the selected TextView and closes this dialog.
        editTextDialog.findViewById(R.id.set_mText).setOnClickListener(new DialogClickListener(editTextDialog));
        editTextDialog.show();
    }

    /**
     * @param view
     * Custom Listerner to Update all component on Drawing Area
     */
    @Override
    public void onComponentAdded(View view)
    {
        // Images keep this fixed 200x200 size; text overrides it below.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(200,200);
        // Each component gets its own MultiTouchListener, which reports touches back to
        // viewSelected.
        view.setOnTouchListener(new MultiTouchListener(this));
        if(view instanceof TextView)
        {
            // Text is sized to its content, centered, set to size 25 and inserted at index 0, so
            // it lies beneath existing components; images are appended on top. A view that is
            // neither TextView nor ImageView gets the listener but is not added.
            params.width= ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((TextView)view).setTextSize(25);
            ((RelativeLayout)findViewById(R.id.drawLayout)).addView(view,0,params);
        }else if(view instanceof ImageView)
        {
            ((RelativeLayout)findViewById(R.id.drawLayout)).addView(view,params);
        }
        // Once a component is placed, any open menu panel is slid away with Slider.SlideInRight.
        View currentOpenedWindow= Menu.getOpenWindow();
        if(currentOpenedWindow!=null)
        {
            Slider.SlideInRight(currentOpenedWindow);
        }
    }
    //on Color Change from Color Picker Plugin

    @Override
    public void onColorChanged(int newColor)
    {
        // With no selection the color is ignored; images are tinted through a color filter, and
        // text gets a new text color.
        if(selectedView!=null)
        {
            if(selectedView instanceof  ImageView)
            {
                ((ImageView)selectedView).setColorFilter(newColor);
            }else if(selectedView instanceof TextView)
            {
                ((TextView)selectedView).setTextColor(newColor);
            }
        }
    }
    //on Touch Call back from MulitiTouchLisetner Class
    @Override
    public void viewSelected(View view)
    {
        // Only one view is highlighted at a time: the previous selection loses its select_tag
        // background first.
        if(selectedView!=null)
        {
            selectedView.setBackground(null);
        }
        if(view instanceof TextView)
        {
            findViewById(R.id.edit_text).setEnabled(true);
            // Fonts load once per run of text selections and reload after an image has been
            // selected or the strip has been refilled.
            if(!alreadyFontsLoaded)
            {
                loadFonts();
                alreadyFontsLoaded=true;
            }
        }else if(view instanceof ImageView)
        {
            alreadyFontsLoaded=false;
            // edit_text is turned off here because the edit dialog writes into selectedView as a
            // TextView.
            findViewById(R.id.edit_text).setEnabled(false);
        }
        selectedView=view;
        selectedView.setBackgroundResource(R.drawable.select_tag);
        findViewById(R.id.remove).setEnabled(true);
    }

    /*
    class to handle logo and tattoo Click listener
     */
    private class LogoAddListener implements  View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // The tag set by loadTatos or loadLogos holds the resource id; toString and parseInt
            // turn it back into an int for setImageResource.
            ImageView img=new ImageView(getApplicationContext());
            img.setImageResource(Integer.parseInt(view.getTag().toString()));
            onComponentAdded(img);
        }
    }

    //class for Dialog Button Event
    private class DialogClickListener implements View.OnClickListener
    {
        Dialog dg;
        public  DialogClickListener(Dialog d)
        {
            dg=d;
        }
        /**
         * Reads modifi_text from the clicked button's parent layout and casts selectedView to
         * TextView; the dialog opens only from edit_text, which viewSelected enables only for a
         * TextView.
         */
        @Override
        public void onClick(View view)
        {
            ((TextView)selectedView).setText(((EditText)((ViewGroup)view.getParent()).findViewById(R.id.modifi_text)).getText().toString());
            dg.dismiss();
        }
    }
    /*
    class to Handle Layout Changes of the Fonts and background images
     */
    private class OnItemAttributeAdded implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Font samples are TextViews and copy their typeface only onto a selected TextView;
            // with no selection or an image selected, nothing changes.
            if(view instanceof TextView)
            {
                if(selectedView instanceof TextView)
                {
                    ((TextView)selectedView).setTypeface(((TextView)view).getTypeface());
                }
            }else if(view instanceof ImageView)
            {
                // Background thumbnails carry their drawable id in the tag; choosing bck_trans
                // marks the background as transparent for saving, and any other id clears that
                // mark.
                int id=Integer.parseInt(view.getTag().toString());
                if(id==R.drawable.bck_trans )
                {
                    isTransParentBackgroundSelected=true;
                }else {
                    isTransParentBackgroundSelected=false;
                }
                findViewById(R.id.drawLayout).setBackgroundResource(id);
            }
        }
    }
    /*
    Custom Event to handle remove view from Drawing Area
     */
    class ClearAllConfirmListener implements DialogInterface.OnClickListener
    {
        /**
         * Empties drawLayout of every component, including gallery images.
         */
        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            ((RelativeLayout)findViewById(R.id.drawLayout)).removeAllViews(); //erasing and disposing views from Relative layout
        }
    }
    //class for cancel clear all
    class ClearAllCancelListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            dialogInterface.cancel();
        }
    }
    //Alerbox to handle exit on back press
    @Override
    public void onBackPressed() {
        // Back does not leave directly: Yes calls finish and No cancels the dialog.
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        dialog.setTitle("Exit Application");
        dialog.setPositiveButton("Yes",new ExitConfirmListener());
        dialog.setNegativeButton("No",new ExitCancelListener());
        dialog.show();
    }
    //class for confirm exit
    class ExitConfirmListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            finish();
        }
    }
    //class for cancel exit
    class ExitCancelListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialogInterface, int i)
        {
            dialogInterface.cancel();
        }
    }
}
