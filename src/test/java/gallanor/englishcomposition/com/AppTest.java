/*
 * Drives the app under Robolectric the way a user would: each test starts MainActivity from the
 * package's launcher intent, then taps list rows, presses back or answers the exit dialog.
 * Expected titles and chapter text are read from the asset files on disk, not typed into the
 * tests. Activities that MainActivity starts are only recorded by its shadow, so a test takes the
 * recorded intent and builds DetailsActivity itself.
 */
package gallanor.englishcomposition.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Runs each job as a user does: from the launcher intent, through taps and back presses. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static String asset(String name) throws Exception {
        // The path is relative to the working directory, so tests must run from the module root;
        // bytes decode with the platform default charset.
        return new String(Files.readAllBytes(Paths.get("src/main/assets", name)));
    }

    static MainActivity start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gallanor.englishcomposition.com");
        // setup() carries the activity through create, start and resume, so its views exist before
        // the test looks them up.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void pressBack(Activity activity) {
        // Activity's default back handling starts tracking on key down and acts on key up, so both
        // events are needed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Presses back on the list, checks the exit dialog's question and taps one of its buttons. */
    static void answerExitDialog(MainActivity main, int button) {
        pressBack(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you want to exit?", shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        // Runs what the click posted to the main thread, so finishing, started intents and toasts
        // are visible to the caller's asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensListOfTitles() throws Exception {
        // Splitting on CRLF needs Windows line endings in the file; a trailing CRLF adds no empty
        // entry because split drops trailing empty strings.
        String[] titles = asset("problem_list.txt").split("\r\n");
        MainActivity main = start();
        assertNotNull(main.findViewById(R.id.mAdView));
        ListView list = main.findViewById(R.id.chapterListView);
        // Ties the list to exactly 54 titles, with index 53 the last.
        assertEquals(54, list.getAdapter().getCount());
        assertEquals(titles[0], list.getAdapter().getItem(0));
        assertEquals(titles[53], list.getAdapter().getItem(53));
    }

    @Test
    public void tapOnEachTitleOpensItsChapter() throws Exception {
        String[] titles = asset("problem_list.txt").split("\r\n");
        MainActivity main = start();
        ListView list = main.findViewById(R.id.chapterListView);
        // Lays out the list's rows so getChildAt returns views; the loop expects every row to be a
        // child at once.
        shadowOf(list).populateItems();
        for (int row = 0; row < titles.length; row++) {
            list.getChildAt(row).findViewById(R.id.itemList).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
            // The extra is 1-based text: row 0 gives "1", matching chapter_1.txt below.
            assertEquals(Integer.toString(row + 1), started.getStringExtra("chapter_no"));
            assertEquals(titles[row], started.getStringExtra("chapter_name"));

            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
            assertEquals(titles[row], ((TextView) details.findViewById(R.id.txt_Name)).getText().toString());
            assertEquals(asset("chapter_" + (row + 1) + ".txt"),
                    ((TextView) details.findViewById(R.id.txtChapterDetails)).getText().toString());
        }
    }

    @Test
    public void backLeavesChapter() {
        MainActivity main = start();
        ListView list = main.findViewById(R.id.chapterListView);
        shadowOf(list).populateItems();
        // Clicks the whole row here, not its itemList view.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
        pressBack(details);
        assertTrue(details.isFinishing());
    }

    @Test
    public void exitDialogYesFinishesAndNoStays() {
        MainActivity main = start();
        // No is answered first, because Yes leaves the activity finishing and nothing after it
        // could be checked.
        answerExitDialog(main, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        answerExitDialog(main, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreAppsOpensStoreOrToastsWithoutIt() {
        MainActivity main = start();
        answerExitDialog(main, DialogInterface.BUTTON_NEUTRAL);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://search?q=pub:Example-Publisher"), started.getData());

        // With activity checking on, starting an intent that nothing resolves throws, so the
        // second tap must end in the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answerExitDialog(main, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
