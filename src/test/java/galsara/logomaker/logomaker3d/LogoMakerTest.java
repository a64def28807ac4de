/*
 * Each test starts from launch(), which gives it a freshly built MainActivity on a landscape
 * screen with native graphics, then taps views, sends made-up touch events and answers dialogs
 * through the private helpers at the end of the class. Results are read from views, from the
 * children of the drawing area, from PNG files written to the Logo Design folder and from intents
 * the activity starts. Art is compared by the pixel at its centre, so a test can tell which
 * drawable was added without knowing view ids. settle() is called after any step that slides a
 * panel and before its visibility is read.
 */
package galsara.logomaker.logomaker3d;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs, each from MainActivity launched as the launcher does, through its own views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h400dp-land")
public class LogoMakerTest {
    /**
     * Rebuilt before each test, so no test sees another's views.
     */
    private MainActivity main;
    /**
     * Children come in the order they were added: addText reads child 0, and lastAdded reads the
     * last child.
     */
    private ViewGroup drawLayout;

    @Before
    public void launch() {
        // Menu keeps its state in statics, which live on from one test to the next in the host.
        ReflectionHelpers.setStaticField(Menu.class, "isMenuShowing", false);
        ReflectionHelpers.setStaticField(Menu.class, "lastLayout", null);
        // setup() takes the activity through create, start and resume and makes it visible, so
        // views have sizes before the first tap.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        drawLayout = main.findViewById(R.id.drawLayout);
    }

    @Test
    public void mainScreenOpensWithStripPickerAndAd() {
        // On opening, the strip holds one item per background.
        assertEquals(Constants.BACKGROUNDS.length, strip().getChildCount());
        assertTrue(main.findViewById(R.id.expandable_menu).getAnimation().getFillAfter());
        ColorPicker picker = main.findViewById(R.id.picker);
        assertSame(main, picker.getOnColorChangedListener());
        assertTrue(picker.hasSVBar() && picker.hasOpacityBar());
        // The request field is set only once loadAd has run, so a non-null value shows an ad was
        // requested during creation.
        assertNotNull(ReflectionHelpers.getField(main.mInterstitialAd, "request"));
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Granting only the read permission leaves write missing, so a second launch is expected
        // to ask for both again.
        shadowOf(main.getApplication()).grantPermissions(storage[0]);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(storage, shadowOf(again).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void bottomMenuSlidesInOutAndInAgain() {
        View menu = main.findViewById(R.id.expandable_menu);
        // Three taps show that the menu still opens again after it has closed once.
        tap(R.id.open_menu);
        settle();
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(R.id.open_menu);
        settle();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        tap(R.id.open_menu);
        settle();
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void addTextPutsTypedTextOnDrawingAndPanelSlidesBack() {
        TextView text = addText("Hello");
        assertEquals("Hello", text.getText().toString());
        // The drawing area was empty, so the new text is its first child.
        assertSame(text, drawLayout.getChildAt(0));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.text_layout).getVisibility());
    }

    @Test
    public void addIconOfAnotherCategory() {
        tap(R.id.add_icon);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.icons_layout).getVisibility());
        ((LinearLayout) main.findViewById(R.id.buttons_layout)).getChildAt(1).performClick();
        settle();
        // After settle, the pager has reached the page of the tapped category button.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pagerContainer)).getCurrentItem());
        assertEquals(Constants.CATEGORY_TEXT[1], ((TextView) main.findViewById(R.id.categoryText)).getText().toString());
        // The pager keeps the page next to the current one attached, so iconPage can still find
        // page 0 while page 1 shows.
        assertEquals(Constants.ALL_ICONS[0].length, iconPage(0).getChildCount());
        // Tapping an icon only shows it in the icon view; setIcon then adds what that view holds
        // to the drawing.
        iconPage(1).getChildAt(0).performClick();
        tap(R.id.setIcon);
        assertEquals(colourOf(Constants.ALL_ICONS[1][0]), centre(lastAdded()));
    }

    @Test
    public void addLogoFromGrid() {
        tap(R.id.add_logos);
        settle();
        GridView grid = main.findViewById(R.id.logoGrid);
        // Position 2 in the grid stands for ALL_ICONS[0][2], because row 0 fills the logo grid.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        tap(R.id.setLogo);
        assertEquals(colourOf(Constants.ALL_ICONS[0][2]), centre(lastAdded()));
        settle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.logos_layout).getVisibility());
    }

    @Test
    public void threeDLogosAndTattoosFillStripAndAdd() {
        tap(R.id.addlogo);
        // The 3D button swaps the strip's contents, and tapping an item adds it at once, with no
        // set button.
        assertEquals(Constants.D3_ICONS.length, strip().getChildCount());
        strip().getChildAt(0).performClick();
        assertEquals(colourOf(Constants.D3_ICONS[0]), centre(lastAdded()));
        tap(R.id.tato);
        assertEquals(Constants.TATOS.length, strip().getChildCount());
        strip().getChildAt(1).performClick();
        assertEquals(colourOf(Constants.TATOS[1]), centre(lastAdded()));
    }

    @Test
    public void backgroundIsSavedUntilTransparentOneIsPicked() throws IOException {
        pickBackground(R.drawable.bck_sky);
        // The saved pixel at (0,0) is expected to match the sky art's centre colour, which works
        // only if that art is uniform.
        assertEquals(colourOf(R.drawable.bck_sky), save().getPixel(0, 0));
        pickBackground(R.drawable.bck_trans);
        // After the transparent background is picked, the corner is transparent again rather than
        // keeping the sky.
        assertEquals(Color.TRANSPARENT, save().getPixel(0, 0));
    }

    @Test
    public void touchSelectsDragsPinchesAndEmptyTapDeselects() {
        TextView text = addText("Hi");
        ImageView image = addStripItem(R.id.addlogo);
        // The centre of the text, in the drawing area's frame, so the dispatched touch reaches the
        // text.
        float x = text.getLeft() + text.getWidth() / 2f, y = text.getTop() + text.getHeight() / 2f;
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        assertTrue(main.findViewById(R.id.edit_text).isEnabled());
        assertTrue(main.findViewById(R.id.remove).isEnabled());
        // Selecting a text turns the strip into font samples, one TextView per font.
        assertEquals(Constants.FONTS.length, strip().getChildCount());
        assertTrue(strip().getChildAt(0) instanceof TextView);
        // The listener adds the change between the last finger point and this one, so the drag of
        // (30,20) becomes the translation.
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 30, y + 20));
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 30, y + 20));
        assertEquals(30, text.getTranslationX(), 0.01);
        assertEquals(20, text.getTranslationY(), 0.01);

        // The point (50,100) is expected to lie over the image, so the image is selected, the text
        // loses its selection background, and edit is disabled.
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 100));
        assertFalse(main.findViewById(R.id.edit_text).isEnabled());
        assertNull(text.getBackground());
        assertNotNull(image.getBackground());
        // The action carries index 1, which makes (150,100) a second finger: the span is 100 and
        // the angle is 0°.
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, 100, 150, 100));
        // The second finger moves to (50,300): the span becomes 200, so the scale is 200/100 = 2,
        // and atan2(200,0) gives 90°, so the rotation grows by 90.
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 50, 300));
        assertEquals(2, image.getScaleX(), 0.01);
        assertEquals(90, image.getRotation(), 0.01);

        // A click on the area itself, not on a child, clears the selection but removes no view.
        drawLayout.performClick();
        assertNull(image.getBackground());
        assertFalse(main.findViewById(R.id.remove).isEnabled());
        assertEquals(2, drawLayout.getChildCount());
    }

    @Test
    public void colourGoesToSelectedTextOrImage() {
        TextView text = addText("Hi");
        ImageView image = addStripItem(R.id.addlogo);
        ColorPicker picker = main.findViewById(R.id.picker);
        select(text);
        // The activity listens to the picker, so setColor reaches whichever view is selected at
        // that moment.
        picker.setColor(Color.RED);
        assertEquals(Color.RED, text.getCurrentTextColor());
        select(image);
        picker.setColor(Color.BLUE);
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
        // Colouring the image leaves the earlier text colour untouched.
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void fontSampleStylesSelectedText() {
        TextView text = addText("Hi");
        select(text);
        // Sample 1 is the second font; the same Typeface object must end up on the selected text.
        TextView sample = (TextView) strip().getChildAt(1);
        sample.performClick();
        assertSame(sample.getTypeface(), text.getTypeface());
    }

    @Test
    public void editTextDialogReplacesSelectedText() {
        TextView text = addText("Old");
        select(text);
        tap(R.id.edit_text);
        // The edit dialog is the newest dialog shown, found by the shadow without a reference from
        // the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.modifi_text)).setText("New");
        dialog.findViewById(R.id.set_mText).performClick();
        assertEquals("New", text.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void removeSelectedThenClearAllOnlyAfterYes() {
        addText("Keep");
        ImageView image = addStripItem(R.id.tato);
        select(image);
        tap(R.id.remove);
        // -1 shows the image is no longer a child of the drawing area.
        assertEquals(-1, drawLayout.indexOfChild(image));
        assertFalse(main.findViewById(R.id.remove).isEnabled());
        tap(R.id.clear_all);
        // Answering no keeps the text, and only yes empties the drawing.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, drawLayout.getChildCount());
        tap(R.id.clear_all);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, drawLayout.getChildCount());
    }

    @Test
    public void saveWritesPngInLogoDesign() throws IOException {
        Bitmap saved = save();
        // The PNG is as wide as the drawing area, so the area itself is what gets drawn.
        assertEquals(drawLayout.getWidth(), saved.getWidth());
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPhotoGoesUnderTheDrawing() throws IOException {
        addText("Top");
        tap(R.id.gallery);
        // The test plays the gallery's part: it writes a green picture to the "output" path the
        // pick intent carries, then returns RESULT_OK.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri output = pick.getParcelableExtra("output");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, MainActivity.RESULT_OK, new Intent());
        // The photo goes in at index 0, under the text added first, and two children remain.
        assertEquals(Color.GREEN, centre((ImageView) drawLayout.getChildAt(0)));
        assertEquals(2, drawLayout.getChildCount());
    }

    @Test
    public void backAsksBeforeExit() {
        main.onBackPressed();
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Answering no keeps the activity running; only yes finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void myWorkSharesAndDeletesOnlyAfterYes() throws IOException {
        tap(R.id.my_work);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWork.class.getName(), open.getComponent().getClassName());
        // Before any save the pager has no pages, and tapping share and delete then must raise no
        // exception.
        MyWork empty = Robolectric.buildActivity(MyWork.class, open).setup().get();
        assertEquals(0, ((ViewPager) empty.findViewById(R.id.mywork_holder)).getAdapter().getCount());
        empty.findViewById(R.id.share_logo).performClick();
        empty.findViewById(R.id.delete_logo).performClick();
        save();
        // A single save has run, so the folder holds exactly that one file.
        File logo = logoDesign().listFiles()[0];
        // A second MyWork is built so that it reads the folder again, now holding one logo.
        MyWork myWork = Robolectric.buildActivity(MyWork.class, open).setup().get();
        ViewPager pager = myWork.findViewById(R.id.mywork_holder);
        assertEquals(1, pager.getAdapter().getCount());
        myWork.findViewById(R.id.share_logo).performClick();
        Intent share = shadowOf(myWork).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(logo), share.getParcelableExtra(Intent.EXTRA_STREAM));
        myWork.findViewById(R.id.delete_logo).performClick();
        // Answering no keeps the file on disk; answering yes deletes it and removes its page.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(logo.exists());
        myWork.findViewById(R.id.delete_logo).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(logo.exists());
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void interstitialIsRequestedAgainAfterEachClose() {
        Object first = ReflectionHelpers.getField(main.mInterstitialAd, "request");
        ((AdListener) ReflectionHelpers.getField(main.mInterstitialAd, "adListener")).onAdClosed();
        Object second = ReflectionHelpers.getField(main.mInterstitialAd, "request");
        assertNotNull(second);
        assertNotSame(first, second);
    }

    @Test
    public void pageChangeHighlightsOnlyItsCategoryButton() {
        ViewPager pager = main.findViewById(R.id.pagerContainer);
        LinearLayout buttons = main.findViewById(R.id.buttons_layout);
        // The page change by itself, with no button tap, must move the highlight and the category
        // text.
        pager.setCurrentItem(1);
        assertTrue(hasBackground(buttons.getChildAt(1), R.drawable.icons_button_pressed));
        assertTrue(hasBackground(buttons.getChildAt(0), R.drawable.color_back));
        pager.setCurrentItem(0);
        assertTrue(hasBackground(buttons.getChildAt(0), R.drawable.icons_button_pressed));
        assertTrue(hasBackground(buttons.getChildAt(1), R.drawable.color_back));
        assertEquals(Constants.CATEGORY_TEXT[0], ((TextView) main.findViewById(R.id.categoryText)).getText().toString());
    }

    @Test
    public void onlyOnePanelIsOpenAndItsButtonClosesIt() {
        tap(R.id.addText);
        // Opening the icon panel while the text panel is open closes the text panel first.
        tap(R.id.add_icon);
        settle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.text_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.icons_layout).getVisibility());
        tap(R.id.add_icon);
        settle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.icons_layout).getVisibility());
        // After its own button closes the panel, Menu reports no open window.
        assertNull(Menu.getOpenWindow());
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
    }

    /** Lets layout run and view animations play to their end, as frames on a screen do. */
    private void settle() {
        View root = main.getWindow().getDecorView();
        // An off-screen canvas the size of the window, just to make the views draw.
        android.graphics.Canvas canvas = new android.graphics.Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Idling a second between two draws lets the first draw start the animations and the
        // second apply their end state.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.draw(canvas);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.draw(canvas);
    }

    private LinearLayout strip() {
        // Its contents change with the mode: backgrounds, 3D logos, tattoos or font samples.
        return main.findViewById(R.id.background_scrollview);
    }

    private TextView addText(String text) {
        tap(R.id.addText);
        ((EditText) main.findViewById(R.id.input_Text)).setText(text);
        tap(R.id.set_text);
        settle();
        // Correct only while the text is the first child, so tests add their text before anything
        // else.
        return (TextView) drawLayout.getChildAt(0);
    }

    private ImageView addStripItem(int stripButton) {
        tap(stripButton);
        // Takes the first item of whatever the button loaded into the strip.
        strip().getChildAt(0).performClick();
        settle();
        return lastAdded();
    }

    private ImageView lastAdded() {
        return (ImageView) drawLayout.getChildAt(drawLayout.getChildCount() - 1);
    }

    private void select(View view) {
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        // A down and an up at the view's centre, with no move, select it without dragging it.
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        drawLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }

    private void pickBackground(int drawable) {
        for (int i = 0; i < strip().getChildCount(); i++) {
            // Strip items carry their drawable id as an Integer tag, which equals the boxed int.
            if (strip().getChildAt(i).getTag().equals(drawable)) {
                strip().getChildAt(i).performClick();
            }
        }
    }

    private LinearLayout iconPage(int page) {
        ViewPager pager = main.findViewById(R.id.pagerContainer);
        // The pager's children are not kept in page order, so a page is found by the tag of its
        // first icon.
        for (int i = 0; i < pager.getChildCount(); i++) {
            LinearLayout candidate = (LinearLayout) pager.getChildAt(i);
            if (candidate.getChildAt(0).getTag().equals(Constants.ALL_ICONS[page][0])) {
                return candidate;
            }
        }
        throw new AssertionError("page " + page + " not shown");
    }

    private boolean hasBackground(View view, int drawable) {
        // Drawables loaded from the same resource share one ConstantState, so this checks which
        // resource the background came from.
        return view.getBackground().getConstantState() == main.getDrawable(drawable).getConstantState();
    }

    private int colourOf(int drawable) {
        // Decoding may scale the bitmap, but its centre pixel still lies in the same place in the
        // art.
        Bitmap bitmap = BitmapFactory.decodeResource(main.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int centre(ImageView view) {
        // Works only on views whose drawable is a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static File logoDesign() {
        return new File(Environment.getExternalStorageDirectory(), "Logo Design");
    }

    /** Taps save and reads back the newest PNG it wrote. */
    private Bitmap save() {
        // Settles first so the drawing area has its size before save draws it.
        settle();
        tap(R.id.save);
        File[] saved = logoDesign().listFiles();
        // The files are sorted by path name, and the last one in that order is read.
        Arrays.sort(saved);
        return BitmapFactory.decodeFile(saved[saved.length - 1].getPath());
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the work the button's handler posted, such as removing a file or finishing.
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent touch(int action, float... xy) {
        // The xy values come in pairs, one (x,y) pair per finger, so four values make two fingers
        // with ids 0 and 1.
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, precision is 1 and the source is the touchscreen, which is
        // enough for the views' touch handling.
        return MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
