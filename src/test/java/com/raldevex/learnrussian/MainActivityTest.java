/*
 * Starts MainActivity through the package's launch intent and checks the main screen: its list
 * rows against LESSONS and ICONS, the intent each tap starts, and the close button. Taps start
 * lessons from a worker thread, so nextStartedActivity polls while idling the main looper.
 * deleteTree clears the app's data directory so that the tap test sees the archives unpacked on
 * first use. LessonScreensTest also reads LESSONS for its close-button check.
 */
package com.raldevex.learnrussian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The main screen, started as the launcher starts it: its list, its taps and its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The lesson files of the shipped lang.zip, in archive order. */
    static final String[] LESSONS = {"alphabet", "numbers", "vocabulary", "phrases", "animals", "body",
            "clothes", "colors", "days", "food", "nature", "objects", "people", "places", "time",
            "weather", "words"};

    /**
     * Matches LESSONS index by index: the row at position i must show ICONS[i].
     */
    private static final int[] ICONS = {R.drawable.alphabet_icon, R.drawable.numbers_icon,
            R.drawable.vocabulary_icon, R.drawable.phrases_icon, R.drawable.animals_icon,
            R.drawable.body_icon, R.drawable.clothes_icon, R.drawable.colors_icon, R.drawable.days_icon,
            R.drawable.food_icon, R.drawable.nature_icon, R.drawable.objects_icon,
            R.drawable.people_icon, R.drawable.places_icon, R.drawable.time_icon,
            R.drawable.weather_icon, R.drawable.words_icon};

    /**
     * Checks that the launcher intent names MainActivity before building the activity, so the test
     * fails if the manifest's launch entry points elsewhere.
     */
    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void listsTheLessonsOfTheArchiveWithTheirIcons() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.main_list_);
        // laid out on screen, not squeezed out by the ad banner below it
        assertTrue(list.getChildCount() > 0);
        // Each row is built from the adapter without a convertView, so every position is inflated
        // and checked, including those that are off screen.
        ListAdapter adapter = list.getAdapter();
        String[] shown = new String[adapter.getCount()];
        for (int i = 0; i < shown.length; i++) {
            View row = adapter.getView(i, null, list);
            shown[i] = ((TextView) row.findViewById(R.id.label)).getText().toString();
            ImageView icon = row.findViewById(R.id.icon);
            // getCreatedFromResId tells which drawable resource the icon came from; the lesson
            // name labels the failure message.
            assertEquals(shown[i], ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            System.out.println("lesson " + (i + 1) + ": " + shown[i]);
        }
        assertArrayEquals(LESSONS, shown);
    }

    @Test
    public void aTapUnpacksBothArchivesOnFirstUseAndStartsThatLesson() throws Exception {
        // Removes the app's data directory so that nothing is unpacked before the first tap.
        deleteTree(new File("/data/data/com.raldevex.learnrussian"));
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.main_list_);
        for (int i = 0; i < LESSONS.length; i++) {
            // Position and id are both i, which is all the tap passes to the click handler.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A ProgressDialog must be showing while the archives are unpacked.
            assertTrue(dialog instanceof ProgressDialog);
            assertTrue(dialog.isShowing());

            Intent started = nextStartedActivity(activity);
            assertEquals("com.raldevex.learnrussian." + LESSONS[i], started.getAction());
            assertEquals(LESSONS[i], started.getStringExtra("TEST"));
            ResolveInfo target = activity.getPackageManager().resolveActivity(started, 0);
            assertEquals("com.raldevex.learnrussian." + LESSONS[i], target.activityInfo.name);
            // After a tap, the lesson's text file must exist in the lang directory.
            assertTrue(new File("/data/data/com.raldevex.learnrussian/lang/" + LESSONS[i]).isFile());
            // removed, so that the next tap builds a fresh dialog
            assertNull(shadowOf(activity).getDialogById(0));
        }
        assertTrue(new File("/data/data/com.raldevex.learnrussian/pics/cat.png").isFile());

        // pictures still missing beside the unpacked lessons are unpacked on the next tap
        deleteTree(new File("/data/data/com.raldevex.learnrussian/pics"));
        // Position 4 is animals, a picture lesson. With only the pics directory deleted, this tap
        // must restore cat.png even though the lesson texts are still present.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        nextStartedActivity(activity);
        assertTrue(new File("/data/data/com.raldevex.learnrussian/pics/cat.png").isFile());
    }

    @Test
    public void theCloseButtonFinishesTheMainScreen() {
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonClose).performClick();
        assertTrue(activity.isFinishing());
    }

    /** MainActivity starts the lesson from a worker thread: wait for it. */
    private static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        // 400 tries with a 25 ms sleep each give about ten seconds before failing.
        for (int tries = 0; tries < 400; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                // Idles once more so that main-thread work posted along with the start finishes
                // before the caller's checks.
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no lesson was started");
    }

    private static void deleteTree(File f) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are deleted first because File.delete only removes empty directories.
        File[] children = f.listFiles();
        if (children != null)
            for (File child : children)
                deleteTree(child);
        f.delete();
    }
}
