/*
 * Lists the stored LookMyPrivate records in a ListView. When there are no records, it shows a
 * placeholder view instead and hides the clear button. The adapter is built once in onCreate from
 * the manager's records, and the menu button closes the screen.
 */
package com.fendenor.applock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.service.LookMyPrivateManager;
import com.fendenor.applock.ui.BaseActivity;
import com.fendenor.applock.ui.adapter.PrivateListAdapter;
import com.fendenor.applock.ui.widget.actionview.ActionView;

/**
 * Private activity.
 */
public class LookMyPrivateActivity extends BaseActivity {
    
    PrivateListAdapter privateAdapter;
    
    ListView privateList;
    
    ActionView clearButton;
    
    LinearLayout emptyView;
    
    private LookMyPrivateActivity activity;

    LookMyPrivateManager privateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookmyprivate);
        setRootView(findViewById(R.id.layout_root));
        privateManager = new LookMyPrivateManager(getApplicationContext());

        activity = this;
        
        clearButton = (ActionView) findViewById(R.id.btn_clear);
        // The clear action goes through ClearPrivateClickListener, which is given this activity.
        clearButton.setOnClickListener(new ClearPrivateClickListener(this));
        
        privateList =(ListView) findViewById(R.id.myprivatelistview);
        emptyView = (LinearLayout) findViewById(R.id.myprivate_noshow);
        // With zero records, the list is GONE and the clear button is INVISIBLE, so it keeps its
        // place in the layout. With any records, the list and button are shown and the placeholder
        // is removed.
        if(privateManager.getAll().size()==0){
            emptyView.setVisibility(View.VISIBLE);
            privateList.setVisibility(View.GONE);
            clearButton.setVisibility(View.INVISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
            privateList.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        }
        // The adapter gets the records loaded here in onCreate; this class does not reload them
        // later.
        privateAdapter = new PrivateListAdapter(privateManager.getAll(),getApplicationContext());
        privateList.setAdapter(privateAdapter);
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
