/*
 * Lists the screens by title and opens the one tapped. Both string arrays are read by the same
 * index, so their entries must match in order.
 */
package com.ixlerel.dev465971.app701979;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists every screen by its title and opens the one picked.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.launcher_titles)));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The tapped position picks the entry in launcher_classes that matches its title in
        // launcher_titles.
        String name = getResources().getStringArray(R.array.launcher_classes)[position];
        // This one name is run through its class's runIntent instead of being started as an
        // activity of this package.
        if (name.equals("Website_1588262493_8e79d4d788"))
            new Website_1588262493_8e79d4d788().runIntent(this);
        else
            startActivity(new Intent().setClassName(this, getPackageName() + "." + name));
    }
}
