/*
 * Shows one entry, picked at random from the asoebi string array, in full-screen landscape.
 * Random.nextInt(length) makes every entry equally likely; a 10-entry array, for example, gives an
 * index from 0 to 9. An empty array would make nextInt throw. A new pick is made each time the
 * activity is created.
 */
package com.valsaria.sandro.isaraqvia;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Random;

public class qprize extends AppCompatActivity {

    TextView prizeTW;

    String[] prizeString;
    String prizeOneString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qprize);

        prizeTW = findViewById(R.id.qprizeTW);

        prizeString = getResources().getStringArray(R.array.asoebi);
        prizeOneString = prizeString[new Random().nextInt(prizeString.length)];
        prizeTW.setText(prizeOneString);
    }
}
