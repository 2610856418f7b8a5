/*
 * Drives the contact screen under Robolectric. launch builds a fresh activity before each test.
 * string reads the screen's own prefixed string resources, so expectations follow the configured
 * values rather than literals. tap clicks a row and takes the intent the screen started from the
 * activity's shadow. The tests check which rows are shown and how the icons are tinted, the intent
 * each row fires, the toast shown when no app can open the website, and the contact insert intent
 * sent from the toolbar menu.
 */
package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Intents.Insert;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    private Contact_1587904550_8bd0a0ac7d activity;

    @Before
    public void launch() {
        // setup() runs create, start, post-create, resume and visible, so the views and the
        // toolbar menu exist before any test reads them.
        activity = Robolectric.buildActivity(Contact_1587904550_8bd0a0ac7d.class).setup().get();
    }

    /**
     * Resolves a resource by name at run time: suffix phone2 looks up the string named with the
     * screen's class prefix followed by _phone2. getIdentifier gives 0 for an unknown name and
     * getString(0) throws, so a wrong suffix fails the test at once.
     */
    private String string(String suffix) {
        return activity.getString(activity.getResources().getIdentifier(
                "Contact_1587904550_8bd0a0ac7d_" + suffix, "string", activity.getPackageName()));
    }

    /**
     * Gives null when the click started nothing. getNextStartedActivity also removes the intent it
     * returns, so each tap sees only the intent its own click started.
     */
    private Intent tap(int rowId) {
        activity.findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsConfiguredRowsWithIconsInToolbarColour() {
        // Rows expected visible for this configuration: three phones and their separator, email,
        // website, address and description. The fourth phone row is expected GONE just below.
        int[] shown = { R.id.title, R.id.phone1Layout, R.id.phone2Layout, R.id.phone3Layout, R.id.phoneSeparator,
                R.id.emailLayout, R.id.emailSeparator, R.id.websiteLayout, R.id.websiteSeparator,
                R.id.addressLayout, R.id.descriptionSeparator, R.id.description };
        // The resource entry name is the assertion message, so a failure names the view that is
        // not visible.
        for (int id : shown)
            assertEquals(activity.getResources().getResourceEntryName(id), View.VISIBLE, activity.findViewById(id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.phone4Layout).getVisibility());
        // The third phone's custom label; the same text is expected as the tertiary phone type in
        // the insert intent.
        assertEquals("Studio line", ((TextView) activity.findViewById(R.id.phone3Label)).getText().toString());

        // Icons are expected tinted with the primary colour in SRC_IN mode. assertEquals relies on
        // the filter comparing both colour and mode, so a change to either fails the check.
        PorterDuffColorFilter primary = new PorterDuffColorFilter(
                activity.getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
        for (int id : new int[] { R.id.phone1Icon, R.id.emailIcon, R.id.websiteIcon, R.id.addressIcon })
            assertEquals(primary, ((ImageView) activity.findViewById(id)).getColorFilter());
    }

    @Test
    public void rowsStartTheirIntents() {
        // The expected dial URI is built from the raw resource string with fromParts, so any
        // characters in the number are encoded the same way the screen encodes them.
        Intent dial = tap(R.id.phone2Layout);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.fromParts("tel", string("phone2"), null), dial.getData());

        // Email uses SENDTO with a mailto URI and repeats the address as the single entry of
        // EXTRA_EMAIL.
        Intent email = tap(R.id.emailLayout);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.fromParts("mailto", string("email"), null), email.getData());
        assertArrayEquals(new String[] { string("email") }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Intent web = tap(R.id.websiteLayout);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(string("website_url"), web.getDataString());

        Intent map = tap(R.id.addressLayout);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Map link: geo:0,0 with the coordinates string as the query and the title, URI-encoded,
        // in parentheses as the label. A title of A B would appear as A%20B.
        assertEquals("geo:0,0?q=" + string("address_coordinates") + "(" + Uri.encode(string("title")) + ")", map.getDataString());
    }

    @Test
    public void websiteWithNoAppToastsInsteadOfCrashing() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent. The screen has to catch it and show the no-app toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.websiteLayout).performClick();
        assertEquals(activity.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addContactSendsInsertIntent() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the menu holds the item and handled the
        // click.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.add_contact, 0));
        Intent insert = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());
        // The activity title fills both the name and the company of the new contact.
        assertEquals(string("activity_title"), insert.getStringExtra(Insert.NAME));
        assertEquals(string("activity_title"), insert.getStringExtra(Insert.COMPANY));
        assertEquals(string("phone1"), insert.getStringExtra(Insert.PHONE));
        // Phone 1 goes in as a work number and phone 2 as mobile, while phone 3 carries its custom
        // label as a type string.
        assertEquals(Phone.TYPE_WORK, insert.getIntExtra(Insert.PHONE_TYPE, -1));
        assertEquals(string("phone2"), insert.getStringExtra(Insert.SECONDARY_PHONE));
        assertEquals(Phone.TYPE_MOBILE, insert.getIntExtra(Insert.SECONDARY_PHONE_TYPE, -1));
        assertEquals(string("phone3"), insert.getStringExtra(Insert.TERTIARY_PHONE));
        assertEquals("Studio line", insert.getStringExtra(Insert.TERTIARY_PHONE_TYPE));
        assertEquals(string("email"), insert.getStringExtra(Insert.EMAIL));
        assertEquals(ContactsContract.CommonDataKinds.Email.TYPE_WORK, insert.getIntExtra(Insert.EMAIL_TYPE, -1));
        // trim() makes the check ignore any whitespace before or after the three-line postal text.
        assertEquals("120 Harbor Road\nSuite 4\nPortland, OR 97201", insert.getStringExtra(Insert.POSTAL).trim());
    }
}
