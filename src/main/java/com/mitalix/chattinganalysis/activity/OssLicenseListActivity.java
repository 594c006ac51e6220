/*
 * Builds a screen that pairs license titles with license texts from two string array resources,
 * sorts the pairs with the adapter's comparator and shows them in a vertical RecyclerView.
 * onCreate inflates the data-bound layout first, and setupViews then reaches the toolbar and the
 * list through the binding it produced.
 */
package com.mitalix.chattinganalysis.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.LicenseAdapter;
import com.mitalix.chattinganalysis.binding.OssLicenseBinding;
import com.mitalix.chattinganalysis.model.LicenseItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the open-source libraries the app ships, each with its license text, sorted by title.
 */
public class OssLicenseListActivity extends BaseAdActivity {

    private OssLicenseBinding licenseBinding;
    private LicenseAdapter licenseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setupViews, because licenseBinding stays null until the layout is
        // inflated and bound here.
        licenseBinding = DataBindingUtil.setContentView(this, R.layout.activity_oss_license_list);

        setupViews();
    }

    private void setupViews() {
        setupToolbar(licenseBinding.toolbarBinding, getString(R.string.oss_license));

        // Titles and texts come from two string arrays of the same length, paired by index.
        String[] titles = getResources().getStringArray(R.array.oss_license_titles);
        String[] contents = getResources().getStringArray(R.array.oss_license_contents);
        ArrayList<LicenseItem> licenseList = new ArrayList<>();
        // The loop is bounded by titles alone, so if contents has fewer entries, contents[i]
        // throws ArrayIndexOutOfBoundsException, and any extra contents entries are ignored.
        for (int i = 0; i < titles.length; i++) {
            licenseList.add(new LicenseItem(titles[i], contents[i]));
        }
        // Sorting happens before the list reaches the adapter, so the adapter only ever receives
        // the final order.
        Collections.sort(licenseList, new LicenseAdapter.LicenseComparator());

        licenseAdapter = new LicenseAdapter(this);

        licenseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        licenseBinding.recyclerView.setAdapter(licenseAdapter);
        // The items are handed over after the adapter is attached to the RecyclerView, so the list
        // fills from this one call.
        licenseAdapter.setItems(licenseList);
    }

}
