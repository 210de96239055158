/*
 * A quick-game setup screen: the player picks one of nine categories and a time value, reads that
 * category's rules, then moves on to QCATFIL, sometimes after an interstitial ad. Each category
 * tile writes its number, 1 to 9, into the static Categoryint and calls showCatRules. The rules
 * dialog's button either shows an ad that has already loaded or calls goToQCATFIL directly. The ad
 * listener calls goToQCATFIL when the ad closes or the user leaves the app through it. goToQCATFIL
 * publishes the picker value to Gwami, saves it for the next visit, and guards against starting
 * QCATFIL twice.
 */
package com.valsaria.sandro.isaraqvia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import static com.valsaria.sandro.isaraqvia.Gclass.Categoryint;
import static com.valsaria.sandro.isaraqvia.Gclass.Gwami;

public class Qchoose extends AppCompatActivity {
    ConstraintLayout sharadebiL2, filmebiL2, personajebiL2, musikosebiL2, msaxiobebiL2, serialebiL2, cxovelebiL2, sportsmenebiL2, racariariL2;
    NumberPicker npDro2;
    SharedPreferences QchoosePref;
    SharedPreferences.Editor QchoosePrefeditor;
    private InterstitialAd QchoosemInterstitialAd;
    /**
     * Set once goToQCATFIL has started QCATFIL, so later ad callbacks cannot start it again.
     */
    boolean wentToQCATFIL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qchoose);

        // The ad is requested when the screen is created so it has time to load before the rules
        // button is pressed. If it has not loaded by then, the ad is skipped.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        QchoosemInterstitialAd = new InterstitialAd(this);
        QchoosemInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        QchoosemInterstitialAd.loadAd(new AdRequest.Builder().build());


        sharadebiL2 = findViewById(R.id.sharadebi2);
        filmebiL2 = findViewById(R.id.filmebi2);
        personajebiL2 = findViewById(R.id.personajebi2);
        musikosebiL2 = findViewById(R.id.musikosebi2);
        msaxiobebiL2 = findViewById(R.id.msaxiobebi2);
        serialebiL2 = findViewById(R.id.serialebi2);
        cxovelebiL2 = findViewById(R.id.cxovelebi2);
        sportsmenebiL2 = findViewById(R.id.sportsmenebi2);
        racariariL2 = findViewById(R.id.racariariL2);

        // This holds the last picker value under "QchooseCacheWami", so the picker reopens where
        // the player left it.
        QchoosePref = getApplicationContext().getSharedPreferences("QchoosePref", MODE_PRIVATE);
        QchoosePrefeditor =  QchoosePref.edit();
        sharadebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category numbers 1 to 9 set by these tiles must match the branches in
                // showCatRules.
                Categoryint = 1;

                showCatRules();
            }
        });

        filmebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 2;

                showCatRules();
            }
        });

        personajebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 3;

                showCatRules();
            }
        });

        musikosebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 4;

                showCatRules();
            }
        });

        msaxiobebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 5;

                showCatRules();
            }
        });
        serialebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 6;

                showCatRules();
            }
        });
        cxovelebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 7;

                showCatRules();
            }
        });
        sportsmenebiL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 8;

                showCatRules();
            }
        });
        racariariL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Categoryint = 9;

                showCatRules();
            }
        });

        // The picker runs from 3 to 12 and defaults to 6. The formatter displays ten times the
        // value plus a suffix, so 6 is shown as 60.
        npDro2 = findViewById(R.id.droNumPick2);
        npDro2.setMinValue(3);
        npDro2.setMaxValue(12);
        npDro2.setValue(6);

        // 0 means nothing has been saved, so the default 6 stays. A saved value always came from
        // this picker, so it already lies within 3 to 12.
        int cacheWami = QchoosePref.getInt("QchooseCacheWami", 0);
        if(cacheWami!=0) { npDro2.setValue(cacheWami); }



        NumberPicker.Formatter formatter = new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return ((i * 10) + " წამი");
            }

        };
        npDro2.setFormatter(formatter);

        View child = npDro2.getChildAt(0);       //this line permits to remove the cursor
        // The null check avoids a crash when the picker has no child at index 0.
        if (child != null)
        {
            child.setVisibility(View.INVISIBLE);
        }





        // A failed load does nothing here; showCatRules then finds isLoaded() false and navigates
        // directly. Both closing the ad and leaving the app through it lead to goToQCATFIL, and
        // the wentToQCATFIL flag stops the second call from launching again.
        QchoosemInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {
                goToQCATFIL();
            }

            @Override
            public void onAdClosed() {

                goToQCATFIL();
            }
        });

    }

    /**
     * Title and text start as category 1, so any Categoryint outside 1 to 9 shows category 1's
     * rules.
     */
    public void showCatRules(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.each_category_rule_popup, null);
        Button shemdegButton = dialogView.findViewById(R.id.shemdegButton);
        TextView catRuleTitle = dialogView.findViewById(R.id.CatRuleTitle);
        TextView catRuleText = dialogView.findViewById(R.id.CatRuleText);
        String title = getString(R.string.CatTitle1);
        String text = getString(R.string.CatRule1);
        if (Categoryint == 1) {
            title = getString(R.string.CatTitle1);
            text = getString(R.string.CatRule1);
        } else if (Categoryint == 2) {
            title = getString(R.string.CatTitle2);
            text = getString(R.string.CatRule2);
        } else if (Categoryint == 3) {
            title = getString(R.string.CatTitle3);
            text = getString(R.string.CatRule3);
        } else if (Categoryint == 4) {
            title = getString(R.string.CatTitle4);
            text = getString(R.string.CatRule4);
        } else if (Categoryint == 5) {
            title = getString(R.string.CatTitle5);
            text = getString(R.string.CatRule5);
        } else if (Categoryint == 6) {
            title = getString(R.string.CatTitle6);
            text = getString(R.string.CatRule6);
        } else if (Categoryint == 7) {
            title = getString(R.string.CatTitle7);
            text = getString(R.string.CatRule7);
        } else if (Categoryint == 8) {
            title = getString(R.string.CatTitle8);
            text = getString(R.string.CatRule8);
        } else if (Categoryint == 9) {
            title = getString(R.string.CatTitle9);
            text = getString(R.string.CatRule9);
        }
        catRuleTitle.setText(title);
        catRuleText.setText(text);
        builder.setView(dialogView);
        // The dialog reference is final so the button listener can dismiss it before navigating.
        final AlertDialog dialog = builder.create();
        dialog.show();


        shemdegButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If the ad is loaded, navigation waits for the ad listener; otherwise it happens
                // at once.
                if (QchoosemInterstitialAd.isLoaded()) {
                    QchoosemInterstitialAd.show();
                } else {
                    goToQCATFIL();
                }


            }
        });
    }

    public void goToQCATFIL() {
        // These writes run on every call, even when the guard below skips navigation. Gwami gets
        // the raw picker value, not the displayed one: a picker showing 60 stores 6.
        Gwami = npDro2.getValue();
        QchoosePrefeditor.putInt("QchooseCacheWami", npDro2.getValue());
        QchoosePrefeditor.commit();
        // finish() removes this screen, so going back from QCATFIL returns to the menu rather than
        // here.
        if(!wentToQCATFIL){
            wentToQCATFIL=true;
        startActivity(new Intent(Qchoose.this, QCATFIL.class));
        finish();}
    }
}
