package garbedex.furniture;

import static garbedex.furniture.AppFlowTest.next;
import static garbedex.furniture.AppFlowTest.start;
import static garbedex.furniture.AppFlowTest.tapGridEntry;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share and rate entries of the grid. */
@RunWith(RobolectricTestRunner.class)
public class ShareRateTest {

    @Test
    public void shareEntrySendsTheAppNameAndStoreLink() {
        PrimaryListActivity grid = start(PrimaryListActivity.class, null);
        tapGridEntry(grid, 12);
        Intent chooser = next(grid);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Doll Furniture", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=garbedex.furniture"));
    }

    @Test
    public void rateEntryShowsTheDialogWhoseActionOpensTheFeedbackMail() {
        PrimaryListActivity grid = start(PrimaryListActivity.class, null);
        tapGridEntry(grid, 13);
        DialogFragment rate = (DialogFragment) grid.getSupportFragmentManager().findFragmentByTag("rate");
        assertTrue(rate instanceof RateDialog);
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = next(grid);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"feedback@apps.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Wishes for Doll Furniture", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
