/*
 * Only shows the activity_score_table layout and adds no behaviour or orientation and window
 * settings of its own.
 */
package com.valsaria.sandro.isaraqvia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class scoreTable extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_table);
    }
}
