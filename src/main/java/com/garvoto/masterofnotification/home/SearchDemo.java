/*
 * Hosts a search box and opens the result list for each search. Submitting text starts
 * ActivitySearchList with that text as the "search_content" extra, which the result screen reads
 * as its keyword and title. The back button closes this screen. goToActivity starts the screen
 * from any context.
 */
package com.garvoto.masterofnotification.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvoto.masterofnotification.R;

import scut.carson_ho.searchview.ICallBack;
import scut.carson_ho.searchview.SearchView;
import scut.carson_ho.searchview.bCallBack;

public class SearchDemo extends AppCompatActivity {

    private SearchView searchView;

    /**
     * A bare Intent is used, so a non-activity context may need a new-task flag for startActivity
     * to succeed.
     */
    public static void goToActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SearchDemo.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // 初始化
        searchView = findViewById(R.id.search_view);

        // 设置点击搜索按键后的操作（通过回调接口）
        // 参数 = 搜索框输入的内容
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                Intent intent = new Intent(SearchDemo.this, ActivitySearchList.class);
                // The key must match the one ActivitySearchList reads, or the result screen gets a
                // null keyword.
                intent.putExtra("search_content", string);
                startActivity(intent);
            }
        });

        // 设置点击返回按键后的操作（通过回调接口）
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                SearchDemo.this.finish();
            }
        });
    }
}
