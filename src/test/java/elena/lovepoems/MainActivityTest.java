/*
 * Robolectric tests that launch MainActivity through the package's launch intent and check its
 * screen colours, the banner, loading a new poem when the picture is tapped, copying the poem to
 * the clipboard and reading it aloud. Each test starts from a fresh activity built in launch,
 * which finds the picture, poem and two icon views by their child positions in the activity's
 * layout. Toasts, the alert and the speech engine are checked through the latest instances that
 * Robolectric's shadows record.
 */
package elena.lovepoems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected colour for both the action bar background and the status bar.
     */
    private static final int PINK = Color.parseColor("#ff69b4");

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ImageView picture;
    private TextView poem;
    private ImageView copy;
    private ImageView read;

    @Before
    public void launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("elena.lovepoems");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the lookups below.
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        // Confirms that the package's launch intent resolves to MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        LinearLayout screen = activity.linearLayout;
        // These indexes depend on the layout order: 0 is the ad banner, 1 the picture, 2 the poem
        // and 3 the icon row, which holds copy first and then read.
        picture = (ImageView) screen.getChildAt(1);
        poem = (TextView) screen.getChildAt(2);
        LinearLayout icons = (LinearLayout) screen.getChildAt(3);
        copy = (ImageView) icons.getChildAt(0);
        read = (ImageView) icons.getChildAt(1);
    }

    @Test
    public void opensOnPinkScreenWithBannerPictureAndPoem() {
        Object bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        // The container keeps its background in the private field mBackground, so the field is
        // read through reflection.
        assertEquals(PINK, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
        assertEquals(PINK, activity.getWindow().getStatusBarColor());
        assertEquals(Color.parseColor("#FFDAFE"), ((ColorDrawable) activity.scrollLayout.getBackground()).getColor());
        assertTrue(activity.linearLayout.getChildAt(0) instanceof AdView);
        assertNotNull(picture.getDrawable());
        assertFalse(poem.getText().toString().trim().isEmpty());
        assertNotNull(copy.getDrawable());
        assertNotNull(read.getDrawable());
    }

    @Test
    public void tappingPictureLoadsAnotherPoem() {
        Set<String> shown = new HashSet<>();
        // The set keeps only distinct poem texts, so the check below passes once any two of the
        // twenty taps show different poems.
        for (int tap = 0; tap < 20; tap++) {
            picture.performClick();
            shown.add(poem.getText().toString());
        }
        assertTrue(shown.size() > 1);
        assertEquals("New poem loaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyIconPutsPoemOnClipboard() {
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(poem.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readIconSpeaksPoemInUsEnglish() {
        read.performClick();
        assertEquals("Reading poem...", ShadowToast.getTextOfLatestToast());
        // Takes the engine created by the click. The test calls onInit with SUCCESS itself so that
        // the activity's speaking path runs.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(poem.getText().toString(), engine.getLastSpokenText());
        assertEquals(Locale.US, engine.getCurrentLanguage());

        // A second tap must shut down the first engine and create a new one, and destroying the
        // activity must shut down that second engine as well.
        read.performClick();
        assertTrue(engine.isShutdown());
        ShadowTextToSpeech second = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        controller.destroy();
        assertTrue(second.isShutdown());
    }

    @Test
    public void readIconAlertsWhenThereIsNothingToRead() {
        // Text made only of spaces must count as empty, so no TextToSpeech instance may be
        // created.
        poem.setText("  ");
        read.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nothing to read. You have to do a translation first to read the text.",
                shadowOf(alert).getMessage());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the pending main-thread work so the dismissal has taken effect before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
