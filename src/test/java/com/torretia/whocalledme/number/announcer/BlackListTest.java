/*
 * Drives BlackListAct through its add and delete dialogs under Robolectric and compares two views
 * of the list: the rows the RecyclerView lays out and the entries the App's contact repository
 * returns. Numbers are either typed into InputPhoneDialog or picked from contacts, which
 * OneContact answers with a single contact. Screens.start opens the activity, and Screens.settle
 * runs after each click so that dialogs, toasts and database results are in place before the next
 * check. The tests cover adding then deleting after confirmation, refusing blank and duplicate
 * input, and adding a picked contact.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.alert.ConfirmDeleteDialog;
import app.alert.InputPhoneDialog;
import app.databinding.AddNumberBaseBinding;
import app.databinding.AddNumberBindingBase;
import app.databinding.BlackListBaseBinding;
import app.databinding.ConfirmDialogBindingBase;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct;
import dialog.AddOptionsDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The black list (Room table black_list), opened from home or the call screen. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    /** A contacts provider with one contact (id 7) and its one number. */
    public static class OneContact extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Matched by prefix, so phone queries on longer URIs under the phone content URI also
            // land here.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[] {"data1"});
                // Only a query whose first argument is contact id 7 gets the number; any other id
                // gets an empty cursor.
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[] {"5550100"});
                }
                return phones;
            }
            // Every non-phone query gets one row with _id 7, so any contact lookup resolves to
            // that contact.
            MatrixCursor contact = new MatrixCursor(new String[] {"_id"});
            contact.addRow(new Object[] {"7"});
            return contact;
        }
    }

    /**
     * The list is measured and laid out at 1080 by up to 1920 pixels, so its children match the
     * adapter's current items; only rows that fit on that screen are read.
     */
    private static List<String> shownNumbers(BlackListAct act) {
        RecyclerView list = act.getBinding().recyclerBlackList;
        list.setItemAnimator(null); // rows leave at once instead of fading out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.tvPhoneNumber)).getText().toString());
        }
        return numbers;
    }

    /**
     * Reads entries straight from the repository, cast to ItemBlackList, so storage can be
     * compared with what the screen shows.
     */
    private static List<String> stored() {
        List<String> numbers = new ArrayList<>();
        for (Object entry : App.instance.contactRepository.getBlackList()) {
            numbers.add(((com.torretia.whocalledme.number.announcer.data.model.ItemBlackList) entry).getNumber());
        }
        return numbers;
    }

    /**
     * Asserts the menu is added, so a menu that failed to open stops the test here instead of at a
     * later cast.
     */
    private static AddOptionsDialog openAddMenu(BlackListAct act) {
        act.getBinding().imageAdd.performClick();
        Screens.settle();
        AddOptionsDialog menu = (AddOptionsDialog) act.getAddOptionsDialog().getValue();
        assertTrue(menu.isAdded());
        return menu;
    }

    /**
     * Goes through the menu's add-number item, types the text and taps Add. The dialog is returned
     * so callers can see whether it closed (accepted) or stayed open (refused).
     */
    private static InputPhoneDialog typeNumber(BlackListAct act, String number) {
        ((AddNumberBindingBase) openAddMenu(act).getBinding()).tvAddNumber.performClick();
        Screens.settle();
        InputPhoneDialog dialog = (InputPhoneDialog) act.getAddNumberDialog().getValue();
        AddNumberBaseBinding b = (AddNumberBaseBinding) dialog.getBinding();
        b.etInputPhoneNumber.setText(number);
        b.tvAdd.performClick();
        Screens.settle();
        return dialog;
    }

    @Test
    public void aTypedNumberIsStoredAndShownAndADeletedOneGoesAfterTheConfirmDialog() {
        BlackListAct act = Screens.start(BlackListAct.class);
        BlackListBaseBinding b = act.getBinding();
        assertEquals(View.VISIBLE, b.layoutNoData.getVisibility());

        // An accepted number shows the insert_success toast, closes the dialog and hides the
        // empty-state layout.
        InputPhoneDialog dialog = typeNumber(act, "0123456789");
        assertEquals(act.getString(R.string.insert_success), ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isAdded());
        assertEquals(List.of("0123456789"), stored());
        assertEquals(List.of("0123456789"), shownNumbers(act));
        assertEquals(View.GONE, b.layoutNoData.getVisibility());

        // The delete icon of the only row opens a confirm dialog; the entry leaves storage and the
        // list only after confirm is tapped.
        b.recyclerBlackList.getChildAt(0).findViewById(R.id.imDelete).performClick();
        Screens.settle();
        ConfirmDeleteDialog confirm = (ConfirmDeleteDialog) act.getDeleteDialog().getValue();
        ((ConfirmDialogBindingBase) confirm.getBinding()).confirmButton.performClick();
        Screens.settle();
        assertEquals(List.of(), stored());
        assertEquals(List.of(), shownNumbers(act));
        assertEquals(View.VISIBLE, b.layoutNoData.getVisibility());
    }

    @Test
    public void anEmptyOrDuplicateNumberIsRefused() {
        BlackListAct act = Screens.start(BlackListAct.class);
        // Three spaces count as empty: the empty_number toast shows and the dialog stays open, so
        // the test dismisses it itself.
        InputPhoneDialog dialog = typeNumber(act, "   ");
        assertEquals(act.getString(R.string.empty_number), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        dialog.dismiss();
        Screens.settle();

        typeNumber(act, "555");
        // The second "555" is refused with the all_ready_exist toast, and its dialog stays open;
        // storage and list each keep one "555".
        dialog = typeNumber(act, "555");
        assertEquals(act.getString(R.string.all_ready_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(List.of("555"), stored());
        assertEquals(List.of("555"), shownNumbers(act));
    }

    @Test
    public void aContactPickedFromTheContactsAppAddsItsNumber() {
        // OneContact is registered under the contacts authority before the activity starts, so the
        // pick result is resolved against it.
        Robolectric.buildContentProvider(OneContact.class).create(ContactsContract.AUTHORITY);
        BlackListAct act = Screens.start(BlackListAct.class);
        ((AddNumberBindingBase) openAddMenu(act).getBinding()).addFromContact.performClick();
        Screens.settle();
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The result URI ends in contact id 7, which OneContact maps to the number 5550100.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Screens.settle();
        assertEquals(List.of("5550100"), stored());
        assertEquals(List.of("5550100"), shownNumbers(act));
    }
}
