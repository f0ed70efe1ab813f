/*
 * Starts each lesson activity under Robolectric with the intent MainActivity is shown to send. The
 * @Before step unpacks both archives into the directories that constants gives. open resolves the
 * lesson's action to an activity class through the package manager and starts it with the TEST
 * extra naming the lesson file. Table lessons are checked through their ListView adapters, cell by
 * cell and for bold headings. Pager lessons are checked by pageThrough, which builds its expected
 * entries by matching a regex against the raw lesson text and then clicks from page to page
 * comparing views.
 */
package com.raldevex.learnrussian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each lesson screen, started with the intent MainActivity sends, after the archives are unpacked
 * as MainActivity unpacks them.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
    /**
     * Set in unpack before each test; every helper and test reads it.
     */
    private Application app;

    @Before
    public void unpack() {
        app = RuntimeEnvironment.getApplication();
        // Both archives are unpacked before every test, so each screen finds its lesson text under
        // the lang directory and its pictures under the pics directory.
        new Decompress("lang.zip", constants.getFilePath(app)).unzip_from_asset(app);
        new Decompress("pics.zip", constants.getFilePath_img(app)).unzip_from_asset(app);
    }

    private Activity open(String lesson) throws ClassNotFoundException {
        // Uses the lesson's own name as the file to load, which is what a normal tap passes.
        return open(lesson, lesson);
    }

    /** Starts the activity that the lesson's action resolves to, with the extra TEST naming file. */
    private Activity open(String lesson, String file) throws ClassNotFoundException {
        // For lesson "animals", the action is the package name followed by ".animals"; the file
        // extra is separate, so a screen can be pointed at a missing file.
        Intent intent = new Intent(app.getPackageName() + "." + lesson);
        intent.putExtra("TEST", file);
        // If no activity declares the action, resolveActivity returns null and the test fails here
        // with a NullPointerException.
        String target = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> screen = Class.forName(target).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so views are laid out and their sizes and
        // child counts can be checked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds a fresh row view for the position without a convertView and reads the given TextView
     * ids in order; callers join the results with "|" to compare a whole row in one assertion.
     */
    private static String[] row(ListView list, int position, int... cells) {
        View row = list.getAdapter().getView(position, null, list);
        String[] texts = new String[cells.length];
        for (int i = 0; i < cells.length; i++)
            texts[i] = ((TextView) row.findViewById(cells[i])).getText().toString();
        return texts;
    }

    /**
     * Returns true only when the foreign_n text is a Spanned that carries a bold StyleSpan; plain
     * text, as in pair rows, gives false.
     */
    private static boolean bold(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        CharSequence text = ((TextView) row.findViewById(R.id.foreign_n)).getText();
        if (!(text instanceof Spanned))
            return false;
        for (StyleSpan span : ((Spanned) text).getSpans(0, text.length(), StyleSpan.class))
            if (span.getStyle() == Typeface.BOLD)
                return true;
        return false;
    }

    @Test
    public void alphabetRowsSplitIntoLetterSoundAndPronunciation() throws Exception {
        ListView list = open("alphabet").findViewById(R.id.alphabet_list_1);
        // 33 rows, one for each letter of the Russian alphabet; position 1 is the second letter.
        assertEquals(33, list.getAdapter().getCount());
        String[] b = row(list, 1, R.id.foreign, R.id.eng_sound, R.id.eng_pron);
        assertEquals("Б б|b|as in bed", String.join("|", b));
    }

    @Test
    public void numbersRowsSplitIntoNumberAndWord() throws Exception {
        ListView list = open("numbers").findViewById(R.id.numbers_list_1);
        // A child count above zero shows that rows were actually laid out on screen, not just
        // present in the adapter.
        assertTrue(list.getChildCount() > 0);
        assertEquals("1|один (odin)", String.join("|", row(list, 1, R.id.foreign_n, R.id.eng_sound_n)));
    }

    @Test
    public void vocabularyAndPhrasesShowBoldHeadingsAndPairs() throws Exception {
        // vocabulary's file holds two rows on some lines: each is a row of its own
        ListView vocabulary = open("vocabulary").findViewById(R.id.numbers_list_1);
        // The count is taken after the rows that share a line are split apart.
        assertEquals(19, vocabulary.getAdapter().getCount());
        // A heading row leaves the second cell empty, so the joined text ends with "|".
        assertEquals("Family|", String.join("|", row(vocabulary, 0, R.id.foreign_n, R.id.eng_sound_n)));
        assertTrue(bold(vocabulary, 0));
        assertEquals("мама (mama)|mother", String.join("|", row(vocabulary, 1, R.id.foreign_n, R.id.eng_sound_n)));
        assertEquals("папа (papa)|father", String.join("|", row(vocabulary, 2, R.id.foreign_n, R.id.eng_sound_n)));
        assertFalse(bold(vocabulary, 2));

        ListView phrases = open("phrases").findViewById(R.id.numbers_list_1);
        assertEquals("Greetings", row(phrases, 0, R.id.foreign_n)[0]);
        assertTrue(bold(phrases, 0));
        assertEquals("Привет (privet)|Hi", String.join("|", row(phrases, 1, R.id.foreign_n, R.id.eng_sound_n)));
    }

    /** Pages a lesson from its first entry to its last and back one, checking every page. */
    private void pageThrough(String lesson, Pattern entry, boolean pictures) throws Exception {
        List<String[]> entries = new ArrayList<String[]>();
        // The two lesson formats order their groups differently: picture lessons capture English,
        // bold text, translation and picture, while text lessons capture English, translation and
        // bold text. The array below puts both into the same order: English, translation, bold
        // text, picture.
        Matcher m = entry.matcher(constants.readTxt(lesson, app));
        while (m.find())
            // English, translation, bold text and picture name
            entries.add(pictures ? new String[] {m.group(1), m.group(3), m.group(2), m.group(4)}
                    : new String[] {m.group(1), m.group(2), m.group(3), null});
        // At least five entries ensure that the pages have a middle and that the final step back
        // lands on a real entry.
        assertTrue(lesson, entries.size() >= 5);
        // a lesson file that can't be read closes the screen
        assertTrue(lesson, open(lesson, "missing").isFinishing());

        Activity screen = open(lesson);
        View left = screen.findViewById(R.id.btn_left);
        View right = screen.findViewById(R.id.btn_right);
        for (int i = 0; i < entries.size(); i++) {
            // After the first page, each click on the right button is followed by idling the main
            // looper, so posted work finishes before the views are read.
            if (i > 0) {
                right.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            String[] e = entries.get(i);
            // The bold text is expected in for_pics2 and the translation in for_pics.
            assertEquals(lesson + " " + i, e[0] + "|" + e[1] + "|" + e[2],
                    text(screen, R.id.eng_pics) + "|" + text(screen, R.id.for_pics) + "|" + text(screen, R.id.for_pics2));
            ImageView image = screen.findViewById(R.id.db_image);
            if (pictures) {
                // A non-zero height shows that the picture was laid out. sameAs then compares its
                // pixels with the bitmap decoded from the pics directory path plus the name plus
                // ".png".
                assertTrue(lesson + " " + e[3], image.getHeight() > 0);
                Bitmap expected = BitmapFactory.decodeFile(constants.getFilePath_img(app) + e[3] + ".png");
                assertTrue(lesson + " " + e[3], ((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(expected));
            } else {
                // Text-only lessons must leave the image view empty.
                assertNull(image.getDrawable());
            }
            // The left button is hidden only on the first page and the right button only on the
            // last.
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, left.getVisibility());
            assertEquals(i == entries.size() - 1 ? View.INVISIBLE : View.VISIBLE, right.getVisibility());
        }
        // One step back from the last page must show the second-to-last entry and bring the right
        // button back.
        left.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entries.get(entries.size() - 2)[0], text(screen, R.id.eng_pics));
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pictureLessonsPageThroughTextAndPictures() throws Exception {
        // For the line "<td>cat<br><b>koshka</b><br/>кошка<br /><img src=\"images/cat.png\"/>",
        // the four groups are cat, koshka, кошка and cat.
        Pattern entry = Pattern.compile(
                "<td>(.*?)<br><b>(.*?)</b><br/>(.*?)<br /><img src=\"images/(.*?)\\.png\"/>");
        for (String lesson : new String[] {"animals", "body", "clothes", "colors", "food", "nature",
                "objects", "people", "places", "weather"}) {
            pageThrough(lesson, entry, true);
        }
    }

    @Test
    public void textLessonsPageThroughTextOnly() throws Exception {
        // For a line such as "<td>Monday<br/>понедельник<img/><b>…</b>", the groups are the
        // English word, the translation and the bold text.
        Pattern entry = Pattern.compile("<td>(.*?)<br/>(.*?)<img/><b>(.*?)</b>");
        for (String lesson : new String[] {"days", "time", "words"}) {
            pageThrough(lesson, entry, false);
        }
    }

    @Test
    public void everyLessonsCloseButtonFinishesIt() throws Exception {
        for (String lesson : MainActivityTest.LESSONS) {
            Activity screen = open(lesson);
            View close = screen.findViewById(R.id.buttonClose_imagesshow);
            // Picture lessons use buttonClose_imagesshow; the other screens fall back to the
            // alphabet or numbers close button.
            if (close == null)
                close = screen.findViewById(lesson.equals("alphabet") ? R.id.buttonClose_alphabet : R.id.buttonClose_numbers1);
            close.performClick();
            assertTrue(lesson, screen.isFinishing());
        }
    }
}
