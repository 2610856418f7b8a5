/*
 * Shows a contact screen built entirely from string resources: a title, up to four phone numbers,
 * an email, a website, an HTML address and an HTML description, each row revealed only when its
 * string is non-empty. onCreate reads every string once, shows the matching rows and the
 * separators between groups, and wires click listeners that hand the captured values to
 * IntentHelper to dial, send email, open the URL or show a map. An options-menu entry builds a
 * contacts insert intent from the same resources, packing the phones into at most three slots
 * through nextPhoneKey, nextPhoneTypeKey and phoneTypeFromLabel. onToolbarSwatchReady tints the
 * row icons once a toolbar color arrives. The remaining overrides supply the base activity with
 * its layout, analytics names and navigation flags.
 */
package com.ixlerel.dev465971.app701979;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Has no state of its own beyond the theme color and the menu item reference; every displayed
 * value is re-read from resources in onCreate and again when the add-contact item is chosen.
 */
public class Contact_1587904550_8bd0a0ac7d extends AndromoActivity {

    /**
     * Static, so one helper is shared by every instance of this activity; only isParentReachable
     * uses it.
     */
    private static AndromoActivity.ActivityHelper navigationHelper = new AndromoActivity.ActivityHelper();

    /**
     * Walks the three phone extra keys of ContactsContract.Intents.Insert in order: "" gives
     * "phone", "phone" gives "secondary_phone", and "secondary_phone" gives "tertiary_phone". Any
     * other input, including "tertiary_phone" itself, returns "tertiary_phone" again, so a fourth
     * call would reuse the third slot; the caller's numPhones check keeps that from happening. A
     * null key throws, because equals is called on it.
     */
    private static String nextPhoneKey( String key ) {
        if( key.equals( "" ) ) {
            return "phone";
        } else if( key.equals( "phone" ) ) {
            return "secondary_phone";
        } else if( key.equals( "secondary_phone" ) ) {
            return "tertiary_phone";
        }
        return "tertiary_phone";
    }

    /**
     * Same progression as nextPhoneKey, but for the matching type keys; the caller advances both
     * together so each number and its type always share a slot.
     */
    private static String nextPhoneTypeKey( String key ) {
        if( key.equals( "" ) ) {
            return "phone_type";
        } else if( key.equals( "phone_type" ) ) {
            return "secondary_phone_type";
        } else if( key.equals( "secondary_phone_type" ) ) {
            return "tertiary_phone_type";
        }
        return "tertiary_phone_type";
    }

    /**
     * Maps a displayed label back to a ContactsContract phone type by comparing it with the
     * localized label resources. For example, a label equal to the contact_us_phone_label_fax
     * string yields TYPE_FAX_WORK. A label that matches none of them, such as "Reception", yields
     * TYPE_CUSTOM, which tells the caller to send the label text instead of a type code.
     */
    private int phoneTypeFromLabel( String label ) {
        if( label.equals( getString( R.string.contact_us_phone_label_work ) ) ) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        } else if( label.equals( getString( R.string.contact_us_phone_label_home ) ) ) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        } else if( label.equals( getString( R.string.contact_us_phone_label_mobile ) ) ) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        } else if( label.equals( getString( R.string.contact_us_phone_label_fax ) ) ) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
        } else if( label.equals( "" ) ) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }
        return ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
    }

    /**
     * Set when the options menu is inflated, so it stays null until onCreateOptionsMenu has run.
     */
    private MenuItem addContactItem;

    /**
     * -1 marks the color as not yet resolved; onCreate fills it in from ThemeUtils only while it
     * still holds that value.
     */
    int themeColor = -1;
    private int savedState = -1;

    /**
     * The lifecycle overrides here, and onDestroy at the end, only forward to the base class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        if ( themeColor == -1 ) {
            themeColor = ThemeUtils.getThemeColor( this );
        }

        // Every flag starts false and is set from whether its resource string is non-empty. The
        // later sections use these flags to decide which rows, icons and separators appear.
        boolean hasPhone1 = false;
        boolean hasPhone2 = false;
        boolean hasPhone3 = false;
        boolean hasPhone4 = false;
        boolean hasEmail = false;
        boolean hasWebsite = false;
        boolean hasAddress = false;
        boolean hasDescription = false;
        setToolbarTitle( R.string.Contact_1587904550_8bd0a0ac7d_activity_title );

        // A title string is shown only when non-empty. The same value is later captured by the
        // address click listener as the map marker title.
        String titleText = getString( R.string.Contact_1587904550_8bd0a0ac7d_title );
        boolean hasTitle = !titleText.equals( "" );
        if ( hasTitle ) {
            TextView titleView = findViewById( R.id.title );
            // Each view is null-checked, so a layout without that view is skipped instead of
            // crashing.
            if (titleView != null) {
                titleView.setText( titleText );
                titleView.setVisibility( View.VISIBLE );
            }
        }

        // These values are final so the anonymous click listeners below can capture them.
        final String phone1 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone1 );
        hasPhone1 = !phone1.equals( "" );
        final String phone2 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone2 );
        hasPhone2 = !phone2.equals( "" );
        final String phone3 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone3 );
        hasPhone3 = !phone3.equals( "" );
        final String phone4 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone4 );
        hasPhone4 = !phone4.equals( "" );
        final String email = getString( R.string.Contact_1587904550_8bd0a0ac7d_email );
        hasEmail = !email.equals( "" );
        final String website = getString( R.string.Contact_1587904550_8bd0a0ac7d_website_url );
        hasWebsite = !website.equals( "" );
        final String addressHtml = getString( R.string.Contact_1587904550_8bd0a0ac7d_address_text );
        hasAddress = !addressHtml.equals( "" );

        final String description = getString( R.string.Contact_1587904550_8bd0a0ac7d_description );
        hasDescription = !description.equals( "" );

        // The first phone row: it is shown, filled with the number and its label, and dials that
        // number when tapped.
        if ( hasPhone1 ) {
            RelativeLayout phoneLayout = findViewById( R.id.phone1Layout );
            TextView phoneView = findViewById( R.id.phone1 );
            TextView phoneLabelView = findViewById( R.id.phone1Label );
            findViewById( R.id.phone1Icon );

            if (phoneLayout != null) {
                phoneLayout.setVisibility( View.VISIBLE );
                if (phoneView != null) {
                    phoneView.setText( phone1 );
                }
                String phoneLabel = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone1_label );
                if (phoneLabelView != null) {
                    phoneLabelView.setText( phoneLabel );
                }
                // The listener captures phone1 itself, so a tap dials the value read at creation
                // time.
                phoneLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.dialPhone( Contact_1587904550_8bd0a0ac7d.this, phone1 );
                    }
                } );
            }
        }

        if ( hasPhone2 ) {
            RelativeLayout phoneLayout = findViewById( R.id.phone2Layout );
            TextView phoneView = findViewById( R.id.phone2 );
            TextView phoneLabelView = findViewById( R.id.phone2Label );
            ImageView phoneIconView = findViewById( R.id.phone2Icon );

            if (phoneLayout != null) {
                phoneLayout.setVisibility( View.VISIBLE );
                if (phoneView != null) {
                    phoneView.setText( phone2 );
                }
                String phoneLabel = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone2_label );
                if (phoneLabelView != null) {
                    phoneLabelView.setText( phoneLabel );
                }

                // The icon for row 2 is made visible only when row 1 is absent, so it is shown
                // only when row 2 is the topmost phone row.
                if ( phoneIconView != null && !hasPhone1 ) {
                    phoneIconView.setVisibility( View.VISIBLE );
                }

                phoneLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.dialPhone( Contact_1587904550_8bd0a0ac7d.this, phone2 );
                    }
                } );
            }
        }

        if ( hasPhone3 ) {
            RelativeLayout phoneLayout = findViewById( R.id.phone3Layout );
            TextView phoneView = findViewById( R.id.phone3 );
            TextView phoneLabelView = findViewById( R.id.phone3Label );
            ImageView phoneIconView = findViewById( R.id.phone3Icon );

            if (phoneLayout != null) {
                phoneLayout.setVisibility( View.VISIBLE );
                if (phoneView != null) {
                    phoneView.setText( phone3 );
                }
                String phoneLabel = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone3_label );
                if (phoneLabelView != null) {
                    phoneLabelView.setText( phoneLabel );
                }

                // Same rule as row 2: the icon is made visible only when neither earlier phone row
                // is shown.
                if ( phoneIconView != null && !( hasPhone1 || hasPhone2 ) ) {
                    phoneIconView.setVisibility( View.VISIBLE );
                }

                phoneLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.dialPhone( Contact_1587904550_8bd0a0ac7d.this, phone3 );
                    }
                } );
            }
        }

        if ( hasPhone4 ) {
            RelativeLayout phoneLayout = findViewById( R.id.phone4Layout );
            TextView phoneView = findViewById( R.id.phone4 );
            TextView phoneLabelView = findViewById( R.id.phone4Label );
            ImageView phoneIconView = findViewById( R.id.phone4Icon );

            if (phoneLayout != null) {
                phoneLayout.setVisibility( View.VISIBLE );
                if (phoneView != null) {
                    phoneView.setText( phone4 );
                }
                String phoneLabel = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone4_label );
                if (phoneLabelView != null) {
                    phoneLabelView.setText( phoneLabel );
                }

                // The icon is made visible only when rows 1 to 3 are all empty.
                if ( phoneIconView != null && !( hasPhone1 || hasPhone2 || hasPhone3 ) ) {
                    phoneIconView.setVisibility( View.VISIBLE );
                }

                phoneLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.dialPhone( Contact_1587904550_8bd0a0ac7d.this, phone4 );
                    }
                } );
            }
        }

        // The divider under the phone group is drawn only when at least one phone and at least one
        // of email, website or address exist. For example, phone2 plus website shows it, but
        // phones alone do not.
        if ( ( hasPhone1 || hasPhone2 || hasPhone3 || hasPhone4 ) && ( hasEmail || hasWebsite || hasAddress ) ) {
            View phoneSeparatorView = findViewById( R.id.phoneSeparator );
            if ( phoneSeparatorView != null ) {
                phoneSeparatorView.setVisibility( View.VISIBLE );
            }
        }

        // The email row. A tap passes the address plus two empty strings to
        // IntentHelper.sendEmail.
        if ( hasEmail ) {
            RelativeLayout emailLayout = findViewById( R.id.emailLayout );
            TextView emailView = findViewById( R.id.email );
            findViewById( R.id.emailIcon );

            if (emailLayout != null) {
                emailLayout.setVisibility( View.VISIBLE );
                if (emailView != null) {
                    emailView.setText( email );
                }

                emailLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.sendEmail( Contact_1587904550_8bd0a0ac7d.this, email, "", "" );
                    }
                } );

                // The divider under email appears only when a website or address row follows it.
                if ( hasWebsite || hasAddress ) {
                    View emailSeparatorView = findViewById( R.id.emailSeparator );
                    if ( emailSeparatorView != null ) {
                        emailSeparatorView.setVisibility( View.VISIBLE );
                    }
                }
            }
        }

        if ( hasWebsite ) {
            RelativeLayout websiteLayout = findViewById( R.id.websiteLayout );
            TextView websiteView = findViewById( R.id.website );
            findViewById( R.id.websiteIcon );

            // A separate final alias for the URL that the click listener captures.
            final String websiteUrl = website;

            if (websiteLayout != null) {
                websiteLayout.setVisibility( View.VISIBLE );
                if (websiteView != null) {
                    websiteView.setText( website );
                }

                websiteLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no app on the device can handle the URL, the
                        // ActivityNotFoundException is caught here and a short toast is shown
                        // instead of letting the app crash.
                        try {
                            IntentHelper.openUrl( Contact_1587904550_8bd0a0ac7d.this, websiteUrl );
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText( Contact_1587904550_8bd0a0ac7d.this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT ).show();
                        }
                    }
                } );

                // The divider under the website row is needed only when the address row follows
                // it.
                if ( hasAddress ) {
                    View websiteSeparatorView = findViewById( R.id.websiteSeparator );
                    if ( websiteSeparatorView != null ) {
                        websiteSeparatorView.setVisibility( View.VISIBLE );
                    }
                }
            }
        }

        if ( hasAddress ) {
            RelativeLayout addressLayout = findViewById( R.id.addressLayout );
            TextView addressView = findViewById( R.id.addressText );
            findViewById( R.id.addressIcon );

            if (addressLayout != null) {
                addressLayout.setVisibility( View.VISIBLE );
                if (addressView != null) {
                    // The address resource holds HTML, so it is rendered as styled text rather
                    // than shown as raw markup.
                    addressView.setText( Html.fromHtml( addressHtml ) );
                }

                // Coordinates are read once at setup; an empty string means none were configured.
                final String coordinates = getString( R.string.Contact_1587904550_8bd0a0ac7d_address_coordinates );

                addressLayout.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the title as the map marker label, or falls back to the address
                        // with its markup stripped. For example, an empty title and the address
                        // "<b>1 Main St</b>" give the marker "1 Main St".
                        String markerTitle = titleText;
                        if ( markerTitle.equals( "" ) ) {
                            markerTitle = Html.fromHtml( addressHtml ).toString();
                        }
                        // Non-empty coordinates take priority; otherwise the plain-text address is
                        // passed for lookup.
                        if (!coordinates.equals("")) {
                            IntentHelper.showMapAtCoordinates( Contact_1587904550_8bd0a0ac7d.this, coordinates, markerTitle );
                        } else {
                            IntentHelper.showMapForAddress( Contact_1587904550_8bd0a0ac7d.this, Html.fromHtml( addressHtml ).toString(), markerTitle );
                        }
                    }
                } );
            }
        }

        // The description appears even when every contact row is empty. Only its divider depends
        // on whether anything is shown above it.
        if ( hasDescription ) {
            TextView descriptionView = findViewById( R.id.description );
            View descriptionSeparatorView = findViewById( R.id.descriptionSeparator );

            // The divider is shown only when some row sits above the description, so a screen with
            // only a description has no leading line.
            if ( ( hasPhone1 || hasPhone2 || hasPhone3 || hasPhone4 || hasEmail || hasWebsite || hasAddress ) && ( descriptionSeparatorView != null ) ) {
                descriptionSeparatorView.setVisibility( View.VISIBLE );
            }

            if ( descriptionView != null ) {
                descriptionView.setVisibility( View.VISIBLE );
                descriptionView.setText( Html.fromHtml( description ) );
            }
        }

        findViewById( R.id.contentAdLayout );
        // Ads are requested as the last step, after all rows are set up.
        AdLoader.loadAds();
    }

    /**
     * A second entry point that requests ads again when the base class signals a delayed load.
     */
    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        findViewById( R.id.contentAdLayout );
        AdLoader.loadAds();
    }

    /**
     * Adds nothing to the default back behaviour; the trailing return has no effect.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        return;
    }

    /**
     * Supplies the shared contact_us_main layout; all the view ids used above come from it.
     */
    @Override
    protected void setContentView() {
        setContentView( R.layout.contact_us_main );
    }

    /**
     * A fixed type string together with the activity title identifies this screen to analytics.
     */
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Contact";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString( R.string.Contact_1587904550_8bd0a0ac7d_activity_title );
    }

    /**
     * The parent activity names come from a string-array resource, not from code.
     */
    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray( R.array.activity_000_classes );
    }

    /**
     * Passes this activity and the literal "material" to the shared static helper.
     */
    @Override
    protected boolean isParentReachable() {
        return navigationHelper.isParentReachable( this, "material" );
    }

    /**
     * These constant flags tell the base class this is not a detail screen, that it uses a
     * toolbar, and that it does not color the window itself.
     */
    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    /**
     * A vibrantColor of 0 is treated as no color, and the icons keep their default look. Otherwise
     * SRC_IN repaints each icon in that color while keeping its shape from the icon's alpha.
     * Hidden icons are tinted as well, so they match if they are shown later.
     */
    @Override
    protected void onToolbarSwatchReady( int vibrantColor, int darkVibrantColor ) {
        if ( vibrantColor != 0 ) {
            ImageView phone1IconView = findViewById( R.id.phone1Icon );
            if (phone1IconView != null) {
                phone1IconView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            }
            ImageView phone2IconView = findViewById( R.id.phone2Icon );
            if (phone2IconView != null) {
                phone2IconView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            }
            ImageView phone3IconView = findViewById( R.id.phone3Icon );
            if (phone3IconView != null) {
                phone3IconView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            }
            ImageView phone4IconView = findViewById( R.id.phone4Icon );
            if (phone4IconView != null) {
                phone4IconView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            }
            ImageView emailIconView = findViewById( R.id.emailIcon );
            if (emailIconView != null) {
                emailIconView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            }
            ImageView websiteIconView = findViewById( R.id.websiteIcon );
            if (websiteIconView != null) {
                websiteIconView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            }
            ImageView addressIconView = findViewById( R.id.addressIcon );
            if (addressIconView != null) {
                addressIconView.setColorFilter( vibrantColor, PorterDuff.Mode.SRC_IN );
            }
        }
    }

    /**
     * Inflates the menu, keeps a reference to the add-contact item, and still lets the base class
     * add its own entries through super.
     */
    @Override
    public boolean onCreateOptionsMenu( final Menu menu ) {
        getMenuInflater().inflate( R.menu.contact_us_options_menu, menu );
        addContactItem = menu.findItem( R.id.add_contact );
        return super.onCreateOptionsMenu( menu );
    }

    /**
     * The home (up) button is handed straight to the base class. Any id not handled here also
     * falls through to super at the end.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        switch ( item.getItemId() ) {
            case android.R.id.home: {
                return super.onOptionsItemSelected( item );
            }
            case R.id.add_contact: {

                // Both keys start empty, so the first nextPhoneKey and nextPhoneTypeKey calls
                // return "phone" and "phone_type".
                String phoneKey = "";
                String phoneTypeKey = "";
                // ACTION_INSERT on the contacts URI opens the contacts app's new-contact form,
                // pre-filled from the extras added below.
                Intent i = new Intent( Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI );

                // The activity title is used as both the contact's name and its company, and is
                // added only when non-empty.
                String organization = getString( R.string.Contact_1587904550_8bd0a0ac7d_activity_title );
                if ( !organization.equals( "" ) ) {
                    i.putExtra( ContactsContract.Intents.Insert.NAME, organization );
                    i.putExtra( ContactsContract.Intents.Insert.COMPANY, organization );
                }

                // Counts the phones placed by slots 1 to 3, so the fourth phone is added only if a
                // free slot remains.
                int numPhones = 0;
                final String phone1 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone1 );
                if ( !phone1.equals( "" ) ) {
                    String phone1PhoneType = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone1_label );
                    numPhones = 1;
                    phoneKey = nextPhoneKey( "" );
                    phoneTypeKey = nextPhoneTypeKey( "" );
                    i.putExtra( phoneKey, phone1 );
                    // A recognised label is sent as its integer type code. An unrecognised label
                    // is sent as the label text itself.
                    int phoneType = phoneTypeFromLabel( phone1PhoneType );
                    if( phoneType != ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM ) { // here label is not a string but integer
                        i.putExtra( phoneTypeKey, phoneType );
                    } else {
                        i.putExtra( phoneTypeKey, phone1PhoneType );
                    }
                }

                // The keys advance from the last slot actually used, so empty phones leave no
                // gaps. For example, with phone1 empty and phone2 and phone3 set, phone2 goes to
                // "phone" and phone3 to "secondary_phone".
                final String phone2 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone2 );
                if ( !phone2.equals( "" ) ) {
                    String phone2PhoneType = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone2_label );
                    numPhones++;
                    phoneKey = nextPhoneKey( phoneKey );
                    phoneTypeKey = nextPhoneTypeKey( phoneTypeKey );
                    i.putExtra( phoneKey, phone2 );
                    int phoneType = phoneTypeFromLabel( phone2PhoneType );
                    if( phoneType != ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM ) { // here label is not a string but integer
                        i.putExtra( phoneTypeKey, phoneType );
                    } else {
                        i.putExtra( phoneTypeKey, phone2PhoneType );
                    }
                }

                final String phone3 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone3 );
                if ( !phone3.equals( "" ) ) {
                    String phone3PhoneType = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone3_label );
                    numPhones++;
                    phoneKey = nextPhoneKey( phoneKey );
                    phoneTypeKey = nextPhoneTypeKey( phoneTypeKey );
                    i.putExtra( phoneKey, phone3 );
                    int phoneType = phoneTypeFromLabel( phone3PhoneType );
                    if( phoneType != ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM ) { // here label is not a string but integer
                        i.putExtra( phoneTypeKey, phoneType );
                    } else {
                        i.putExtra( phoneTypeKey, phone3PhoneType );
                    }
                }

                // Only three phone slots exist. If phones 1 to 3 are all set, numPhones is 3 and
                // phone4 is left out, since nextPhoneKey would otherwise overwrite the tertiary
                // slot. With only two earlier phones, phone4 lands in "tertiary_phone".
                if ( numPhones < 3 ) {
                    final String phone4 = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone4 );
                    if ( !phone4.equals( "" ) ) {
                        String phone4PhoneType = getString( R.string.Contact_1587904550_8bd0a0ac7d_phone4_label );
                        phoneKey = nextPhoneKey( phoneKey );
                        phoneTypeKey = nextPhoneTypeKey( phoneTypeKey );
                        i.putExtra( phoneKey, phone4 );
                        int phoneType = phoneTypeFromLabel( phone4PhoneType );
                        if( phoneType != ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM ) { // here label is not a string but integer
                            i.putExtra( phoneTypeKey, phoneType );
                        } else {
                            i.putExtra( phoneTypeKey, phone4PhoneType );
                        }
                    }
                }

                // The email is always tagged as a work address.
                final String email = getString( R.string.Contact_1587904550_8bd0a0ac7d_email );
                if ( !email.equals( "" ) ) {
                    i.putExtra( ContactsContract.Intents.Insert.EMAIL, email );
                    i.putExtra( ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK );
                }

                // HTML markup is stripped so the contact gets a plain-text postal address, tagged
                // as work.
                final String address = getString( R.string.Contact_1587904550_8bd0a0ac7d_address_text );
                if ( !address.equals( "" ) ) {
                    i.putExtra( ContactsContract.Intents.Insert.POSTAL, Html.fromHtml( address ).toString() );
                    i.putExtra( ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK );
                }

                // If no contacts app can handle the insert intent, a toast reports it instead of
                // the activity crashing.
                try {
                    startActivity( i );
                } catch ( ActivityNotFoundException ex ) {
                    Toast.makeText( this, R.string.contacts_app_not_available, Toast.LENGTH_SHORT ).show();
                }

                // Returning true marks the selection as handled, so the base class never sees it.
                return true;
            }
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
