/*
 * Shows three FAQ entries, each parsed from an HTML string resource into styled text. The entries
 * are held in contentList and displayed through a QaListAdapter, and the menu button closes the
 * screen.
 */
package com.fendenor.applock.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Frequently asked questions.
 */
public class NormalQAActivity extends BaseActivity {
    
    List contentList = new ArrayList();
    
    private ListView qaListView;
    
    /**
     * Created at field initialisation, before onCreate runs, so contentList and the inflater are
     * filled in onCreate before the adapter is attached to the list.
     */
    private BaseAdapter qaAdapter = new QaListAdapter(this);
    
    LayoutInflater inflater;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normalqa);
        
        inflater = LayoutInflater.from(this);
        
        // Html.fromHtml turns the markup in each resource into styled text. The order of the add
        // calls is the order shown in the list.
        contentList.add(Html.fromHtml(getString(R.string.noamalqa_content1)));
        contentList.add(Html.fromHtml(getString(R.string.noamalqa_content2)));
        contentList.add(Html.fromHtml(getString(R.string.noamalqa_content3)));
        
        qaListView = (ListView)findViewById(R.id.qalistview);
        qaListView.setAdapter(qaAdapter);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
        case R.id.btn_menu:
            finish();
            break;
        default:
            break;
        }
        
        super.onClickEvent(view);
    }
}
